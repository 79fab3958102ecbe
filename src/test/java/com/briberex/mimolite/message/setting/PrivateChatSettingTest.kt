package com.briberex.mimolite.message.setting

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment
import backend.BackendRule
import backend.ImRoutes
import backend.P04Routes
import com.briberex.mimolite.message.chat.ChatLogin
import com.briberex.mimolite.message.manager.IMManager
import com.briberex.mimolite.message.ui.setting.PrivateChatSettingActivity
import com.briberex.mimolite.sdk.im.constant.ConversationType
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import social.cyberflow.zapry.R

/** Private chat settings, opened for a chat the way the chat screen opens it: pin, block and clear the history. */
@RunWith(RobolectricTestRunner::class)
class PrivateChatSettingTest {
    @get:Rule
    val backend = BackendRule()

    @After
    fun logout() {
        IMManager.instance.api.deleteConversation("bob", true)
        IMManager.instance.api.logout()
    }

    @Test
    fun pinsBlocksAndClearsAChat() {
        val fromBob = EMMessage.createReceiveMessage(EMMessage.Type.TXT).apply { addBody(EMTextMessageBody("lunch?")); from = "bob"; to = "ann" }
        ImRoutes.post("ann", ImRoutes.Envelope(ImRoutes.Kind.MESSAGE, fromBob, "bob"))
        ChatLogin.loginAs("ann")
        val chat = { IMManager.instance.api.getConversation(ConversationType.PRIVATE, "bob", false) }
        ChatLogin.waitFor("bob's message") { chat()?.getAllMessages()?.isNotEmpty() == true }

        val app = RuntimeEnvironment.getApplication()
        val page = Robolectric.buildActivity(PrivateChatSettingActivity::class.java,
            PrivateChatSettingActivity.createIntent(app, "bob")).setup().get()

        // a touch on the switches (the screen ignores changes made from code)
        fun toggle(id: Int) = page.findViewById<SwitchCompat>(id).run { isPressed = true; performClick() }
        toggle(R.id.top_sw)
        assertTrue(chat()!!.isTop)
        toggle(R.id.blacklist_sw)
        ChatLogin.waitFor("the block on the server") { ("ann" to "bob") in P04Routes.blocked }

        page.findViewById<View>(R.id.cl_clear_message).performClick()
        ChatLogin.waitFor("the confirm dialog") { page.supportFragmentManager.fragments.any { it is DialogFragment } }
        val dialog = page.supportFragmentManager.fragments.first { it is DialogFragment } as DialogFragment
        dialog.requireView().findViewById<View>(R.id.confirm_btn).performClick()
        assertTrue(chat()!!.getAllMessages().isEmpty())
        assertTrue(page.isFinishing)
    }
}
