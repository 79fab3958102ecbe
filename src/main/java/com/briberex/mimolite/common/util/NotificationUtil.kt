/*
 * Builds one shared notifier from the application context on first access.
 */
package com.briberex.mimolite.common.util

import unnamed.AppContextHolder
import unnamed.NotificationHelper
import unnamed.Notifier

object NotificationUtil {

    val notifier: Notifier by lazy { NotificationHelper(AppContextHolder.getApp()) }
}
