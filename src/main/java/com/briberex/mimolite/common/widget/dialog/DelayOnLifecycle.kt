/*
 * Suspends for the given milliseconds, then runs the block once.
 */
package com.briberex.mimolite.common.widget.dialog

import kotlinx.coroutines.delay

suspend inline fun delayOnLifecycle(durationInMills: Long, crossinline block: () -> Unit) =
    delay(durationInMills).also { block() }
