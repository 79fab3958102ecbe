package com.briberex.mimolite.message.ui.chat

import android.view.View
import android.widget.EditText
import backend.BackendRule
import backend.waitUntil
import backend.ChatRoutes
import org.junit.Assert.assertFalse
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

/** The friend-request screen (home -> chat -> profile -> request: PersonDetailTest): a request to oneself is refused, the screen says why and stays open. */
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
        // the screen says why (not that it was sent) and stays for another try
        waitUntil("the refusal shown") { ShadowToast.getTextOfLatestToast() == "cannot add yourself" }
        assertTrue(ChatRoutes.friendRequests().isEmpty())
        assertFalse(self.isFinishing)
    }
}
