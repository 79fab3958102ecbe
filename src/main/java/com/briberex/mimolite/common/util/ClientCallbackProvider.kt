/*
 * Builds the callback for the SLS log producer. The callback logs every send result. On an
 * unauthorized or invalid-parameters result, it copies the credentials in the reporter's
 * reportConfig back into the reporter's producerConfig. Each invoke returns a new callback.
 */
package com.briberex.mimolite.common.util

import com.aliyun.sls.android.producer.LogProducerCallback
import com.aliyun.sls.android.producer.LogProducerResult
import unnamed.Logger2

internal class ClientCallbackProvider(private val reporter: SlsLogReporter) :
    () -> LogProducerCallback {
    override fun invoke(): LogProducerCallback {
        return LogProducerCallback { resultCode, reqId, errorMessage, logBytes, compressedBytes ->
            Logger2.log(
                "ReportLogHelper",
                "client callback called with: resultCode = $resultCode, " +
                    "reqId = $reqId, errorMessage = $errorMessage, " +
                    "logBytes = $logBytes, compressedBytes = $compressedBytes"
            )
            // fromInt maps the raw result code to an enum value. Every other result is only
            // logged.
            when (LogProducerResult.fromInt(resultCode)) {
                LogProducerResult.LOG_PRODUCER_SEND_UNAUTHORIZED, LogProducerResult.LOG_PRODUCER_PARAMETERS_INVALID -> {
                    // Re-apply credentials so the producer can retry
                    val reportConfig = reporter.reportConfig
                    // A null access key ID or secret becomes an empty string, so the setters below
                    // never get null.
                    val accessId = reportConfig.accessKeyId.orEmpty()
                    val accessKey = reportConfig.accessKeySecret.orEmpty()
                    val token = reportConfig.securityToken
                    val reportProducerConfig = reporter.producerConfig
                    // With a non-empty token, all three values go in through resetSecurityToken.
                    // With a null or empty token, only the ID and the secret are set, and the
                    // token is left as it was.
                    if (token != null && "" != token) {
                        reportProducerConfig.resetSecurityToken(accessId, accessKey, token)
                    } else {
                        reportProducerConfig.setAccessKeyId(accessId)
                        reportProducerConfig.setAccessKeySecret(accessKey)
                    }
                }

                else -> {}
            }
        }
    }
}
