// Stand-in for the Aliyun SLS Android producer (not served here): keeps every log it is sent, in memory,
// and reports each as sent to the callback; nothing leaves the process.
package com.aliyun.sls.android.producer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LogProducerClient {
    /** Every log sent by any client of this process, oldest first. */
    public static final List<Log> SENT = Collections.synchronizedList(new ArrayList<>());

    private final LogProducerConfig config;
    private final LogProducerCallback callback;

    public LogProducerClient(LogProducerConfig config, LogProducerCallback callback) {
        this.config = config;
        this.callback = callback;
    }

    public LogProducerConfig getConfig() {
        return config;
    }

    public LogProducerResult addLog(Log log) {
        if (log == null) return LogProducerResult.LOG_PRODUCER_INVALID;
        for (java.util.Map.Entry<String, String> tag : config.tags.entrySet()) {
            if (!log.getContent().containsKey("__tag__:" + tag.getKey())) log.putContent("__tag__:" + tag.getKey(), tag.getValue());
        }
        SENT.add(log);
        if (callback != null) callback.onCall(LogProducerResult.LOG_PRODUCER_OK.ordinal(), "", "", 0, 0);
        return LogProducerResult.LOG_PRODUCER_OK;
    }
}
