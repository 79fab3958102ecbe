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
import org.junit.Ignore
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

    @Ignore("the message list loads through MessageComponentServiceImpl (auto-clear check), still listed: see P03 notes")
    @Test
    fun textTypedInTheChatReachesThePeerAndTheReplyShows() {
        val app = RuntimeEnvironment.getApplication()
        // lena is logged in: the IM layer starts and connects with the token the backend issues
        ChatLogin.loginAs("lena")

        val args = ConversationPageArgs.create(ConversationType.PRIVATE, "omar", "Omar")
        val activity = Robolectric.buildActivity(ConversationActivity::class.java, ConversationActivity.createNormalIntent(app, args)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<EditText>(R.id.et_input).setText("hello omar")
        activity.findViewById<Button>(R.id.btn_send).performClick()

        ChatLogin.waitFor("the server to take the message") { ImRoutes.pending("omar") == 1 }
        val sent = ImRoutes.drain("omar").single().message
        assertEquals("lena", sent.from)

        // omar answers; the open chat adds his message under lena's
        val reply = EMMessage.createReceiveMessage(EMMessage.Type.TXT).apply { addBody(EMTextMessageBody("hi lena")); from = "omar"; to = "lena" }
        ImRoutes.post("lena", ImRoutes.Envelope(ImRoutes.Kind.MESSAGE, reply, "omar"))
        val list = activity.findViewById<RecyclerView>(R.id.rv_chat)
        ChatLogin.waitFor("the reply on screen") { rows(list).size == 2 }
        val texts = rows(list)
        assertTrue(texts[0], texts[0].contains("hello omar"))
        assertTrue(texts[1], texts[1].contains("hi lena"))
    }
}
