package com.briberex.mimolite.message.chat

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import backend.ImRoutes
import backend.AccountRoutes
import backend.waitUntil
import backend.sendText
import backend.laidOut
import com.briberex.mimolite.message.AppWay
import com.briberex.mimolite.message.manager.IMManager
import com.briberex.mimolite.message.ui.chat.ConversationActivity
import com.briberex.mimolite.message.ui.chat.ConversationFragment
import com.briberex.mimolite.message.ui.chat.activity.CombineMsgDetailActivity
import com.briberex.mimolite.message.ui.contact.MsgTargetSelectActivity
import com.briberex.mimolite.sdk.im.api.AbsContent
import com.briberex.mimolite.sdk.im.huanxin.HXMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import social.cyberflow.zapry.R

/**
 * The long-press menu on my own message: delete (its sheet offers "for me" and "for everyone", the latter takes it from the peer too),
 * reply (the next text quotes it), forward (to a chat picked in the chat picker) and multi-select (its overlay forwards the picked
 * messages merged into one record, which the receiver opens, or deletes them).
 */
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
        list.laidOut()
        list.getChildAt(list.childCount - 1).findViewById<View>(R.id.cl_main_layout).performLongClick()
        val menu = shadowOf(app).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.rv_items)
        menu.measure(0, 0); menu.layout(0, 0, 1000, 1000)
        (0 until menu.childCount).map { menu.getChildAt(it).findViewById<TextView>(R.id.tv_copy) }.single { it.text == action }.performClick()
    }

    /** In the chat picker [chat] opened: taps the recent chat [name], confirms, and hands the pick back to [chat]. */
    private fun pickChat(chat: ConversationActivity, name: String) {
        var request: ShadowActivity.IntentForResult? = null
        waitUntil("the chat picker") {
            request = generateSequence { shadowOf(chat).nextStartedActivityForResult }.firstOrNull { it.intent.component?.className == MsgTargetSelectActivity::class.java.name }
            request != null
        }
        val picker = Robolectric.buildActivity(MsgTargetSelectActivity::class.java, request!!.intent).setup().get()
        val list = picker.findViewById<RecyclerView>(R.id.rv_recent_chat)
        fun row() = (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.tv_name)?.text?.toString() == name }
        waitUntil("$name in the picker") { list.measure(0, 0); list.layout(0, 0, 1080, 2000); row() != null }
        row()!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val confirm = picker.supportFragmentManager.fragments.first().childFragmentManager.findFragmentByTag("ShareToChatDialog") as DialogFragment
        confirm.requireView().findViewById<TextView>(R.id.confirm_tv).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(chat).receiveResult(request!!.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
    }

    @Test
    fun forwardingMyMessageSendsItToThePickedChat() {
        val cat = AccountRoutes.addAccount("fw-cat", "pw", nick = "Cat").userId
        sendText(cat, "fw-ann", "hi from cat")
        val (chat, _) = sendInChat("fw-ann", "fw-ben", "meet at six")
        waitUntil("cat's profile") { IMManager.instance.api.userManager().getUserInfo(cat) != null }
        menuOnLastRow(chat, "Forward")
        pickChat(chat, "Cat")
        waitUntil("the message at cat") { ImRoutes.pending(cat) == 1 }
        assertEquals("meet at six", (HXMessage.MessageFactory.of2(ImRoutes.drain(cat).single().message).content as AbsContent.TextContent).text)
    }

    @Test
    fun multiSelectForwardsThePickedMessagesAsOneRecordAndDeletesThem() {
        val cat = AccountRoutes.addAccount("ms-cat", "pw", nick = "Cat").userId
        sendText(cat, "ms-ann", "hi from cat")
        val (chat, _) = sendInChat("ms-ann", "ms-ben", "bring the map")
        waitUntil("cat's profile") { IMManager.instance.api.userManager().getUserInfo(cat) != null }
        val list = chat.findViewById<RecyclerView>(R.id.rv_chat)
        fun mask(row: Int) = list.getChildAt(row).findViewById<View>(R.id.v_multi_select_no_click_mask)
        // the pressed message is picked; the overlay's buttons cover the input bar, every row shows its check
        menuOnLastRow(chat, "Multiple choice")
        val forward = chat.findViewById<View>(R.id.iv_forward)
        assertTrue(forward.isShown && forward.isEnabled)
        waitUntil("the checks") { list.laidOut(); mask(0).isShown }
        assertTrue(list.getChildAt(1).findViewById<View>(R.id.iv_multi_select).isSelected)
        mask(0).performClick()

        // forward, merged: cat gets one chat record of both
        forward.performClick()
        val menu = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        (0 until menu.childCount).map { menu.getChildAt(it) as TextView }.single { it.text == "Merge forward" }.performClick()
        pickChat(chat, "Cat")
        waitUntil("the record at cat") { ImRoutes.pending(cat) == 1 }
        val record = HXMessage.MessageFactory.of2(ImRoutes.accepted.last()).content as AbsContent.CombineContent
        assertTrue(record.summary, record.summary.contains("hi from ms-ben") && record.summary.contains("bring the map"))

        // delete: both rows go
        chat.findViewById<View>(R.id.iv_delete).performClick()
        waitUntil("the rows gone") { list.laidOut().childCount == 0 }

        // cat opens ann's chat from home and taps the record: it lists both messages
        ChatLogin.loginAs(cat)
        val catChat = AppWay.chat(AppWay.home(), "[Chat history]")
        val rows = catChat.findViewById<RecyclerView>(R.id.rv_chat)
        fun title() = rows.laidOut().let { r -> (0 until r.childCount).firstNotNullOfOrNull { r.getChildAt(it).findViewById<TextView>(R.id.tv_title) } }
        waitUntil("the record row") { title() != null }
        (title()!!.parent.parent.parent as View).performClick()
        val detail = Robolectric.buildActivity(CombineMsgDetailActivity::class.java, shadowOf(catChat).nextStartedActivity).setup().get()
        val msgs = detail.findViewById<RecyclerView>(R.id.rv_msg)
        waitUntil("the record's messages") { msgs.laidOut().childCount == 2 }
        assertEquals(setOf("hi from ms-ben", "bring the map"), (0 until 2).map { msgs.getChildAt(it).findViewById<TextView>(R.id.tv_text).text.toString() }.toSet())
    }

    @Test
    fun deletingMyMessageForEveryoneRemovesItHereAndAtThePeer() {
        val (chat, _) = sendInChat("dm-ann", "dm-ben", "wrong chat")
        val list = chat.findViewById<RecyclerView>(R.id.rv_chat)
        menuOnLastRow(chat, "Delete")
        // the sheet: its title, "delete for me", "delete for everyone", cancel
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2)

        waitUntil("the row gone") { list.laidOut().childCount == 1 }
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

    @Test
    fun replyingInAChatLeftForAnotherAndBackQuotesTheMessage() {
        sendText("tc-bo", "tc-ann", "hi from bo")
        sendText("tc-cy", "tc-ann", "hi from cy")
        ChatLogin.loginAs("tc-ann")
        // cy's chat opened over bo's and closed again: back in bo's, his message replied to
        val chat = AppWay.chatBackFromAnother("hi from bo", "hi from cy")
        menuOnLastRow(chat, "Reply")
        val bar = chat.supportFragmentManager.fragments.filterIsInstance<ConversationFragment>().single().binding!!.inputbarReplyLayout
        assertEquals("hi from bo", bar.tvRepliedMessageContent.text.toString())
    }
}
