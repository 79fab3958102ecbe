/*
 * Builds merged ("combined") chat records with the Hyphenate SDK, posts them to ned through the
 * test IM routes, and drives the chat and CombineMsgDetailActivity under Robolectric. The first
 * test checks the record row's title, opens the record from its bubble and checks its messages and
 * a fresh fetch of ivy's avatar. The second test opens and destroys the record screen, then checks
 * that Reply on a chat message still fills the quote bar. Both rely on laidOut so rows exist
 * before they are indexed.
 */
package com.briberex.mimolite.message.chat

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import backend.ImRoutes
import backend.AccountRoutes
import com.briberex.mimolite.message.AppWay
import com.briberex.mimolite.message.manager.IMManager
import com.briberex.mimolite.message.ui.chat.ConversationFragment
import com.briberex.mimolite.message.ui.chat.activity.CombineMsgDetailActivity
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import social.cyberflow.zapry.R

/** A chat record (messages merged and forwarded) shows in the chat as one row; tapping it opens the record with its messages and their sender's avatar. */
@RunWith(RobolectricTestRunner::class)
class ChatRecordTest {
    @get:Rule
    val backend = BackendRule()


    @After
    fun logout() = IMManager.instance.api.logout()

    /**
     * Returns the same list after measure and layout, so it can be chained inside waitFor
     * conditions; without layout childCount stays 0.
     */
    private fun laidOut(list: RecyclerView) = list.apply { measure(0, 0); layout(0, 0, 1080, 2000) }

