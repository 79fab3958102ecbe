package com.briberex.mimolite.common.app

import android.app.Activity
import android.app.Application
import android.content.pm.ApplicationInfo
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import java.lang.ref.WeakReference
import unnamed.AppLifecycle
import unnamed.CrashReporter
import unnamed.DisplayUtil
import unnamed.Logger2

/**
 * The application base: runs [getInitTasks] in order on create. A task that throws is logged and
 * handed to the crash reporter, and start-up goes on with the next task.
 */
abstract class BaseYXApp : Application() {

    /** One step of the start-up, run once from [onCreate]. */
    interface InitTask {
        fun init(app: BaseYXApp)
    }

    /** Application delegates found at start-up, by route (filled by ApplicationDelegateInitializer). */
    val registry: LinkedHashMap<String, ApplicationDelegate> = LinkedHashMap()

    val isDebuggable: Boolean
        get() = applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    private val activityTracker = ActivityTracker()

    init {
        app = this
    }

    abstract fun getInitTasks(): Array<InitTask>

    fun getActivityTracker(): ActivityTracker = activityTracker

    override fun onCreate() {
        super.onCreate()
        registerActivityLifecycleCallbacks(activityTracker)
        // Foreground state and the app lock: the tracker checks the lock on every resume, the listener
        // marks the app as having gone to the background.
        AppLifecycle.get().foregroundTracker()
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleListener())
        // The screen metrics the views read from DisplayUtil.
        resources.displayMetrics.let { m ->
            DisplayUtil.screenWidth = m.widthPixels
            DisplayUtil.screenHeight = m.heightPixels
            DisplayUtil.density = m.density
            DisplayUtil.densityDpi = m.densityDpi
            DisplayUtil.scaledDensity = m.scaledDensity
        }
        getInitTasks().forEach { task ->
            try {
                task.init(this)
            } catch (e: Throwable) {
                Logger2.error("BaseYXApp", "init task ${task.javaClass.simpleName} failed: ${e.stackTraceToString()}")
                (this as? CrashReporter)?.recordException(e)
            }
        }
    }

    /** Keeps the resumed activity, so reporters can name the page the user is on. */
    class ActivityTracker : ActivityLifecycleCallbacks {
        val currentActivity = MutableLiveData<WeakReference<Activity>?>()

        override fun onActivityResumed(activity: Activity) {
            currentActivity.value = WeakReference(activity)
        }

        override fun onActivityPaused(activity: Activity) {
            if (currentActivity.value?.get() === activity) currentActivity.value = null
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    companion object {
        private var app: BaseYXApp? = null

        val instance: BaseYXApp
            @JvmName("instance") get() = app!!

        @JvmStatic
        fun getInstance(): BaseYXApp = instance

        @JvmStatic
        fun getApp(): BaseYXApp = instance
    }
}
