package unnamed

import com.briberex.mimolite.common.app.BaseYXApp

/**
 * The app-wide activity lifecycle: one [ForegroundTracker] registered with the application on
 * first use, telling whether any activity is started.
 */
object AppLifecycle {

    private val tracker: ForegroundTracker by lazy {
        ForegroundTracker().also { BaseYXApp.getInstance().registerActivityLifecycleCallbacks(it) }
    }

    fun get(): AppLifecycle = this

    fun foregroundTracker(): ForegroundTracker = tracker
}
