// Stand-in for the Aliyun SLS Android producer (not served here): keeps every log it is sent, with its
// stream's tags, in memory (SENT, newest last) instead of shipping it to the SLS service.
package com.aliyun.sls.android.producer;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class LogProducerClient {
    /** One log as it would have been sent: the stream's tags plus the log's contents. */
    public static final List<Map<String, String>> SENT = new CopyOnWriteArrayList<>();

    private final LogProducerConfig config;
    private final LogProducerCallback callback;

    public LogProducerClient(LogProducerConfig config) throws LogProducerException { this(config, null); }

    public LogProducerClient(LogProducerConfig config, LogProducerCallback callback) throws LogProducerException {
        if (config == null) throw new LogProducerException("config is null");
        this.config = config;
        this.callback = callback;
    }

    public LogProducerResult addLog(Log log) {
        if (log == null) return LogProducerResult.LOG_PRODUCER_INVALID;
        Map<String, String> entry = new LinkedHashMap<>(config.tags);
        entry.putAll(log.getContent());
        SENT.add(Collections.unmodifiableMap(entry));
        if (callback != null) callback.onCall(LogProducerResult.LOG_PRODUCER_OK.ordinal(), String.valueOf(SENT.size()), "", entry.toString().length(), 0);
        return LogProducerResult.LOG_PRODUCER_OK;
    }

    public void destroyLogProducer() { }
}
