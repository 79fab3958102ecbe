/*
 * Turns a Play services Task into a suspending call that resumes with the task's result on
 * success, delivered on MainExecutor, or with null on failure.
 */
package com.briberex.mimolite.common.manager.drive

import com.google.android.gms.tasks.Task
import kotlinx.coroutines.suspendCancellableCoroutine

import unnamed.AppLogger
import unnamed.MainExecutor

suspend fun Task<Any>.await(): Any? = suspendCancellableCoroutine { cont ->
    this.addOnSuccessListener(MainExecutor.executor) {
        AppLogger.debug("DriveServiceHelper", "on success ${isSuccessful}")
        cont.resume(it) { AppLogger.error("DriveServiceHelper", "canceled") }
    }

    this.addOnFailureListener {
        AppLogger.debug("DriveServiceHelper", "on failure ${isSuccessful}")
        AppLogger.error("DriveServiceHelper", it.stackTraceToString())
        // Failure becomes null rather than an exception, so callers cannot tell a failed task from
        // a successful null result.
        cont.resume(null) { AppLogger.error("DriveServiceHelper", "canceled") }
    }
}
