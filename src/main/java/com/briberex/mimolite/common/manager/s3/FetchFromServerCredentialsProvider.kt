/*
 * Supplies AWS session credentials for one bucket type by asking the server for a token and
 * caching the result with an expiry measured on the boot clock. getCredentials first decides
 * whether a new session is needed: when nothing is cached, when no expiry is known, or when under
 * one hour remains. In that case it blocks the calling thread on the token request. On success it
 * replaces the credentials and the expiry together. refresh does nothing, so every renewal happens
 * inside getCredentials.
 */
package com.briberex.mimolite.common.manager.s3

import android.os.SystemClock
import com.amazonaws.auth.AWSCredentials
import com.amazonaws.auth.AWSCredentialsProvider
import com.amazonaws.auth.BasicSessionCredentials
import com.briberex.mimolite.common.network.retrofit.ApiResult
import kotlin.time.Duration.Companion.hours
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.runBlocking
import unnamed.Logger2
import unnamed.S3TokenRequester

class FetchFromServerCredentialsProvider(
    private val bucketTypeName: String
) : AWSCredentialsProvider {
    private var credentials: BasicSessionCredentials? = null
    /**
     * Milliseconds on SystemClock.elapsedRealtime, which counts from boot, so changes to the wall
     * clock do not move the expiry.
     */
    private var expiresAtBootMs: Long? = null

    init {
        Logger2.debug("FetchFromServerCredentialsProvider", logTag("init"))
    }

    override fun getCredentials(): AWSCredentials {
        val needsNewSession = when {
            credentials == null -> {
                Logger2.warn("FetchFromServerCredentialsProvider", logTag("no credentials"))
                true
            }
            expiresAtBootMs == null -> {
                Logger2.warn("FetchFromServerCredentialsProvider", logTag("no expire, fetch every time"))
                true
            }
            else -> {
                // Integer division truncates to whole seconds: expiry 10,000,000 and now 6,000,000
                // give 4,000 s (1:06:40), which is not under one hour, so the cached session is
                // kept.
                val remainingTime = ((expiresAtBootMs!! - SystemClock.elapsedRealtime()) / 1000L).toDuration(DurationUnit.SECONDS)
                val shouldRefreshAt = 1.hours
                val needsNewSession = remainingTime < shouldRefreshAt

                val (hours, minutes, seconds) = remainingTime.toComponents { hours, minutes, seconds, _ ->
                    Triple(hours, minutes, seconds)
                }
                Logger2.debug(
                    "FetchFromServerCredentialsProvider",
                    logTag("needs new session? $needsNewSession, remainingTime: ${
                        String.format(
                            "%02d:%02d:%02d",
                            hours,
                            minutes,
                            seconds
                        )
                    }")
                )
                needsNewSession
            }
        }

        if (needsNewSession) {
            // Blocks the caller until the request finishes. Any result other than
            // ApiResult.Success becomes null.
            val response = runBlocking {
                val requester = S3TokenRequester(bucketTypeName)
                when (val result = requester.request()) {
                    is ApiResult.Success -> result.data
                    else -> null
                }
            }

            // On failure the previous credentials stay and are returned. If there were none, the
            // `!!` at the return throws.
            if (response == null) {
                Logger2.info("FetchFromServerCredentialsProvider", logTag("start session error"))
            } else {
                val data = response.data

                // Without a usable expiry from the server, assume six hours.
                val expiresInMs = (data.expires_in?.toLongOrNull() ?: 21600L) * 1000L
                // For example, expires_in "3600" gives 3,600,000 ms. A missing or non-numeric
                // value gives 21,600,000 ms.
                val expiredAtBootMs = SystemClock.elapsedRealtime() + expiresInMs
                Logger2.info("FetchFromServerCredentialsProvider", logTag("start session, expiredAtBootMs=$expiredAtBootMs"))

                credentials = BasicSessionCredentials(
                    data.AccessKeyId,
                    data.SecretAccessKey,
                    data.SessionToken
                )
                // Set together with credentials, so the cached pair always belongs to the same
                // session.
                expiresAtBootMs = expiredAtBootMs
            }
        }
        return credentials!!
    }

    override fun refresh() {
        // Nothing to do here; getCredentials starts a new session when needed.
    }

    private fun logTag(msg: String): String {
        return "[$bucketTypeName] $msg"
    }
}
