// Stand-in for the Aliyun SLS Android producer (not served here): keeps the settings it is given.
package com.aliyun.sls.android.producer;

import android.content.Context;
import java.util.LinkedHashMap;
import java.util.Map;

public class LogProducerConfig {
    public enum CompressType { NONE, LZ4 }

    public final String endpoint;
    public final String project;
    public final String logstore;
    public String accessKeyId;
    public String accessKeySecret;
    public String securityToken;
    public final Map<String, String> tags = new LinkedHashMap<>();
    public final Map<String, Object> settings = new LinkedHashMap<>();

    public LogProducerConfig(Context context, String endpoint, String project, String logstore,
                             String accessKeyId, String accessKeySecret, String securityToken) {
        this.endpoint = endpoint;
        this.project = project;
        this.logstore = logstore;
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
        this.securityToken = securityToken;
    }

    public void addTag(String key, String value) { tags.put(key, value); }
    public void setAccessKeyId(String id) { accessKeyId = id; }
    public void setAccessKeySecret(String secret) { accessKeySecret = secret; }
    public void resetSecurityToken(String id, String secret, String token) {
        accessKeyId = id; accessKeySecret = secret; securityToken = token;
    }
    /**
     * These settings are only recorded in the settings map, which the client here never reads, so
     * batching, timeouts, compression and persistence have no effect, unlike the real SLS
     * producer, which applies them to how it buffers and sends logs.
     */
    public void setPacketLogBytes(int v) { settings.put("packetLogBytes", v); }
    public void setPacketLogCount(int v) { settings.put("packetLogCount", v); }
    public void setPacketTimeout(int v) { settings.put("packetTimeout", v); }
    public void setMaxBufferLimit(int v) { settings.put("maxBufferLimit", v); }
    public void setConnectTimeoutSec(int v) { settings.put("connectTimeoutSec", v); }
    public void setSendTimeoutSec(int v) { settings.put("sendTimeoutSec", v); }
    public void setDestroyFlusherWaitSec(int v) { settings.put("destroyFlusherWaitSec", v); }
    public void setDestroySenderWaitSec(int v) { settings.put("destroySenderWaitSec", v); }
    public void setCompressType(CompressType v) { settings.put("compressType", v); }
    public void setNtpTimeOffset(int v) { settings.put("ntpTimeOffset", v); }
    public void setMaxLogDelayTime(int v) { settings.put("maxLogDelayTime", v); }
    public void setDropDelayLog(int v) { settings.put("dropDelayLog", v); }
    public void setDropUnauthorizedLog(int v) { settings.put("dropUnauthorizedLog", v); }
    public void setCallbackFromSenderThread(boolean v) { settings.put("callbackFromSenderThread", v); }
    public void setPersistent(int v) { settings.put("persistent", v); }
    public void setPersistentFilePath(String v) { settings.put("persistentFilePath", v); }
    public void setPersistentForceFlush(int v) { settings.put("persistentForceFlush", v); }
    public void setPersistentMaxFileCount(int v) { settings.put("persistentMaxFileCount", v); }
    public void setPersistentMaxFileSize(int v) { settings.put("persistentMaxFileSize", v); }
    public void setPersistentMaxLogCount(int v) { settings.put("persistentMaxLogCount", v); }
}
