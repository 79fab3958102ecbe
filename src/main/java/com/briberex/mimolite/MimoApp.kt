/*
 * Application class that, on start, logs a fixed line and installs FcmProvider.instance as
 * AppServiceHolder.DEFAULT. It also acts as the CrashReporter, passing log messages and throwables
 * to Firebase Crashlytics.
 */
package com.briberex.mimolite

import com.briberex.mimolite.common.app.BaseApplication
import com.briberex.mimolite.push.FcmProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics

import unnamed.AppServiceHolder
import unnamed.CrashReporter
import unnamed.Logger2

class MimoApp : BaseApplication(), CrashReporter {
    override fun onCreate() {
        super.onCreate()
        Logger2.info(
            "MimoApp",
            "onCreate versionCode=1120 versionName=2.14.0 getAppStage=1"
        )
        AppServiceHolder.DEFAULT = FcmProvider.instance
    }


    override fun log(log: String) {
        // runCatching swallows any exception thrown by Crashlytics, so reporting never propagates
        // a failure back to the caller.
        runCatching { FirebaseCrashlytics.getInstance().log(log) }
    }

    override fun initialize() {}

    override fun recordException(throwable: Throwable) {
        runCatching { FirebaseCrashlytics.getInstance().recordException(throwable) }
    }

}
