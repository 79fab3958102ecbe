package com.briberex.mimolite.message.chat

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import backend.ImRoutes
import backend.waitUntil
import backend.sendText
import com.briberex.mimolite.message.AppWay
import com.briberex.mimolite.message.manager.IMManager
import com.briberex.mimolite.message.ui.chat.ConversationActivity
import com.briberex.mimolite.message.ui.chat.ConversationFragment
import com.briberex.mimolite.sdk.im.huanxin.HXMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import social.cyberflow.zapry.R

/** The long-press menu on my own message: delete (its sheet offers "for me" and "for everyone", the latter takes it from the peer too) and reply (the next text quotes it). */
@RunWith(RobolectricTestRunner::class)
class MessageMenuTest {
    @get:Rule
    val backend = BackendRule()

    @After
    fun logout() = IMManager.instance.api.logout()

    private val app get() = RuntimeEnvironment.getApplication()

    /** [peer] greets [user]; [user] opens that chat from home's chats tab and sends [text] (the server takes it); the sent message's id. */
    private fun sendInChat(user: String, peer: String, text: String): Pair<ConversationActivity, String> {
        sendText(peer, user, "hi from $peer")
        ChatLogin.loginAs(user)
        val chat = AppWay.chat(AppWay.home(), "hi from $peer")
        chat.findViewById<EditText>(R.id.edit_text).setText(text)
        chat.findViewById<View>(R.id.send_btn).performClick()
        waitUntil("the message at $peer") { ImRoutes.pending(peer) == 1 }
        return chat to ImRoutes.drain(peer).single().message.msgId
    }

    /** Long-presses the last row of [chat] (my message) and taps [action] in its menu. */
    private fun menuOnLastRow(chat: ConversationActivity, action: String) {
        val list = chat.findViewById<RecyclerView>(R.id.rv_chat)
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        list.getChildAt(list.childCount - 1).findViewById<View>(R.id.cl_main_layout).performLongClick()
        val menu = shadowOf(app).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.rv_items)
        menu.measure(0, 0); menu.layout(0, 0, 1000, 1000)
        (0 until menu.childCount).map { menu.getChildAt(it).findViewById<TextView>(R.id.tv_copy) }.single { it.text == action }.performClick()
    }

    @Test
    fun deletingMyMessageForEveryoneRemovesItHereAndAtThePeer() {
        val (chat, _) = sendInChat("dm-ann", "dm-ben", "wrong chat")
        val list = chat.findViewById<RecyclerView>(R.id.rv_chat)
        menuOnLastRow(chat, "Delete")
        // the sheet: its title, "delete for me", "delete for everyone", cancel
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2)

        waitUntil("the row gone") { list.measure(0, 0); list.layout(0, 0, 1000, 4000); list.childCount == 1 }
        assertEquals(ImRoutes.Kind.RECALL, ImRoutes.drain("dm-ben").single().kind)
    }

    @Test
    fun replyingToMyMessageQuotesItInTheNextText() {
        val (chat, firstId) = sendInChat("rp-cal", "rp-dot", "lunch at 1?")
        menuOnLastRow(chat, "Reply")
        // the quote shows above the input line until the text goes
        val bar = chat.supportFragmentManager.fragments.filterIsInstance<ConversationFragment>().single().binding!!.inputbarReplyLayout
        assertEquals("lunch at 1?", bar.tvRepliedMessageContent.text.toString())
        chat.findViewById<EditText>(R.id.edit_text).setText("or 2")
        chat.findViewById<View>(R.id.send_btn).performClick()
        waitUntil("the reply at dot") { ImRoutes.pending("rp-dot") == 1 }
        val quoted = HXMessage.MessageFactory.of2(ImRoutes.drain("rp-dot").single().message).repliedMessage!!
        assertEquals(firstId to "lunch at 1?", quoted.msgId to quoted.text)
        assertFalse(bar.repliedMsgCl.isShown)
    }
}
