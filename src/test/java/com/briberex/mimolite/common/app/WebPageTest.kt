/*
 * Opens the point-reward H5 page through the link manager from the home activity. It then checks
 * that the WebView loaded the link, and that a getAppSession call through JsBridge is answered
 * with the session id and the backend base URL. A user is set inside the test and cleared after
 * it, so later tests start with no user.
 */
package com.briberex.mimolite.common.app

import android.os.Looper
import android.webkit.WebView
import backend.BackendRule
import backend.BackendServer
import com.briberex.mimolite.common.applink.AppLinkManager
import com.briberex.mimolite.common.applink.AppLinkStrategy
import com.briberex.mimolite.community.ui.RewardCenterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import com.briberex.mimolite.message.AppWay
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.briberex.mimolite.common.manager.user.PersonalUserInfoManager
import unnamed.PersonalUserInfo
import unnamed.JsBridge
import java.lang.ref.WeakReference

/** The in-app H5 page with its session bridge. */
@RunWith(RobolectricTestRunner::class)
class WebPageTest {
    /**
     * JUnit finds the rule through the getter and runs it around every test method.
     */
    @get:Rule val backend = BackendRule()

    @After
    fun signOut() = PersonalUserInfoManager.instance.setUserInfo(PersonalUserInfo(userId = "", sessionId = "", nickname = ""))

    @Test
    fun pageLoadsAndGetsTheSessionThroughTheBridge() {
        PersonalUserInfoManager.instance.setUserInfo(PersonalUserInfo(userId = "42", sessionId = "s-42"))
        // the discover tab's banner hands the point-reward link to the link manager; it opens the app's H5 page
        val host = AppWay.home()
        val url = AppLinkStrategy.PointRewardH5.generateUrl()
        // handle returns true when it takes the link, and it starts RewardCenterActivity from
        // host. The recorded intent then builds that activity.
        assertTrue(AppLinkManager.instance.value.handle(host, url))
        val activity = Robolectric.buildActivity(RewardCenterActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val web: WebView = activity.binding.webView
        assertEquals(url, shadowOf(web).lastLoadedUrl)

        // A bridge call as JSON. Its callbackId is the name that the reply script must use.
        JsBridge(WeakReference(activity)).callNative("""{"callbackId":"getAppSession_1","data":{}}""")
        // Idling runs any work the bridge posted to the main thread before the last evaluated
        // script is read.
        shadowOf(Looper.getMainLooper()).idle()

        val js = shadowOf(web).lastEvaluatedJavascript
        assertTrue(js, js.startsWith("window.ZapryJS.nativeCallback('getAppSession_1'"))
        assertTrue(js, js.contains("s-42") && js.contains(BackendServer.baseUrl.replace("/", "\\\\/")))
    }
}
