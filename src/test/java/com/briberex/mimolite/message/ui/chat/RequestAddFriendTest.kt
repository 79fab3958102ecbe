package com.briberex.mimolite.message.ui.chat

import android.view.View
import android.widget.EditText
import backend.BackendRule
import backend.waitUntil
import backend.ChatRoutes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import social.cyberflow.zapry.R
import unnamed.ConfigPreference

/** The friend-request screen (home -> chat -> profile -> request: PersonDetailTest): a request to oneself is refused, the screen says only that it was sent. */
@RunWith(RobolectricTestRunner::class)
class RequestAddFriendTest {

    @get:Rule
    val backend = BackendRule()

    @Test
    fun askingYourselfIsRefused() {
        val app = RuntimeEnvironment.getApplication()
        ConfigPreference.put("user_id", "ann", false)
        val self = Robolectric.buildActivity(RequestAddFriendActivity::class.java, RequestAddFriendActivity.newIntent(app, 2, "ann", "Chess club")).setup().get()
        self.findViewById<EditText>(R.id.et_send_request).setText("Hello me")
        self.findViewById<View>(R.id.btn_send_add_request).performClick()
        waitUntil("the screen closed") { self.isFinishing }
        assertTrue(ChatRoutes.friendRequests().isEmpty())
        assertEquals(app.getString(R.string.common_send_finish), ShadowToast.getTextOfLatestToast())
    }
}
