package com.briberex.mimolite.message.chat

import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import backend.ImRoutes
import com.briberex.mimolite.message.manager.IMManager
import com.briberex.mimolite.message.ui.chat.ConversationActivity
import com.briberex.mimolite.message.ui.chat.ConversationPageArgs
import com.briberex.mimolite.sdk.im.constant.ConversationType
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import social.cyberflow.zapry.R

/** The chat screen as a notification or the chat list opens it: text goes to the peer, the peer's reply shows. */
@RunWith(RobolectricTestRunner::class)
class ConversationScreenTest {
    @get:Rule
    val backend = BackendRule()

    private fun rows(list: RecyclerView): List<String> {
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        return (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
    }

    @After
    fun logout() = IMManager.instance.api.logout()

    @Test
    fun textTypedInTheChatReachesThePeerAndTheReplyShows() {
        val app = RuntimeEnvironment.getApplication()
        // una is logged in (accounts of their own: the IM SDK keeps its local conversations for the whole process)
        ChatLogin.loginAs("cs-una")

        val args = ConversationPageArgs.create(ConversationType.PRIVATE, "cs-vic", "Vic")
        val screen = Robolectric.buildActivity(ConversationActivity::class.java, ConversationActivity.createNormalIntent(app, args)).setup()
        val activity = screen.get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<EditText>(R.id.et_input).setText("hello vic")
        activity.findViewById<Button>(R.id.btn_send).performClick()

        ChatLogin.waitFor("the server to take the message") { ImRoutes.pending("cs-vic") == 1 }
        val sent = ImRoutes.drain("cs-vic").single().message
        assertEquals("cs-una", sent.from)

        // vic answers; the open chat adds his message under una's
        val reply = EMMessage.createReceiveMessage(EMMessage.Type.TXT).apply { addBody(EMTextMessageBody("hi una")); from = "cs-vic"; to = "cs-una" }
        ImRoutes.post("cs-una", ImRoutes.Envelope(ImRoutes.Kind.MESSAGE, reply, "cs-vic"))
        val list = activity.findViewById<RecyclerView>(R.id.rv_chat)
        ChatLogin.waitFor("the reply on screen") { rows(list).size == 2 }
        val texts = rows(list)
        assertTrue(texts[0], texts[0].contains("hello vic"))
        assertTrue(texts[1], texts[1].contains("hi una"))
        screen.pause().stop().destroy()
    }
}
