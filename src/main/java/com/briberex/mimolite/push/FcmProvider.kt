/*
 * Turns Firebase Messaging's callback-based registration token request into a suspend call.
 * fetchToken suspends the caller and attaches a TokenCallback to the token task. That callback
 * resumes the coroutine once, with the token, or with null when the task failed, so callers see a
 * failure as null.
 */
package com.briberex.mimolite.push

import android.util.ArraySet
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.AppLogger
import unnamed.MimoServiceProvider

class FcmProvider : MimoServiceProvider {
    companion object {
        /**
         * Built on first access. Kotlin's default lazy is synchronized, so concurrent first calls
         * get the same object.
         */
        val instance: FcmProvider by lazy { FcmProvider() }

    }

    private val pushHandlers = ArraySet<Any>()

    init {
        AppLogger.d("FcmPushManager", "init")
    }

    override suspend fun fetchToken(): String? {
        return suspendCancellableCoroutine { continuation ->
            FirebaseMessaging.getInstance().token.addOnCompleteListener(TokenCallback(continuation))
        }
    }

    // Resumes the waiting coroutine with the FCM token, or null if fetching failed
    class TokenCallback(private val continuation: CancellableContinuation<String?>) :
        OnCompleteListener<String> {
        override fun onComplete(task: Task<String>) {
            if (!task.isSuccessful) {
                AppLogger.e(
                    "FcmPushManager",
                    "Fetching FCM registration token failed ${task.exception}"
                )
                continuation.resume(null)
                // Returning here stops the continuation from being resumed a second time, which
                // would throw.
                return
            }
            val token = task.result
            AppLogger.d("FcmPushManager", "fcm token=$token")
            continuation.resume(token)
        }
    }

}
