package com.briberex.mimolite.common.ext

import kotlinx.coroutines.CoroutineExceptionHandler
import unnamed.Logger2

object CoroutineHelper {
    /** Logs a coroutine's uncaught failure instead of crashing the app. */
    val exceptionHandler = CoroutineExceptionHandler { _, e -> Logger2.e("CoroutineHelper", e.stackTraceToString()) }
}
