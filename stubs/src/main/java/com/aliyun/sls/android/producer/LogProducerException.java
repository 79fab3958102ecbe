// Stand-in for the Aliyun SLS Android producer (not served here): thrown for an unusable configuration.
package com.aliyun.sls.android.producer;

public class LogProducerException extends Exception {
    public LogProducerException(String message) { super(message); }
}
