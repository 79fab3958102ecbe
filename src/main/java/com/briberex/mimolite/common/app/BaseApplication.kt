/*
 * Application base that gives BaseYXApp a fixed set of initialization tasks through getInitTasks.
 * It forces light mode as soon as the base context is attached, and it logs creation and
 * configuration changes.
 */
package com.briberex.mimolite.common.app

import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import unnamed.Logger2

open class BaseApplication : BaseYXApp() {

    /**
     * Built once per instance, with five tasks in this order; the last one is given registry.
     */
    val initTaskArray: Array<InitTask> = mutableListOf<InitTask>().apply {
        add(ConfigInitializer())
        add(ARouterInitializer())
        add(ComponentServiceInitializer())
        add(ReportLogInitializer())
        add(ApplicationDelegateInitializer(registry))
    }.toTypedArray()

    final override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }

    /**
     * Final, so subclasses cannot change the task list.
     */
    final override fun getInitTasks(): Array<InitTask> = initTaskArray

    final override fun onConfigurationChanged(newConfig: Configuration) {
        Logger2.log("BaseApp", "onConfigurationChanged")
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate() {
        super.onCreate()
        Logger2.log("BaseApp", "onCreate")
    }
}
