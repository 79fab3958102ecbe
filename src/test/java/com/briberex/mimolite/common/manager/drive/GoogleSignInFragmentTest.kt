package com.briberex.mimolite.common.manager.drive

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.briberex.mimolite.common.app.ZapryWebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Drive backup sign-in: the fragment opens Google's sign-in screen and reports how it ended. */
@RunWith(RobolectricTestRunner::class)
class GoogleSignInFragmentTest {

    @Test
    fun cancelledSignInReportsFailure() {
        val host = Robolectric.buildActivity(
            ZapryWebViewActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ZapryWebViewActivity::class.java).putExtra("url", "about:blank"),
        ).setup().get()
        val outcomes = mutableListOf<Boolean>()
        val fragment = GoogleSignInFragment().apply { callback = { outcomes += it } }

        host.supportFragmentManager.beginTransaction().add(fragment, "GoogleSignInFragment").commitNow()
        val signIn = shadowOf(host).nextStartedActivityForResult
        assertTrue(signIn.intent.toString(), signIn.intent.component!!.className.endsWith("SignInHubActivity"))

        shadowOf(host).receiveResult(signIn.intent, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(false), outcomes)
    }
}
