/*
 * Holds the nullable action that HandlerPutStatistics logs. @Keep stops shrinking from removing or
 * renaming it.
 */
package com.briberex.mimolite.lib.react.js.handler

import androidx.annotation.Keep

@Keep
class StatisticsInParams(
    val action: String?
)
