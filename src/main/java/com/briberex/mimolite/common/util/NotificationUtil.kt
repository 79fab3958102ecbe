package com.briberex.mimolite.common.util

import unnamed.AppContextHolder
import unnamed.Notifier

object NotificationUtil {

    /**
     * Created on first use, so the application from AppContextHolder must already be set by then.
     */
    private val notifier by lazy { Notifier(AppContextHolder.getApp()) }
}
