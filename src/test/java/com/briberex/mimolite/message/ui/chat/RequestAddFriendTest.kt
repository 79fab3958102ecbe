package com.briberex.mimolite.message.ui.chat

import android.os.Looper
import android.view.View
import android.widget.EditText
import backend.BackendRule
import backend.P03Routes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import social.cyberflow.zapry.R
import unnamed.ConfigPreference

/**
 * The friend-request screen as a profile page opens it: the user writes a greeting and a remark and
 * sends; the backend records the request, the screen says so and closes. A refused request says only
 * that it was sent.
 */
@RunWith(RobolectricTestRunner::class)
class RequestAddFriendTest {

    @get:Rule
    val backend = BackendRule()

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun signedIn() {
        ConfigPreference.put("user_id", "ann", false)
    }

    private fun send(userId: String, greeting: String, remark: String): RequestAddFriendActivity {
        val intent = RequestAddFriendActivity.newIntent(app, 2, userId, "Chess club")
        val screen = Robolectric.buildActivity(RequestAddFriendActivity::class.java, intent).setup().get()
        screen.findViewById<EditText>(R.id.et_send_request).setText(greeting)
        screen.findViewById<EditText>(R.id.et_set_remark).setText(remark)
        screen.findViewById<View>(R.id.btn_send_add_request).performClick()
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (screen.isFinishing) return screen
            Thread.sleep(25)
        }
        return screen
    }

    @Test
    fun requestIsSentWithGreetingAndRemark() {
        val screen = send("bob", "Hi Bob, it's Ann", "Bob from chess")

        assertTrue(screen.isFinishing)
        val request = P03Routes.friendRequests().single()
        assertEquals("ann", request["from"])
        assertEquals("bob", request["to"])
        assertEquals("Hi Bob, it's Ann", request["context"])
        assertEquals("Bob from chess", request["remark"])
        assertEquals(app.getString(R.string.stickers_add_succeed), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun askingYourselfIsRefused() {
        val self = send("ann", "Hello me", "")
        assertTrue(self.isFinishing)
        assertTrue(P03Routes.friendRequests().isEmpty())
        assertEquals(app.getString(R.string.common_send_finish), ShadowToast.getTextOfLatestToast())
    }
}