    @Test
    fun aChatRecordRowOpensTheRecordWithItsMessages() {
        // ivy's two messages reach ned, then she forwards them merged as one record
        val ivy = AccountRoutes.addAccount("cr-ivy", "pw", nick = "ivy").apply { avatar = backend.server.baseUrl + "/ivy.png" }.userId
        // Each text is a received message from ivy to ned, and its msgId is what the record below
        // points to.
        val texts = listOf("meet at 6", "bring the map").map { text ->
            EMMessage.createReceiveMessage(EMMessage.Type.TXT).apply { addBody(EMTextMessageBody(text)); from = ivy; to = "cr-ned" }
        }
        texts.forEach { ImRoutes.post("cr-ned", ImRoutes.Envelope(ImRoutes.Kind.MESSAGE, it, ivy)) }
        ChatLogin.loginAs("cr-ned")
        // The record refers to both messages by msgId, so the test waits until the second is in
        // the local chat store before building it.
        ChatLogin.waitFor("the two messages") { EMClient.getInstance().chatManager().getMessage(texts[1].msgId) != null }
        // from is set to ivy and the direction to RECEIVE so the record shows as a message
        // received from ivy.
        val record = EMMessage.createCombinedSendMessage("Chat history", "ivy: meet at 6\nivy: bring the map", "", texts.map { it.msgId }, "cr-ned")
            .apply { from = ivy; setDirection(EMMessage.Direct.RECEIVE) }
        ImRoutes.post("cr-ned", ImRoutes.Envelope(ImRoutes.Kind.MESSAGE, record, ivy))

        // home's chats tab -> ivy's row (its last message is the record) -> the chat, whose last row is the record
        val chat = AppWay.chat(AppWay.home(), "[Chat history]")
        val rows = chat.findViewById<RecyclerView>(R.id.rv_chat)
        // Three rows are expected: two texts and the record at index 2, which is recognized by
        // having a tv_summary view.
        ChatLogin.waitFor("the record row") { laidOut(rows).childCount == 3 && rows.getChildAt(2).findViewById<TextView>(R.id.tv_summary) != null }
        val title = rows.getChildAt(2).findViewById<TextView>(R.id.tv_title)
        assertEquals("Chat history", title.text.toString())
        // Avatar requests made so far by the chat's rows; the last check needs a count above this,
        // so it proves the record screen fetched the avatar itself.
        val fetched = backend.server.requestsTo("/ivy.png").size // by the chat's rows
        (title.parent.parent.parent as View).performClick() // the row's bubble

        // The bubble click starts the detail screen through the chat, so its intent is taken from
        // the chat's started activities and built by Robolectric.
        val opened = shadowOf(chat).nextStartedActivity
        assertEquals(CombineMsgDetailActivity::class.java.name, opened.component?.className)
        val detail = Robolectric.buildActivity(CombineMsgDetailActivity::class.java, opened).setup().get()
        val list = detail.findViewById<RecyclerView>(R.id.rv_msg)
        // laidOut runs on each retry, so the two rows appear once the record's messages load.
        ChatLogin.waitFor("the record's messages") { laidOut(list).childCount == 2 }
        assertEquals(listOf("meet at 6", "bring the map"), (0 until 2).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_text).text.toString() })
        ChatLogin.waitFor("ivy's avatar fetched for the record") { backend.server.requestsTo("/ivy.png").size > fetched }
    }

    @Test
    fun afterTheRecordIsClosedReplyingToAMessageInTheChatQuotesIt() {
        val ivy = AccountRoutes.addAccount("cq-ivy", "pw", nick = "ivy").userId
        val text = EMMessage.createReceiveMessage(EMMessage.Type.TXT).apply { addBody(EMTextMessageBody("meet at 6")); from = ivy; to = "cq-ned" }
        ImRoutes.post("cq-ned", ImRoutes.Envelope(ImRoutes.Kind.MESSAGE, text, ivy))
        ChatLogin.loginAs("cq-ned")
        ChatLogin.waitFor("the message") { EMClient.getInstance().chatManager().getMessage(text.msgId) != null }
        val record = EMMessage.createCombinedSendMessage("Chat history", "ivy: meet at 6", "", listOf(text.msgId), "cq-ned")
            .apply { from = ivy; setDirection(EMMessage.Direct.RECEIVE) }
        ImRoutes.post("cq-ned", ImRoutes.Envelope(ImRoutes.Kind.MESSAGE, record, ivy))

        // the record opened from the chat and closed again
        val chat = AppWay.chat(AppWay.home(), "[Chat history]")
        val rows = chat.findViewById<RecyclerView>(R.id.rv_chat)
        // Here there are two rows: ivy's message at 0 and the record at 1.
        ChatLogin.waitFor("the record row") { laidOut(rows).childCount == 2 && rows.getChildAt(1).findViewById<TextView>(R.id.tv_summary) != null }
        (rows.getChildAt(1).findViewById<TextView>(R.id.tv_title).parent.parent.parent as View).performClick()
        val detail = Robolectric.buildActivity(CombineMsgDetailActivity::class.java, shadowOf(chat).nextStartedActivity).setup()
        ChatLogin.waitFor("the record's message") { laidOut(detail.get().findViewById(R.id.rv_msg)).childCount == 1 }
        // Pausing, stopping and destroying the record screen stands for closing it before the chat
        // is used again.
        detail.pause().stop().destroy()

        // back in the chat, ivy's message long-pressed -> Reply quotes it above the input line
        laidOut(rows).getChildAt(0).findViewById<View>(R.id.cl_main_layout).performLongClick()
        // The long-press menu is a popup window, found as the application's latest one.
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.rv_items)
        // The menu list is laid out so its items exist before the Reply row is searched.
        menu.measure(0, 0); menu.layout(0, 0, 1000, 1000)
        (0 until menu.childCount).map { menu.getChildAt(it).findViewById<TextView>(R.id.tv_copy) }.single { it.text == "Reply" }.performClick()
        // The quote bar belongs to the chat's single ConversationFragment and is read through its
        // binding.
        val bar = chat.supportFragmentManager.fragments.filterIsInstance<ConversationFragment>().single().binding!!.inputbarReplyLayout
        assertEquals("meet at 6", bar.tvRepliedMessageContent.text.toString())
    }
}
