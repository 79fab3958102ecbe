package com.briberex.mimolite.common.app

import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import backend.BackendRule
import backend.BackendServer
import com.aliyun.sls.android.producer.LogProducerClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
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

/** The app's start-up tasks and the in-app H5 page with its session bridge. */
@RunWith(RobolectricTestRunner::class)
class WebPageTest {
    @get:Rule val backend = BackendRule()

    @Test
    fun startUpReportsToTheLogService() {
        RuntimeEnvironment.getApplication()
        val logs = LogProducerClient.SENT.map { it.content["log"].orEmpty() }
        assertTrue(logs.toString(), logs.any { it.endsWith("|app start up") })
    }

    @Test
    fun pageLoadsAndGetsTheSessionThroughTheBridge() {
        PersonalUserInfoManager.instance.setUserInfo(PersonalUserInfo(userId = "42", sessionId = "s-42"))
        val url = BackendServer.baseUrl + "/pages/point-reward/"
        val intent = Intent(RuntimeEnvironment.getApplication(), ZapryWebViewActivity::class.java).putExtra("url", url)
        val activity = Robolectric.buildActivity(ZapryWebViewActivity::class.java, intent).setup().get()
        val web: WebView = activity.binding.webView
        assertEquals(url, shadowOf(web).lastLoadedUrl)

        JsBridge(WeakReference(activity)).callNative("""{"callbackId":"getAppSession_1","data":{}}""")
        shadowOf(Looper.getMainLooper()).idle()

        val js = shadowOf(web).lastEvaluatedJavascript
        assertTrue(js, js.startsWith("window.ZapryJS.nativeCallback('getAppSession_1'"))
        assertTrue(js, js.contains("s-42") && js.contains(BackendServer.baseUrl.replace("/", "\\\\/")))
    }
}
