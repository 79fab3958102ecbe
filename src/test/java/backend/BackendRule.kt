package backend

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment

/**
 * Starts the backend stand-in (once per test JVM), points the app's base URL at it and gives each test
 * an empty backend: `@get:Rule val backend = BackendRule()`.
 */
class BackendRule : ExternalResource() {
    val server: BackendServer get() = BackendServer

    /** The test's activities not yet destroyed: their pages would go on collecting the app's events in the next tests. */
    private val opened = ArrayList<Activity>()
    private val tracker = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { opened += activity }
        override fun onActivityDestroyed(activity: Activity) { opened -= activity }
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    }

    override fun before() {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(tracker)
        BackendServer.start()
        BackendServer.reset()
    }

    /**
     * Destroys the test's activities left open (their pages would act on the next test's events and club state), then
     * waits (at most 3 s) until no request came for 300 ms, so that the requests a test's screens still make
     * are answered in that test: answered by the next test's emptied backend ("please log in"), the app would
     * sign that test out.
     */
    override fun after() {
        opened.reversed().forEach { InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(it) }
        val end = System.currentTimeMillis() + 3000
        var seen = -1
        while (BackendServer.requests.size != seen && System.currentTimeMillis() < end) {
            seen = BackendServer.requests.size
            Thread.sleep(300)
        }
    }
}
