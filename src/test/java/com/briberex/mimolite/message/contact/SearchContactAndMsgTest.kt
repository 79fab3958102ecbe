/*
 * Drives the search screen reached from the chats tab's search bar. Both tests seed data through
 * the backend helpers, log in, open home on tab 0 through ARouter and build each started activity
 * by hand. The first test checks that a friend and a message both show under their headers and
 * that the message row starts a chat. The second seeds 101 lines and checks that the chat opened
 * from a found message shows that message's row. texts gathers every TextView's text under a view,
 * so rows are matched by what they show.
 */
package com.briberex.mimolite.message.contact

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import backend.ImRoutes
import backend.ChatRoutes
import backend.waitUntil
import backend.sendText
import backend.laidOut
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.message.chat.ChatLogin
import com.briberex.mimolite.message.manager.IMManager
import com.briberex.mimolite.message.ui.chat.ConversationActivity
import com.briberex.mimolite.message.ui.chat.MessageFragment
import com.briberex.mimolite.message.ui.home.HomeActivity
import com.briberex.mimolite.message.ui.search.SearchContactAndMsgActivity
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import social.cyberflow.zapry.R
import unnamed.FriendRelationPreference

/** The chats tab's search bar opens the search screen: friends (as the contacts page cached them) and chat history that match. */
@RunWith(RobolectricTestRunner::class)
class SearchContactAndMsgTest {
    @get:Rule
    val backend = BackendRule()

    @After
    fun logout() {
        // Bob's conversation is removed too, so the harbour message does not stay in ann's local
        // history for later tests.
        IMManager.instance.api.deleteConversation("bob", true)
        IMManager.instance.api.logout()
    }

    /**
     * Walks the view tree depth first. A TextView gives its own text, and EditText and Button
     * count too, being subclasses. A ViewGroup gives its children's texts in child order, and any
     * other view gives an empty list.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun searchFromTheChatsTabFindsAFriendAndAMessage() {
        // harry and ann asked each other (friends); bob wrote to ann about the harbour
        ChatRoutes.friendRequests().add(mapOf("from" to "harry", "to" to "ann"))
        // Requests in both directions stand for a friendship in this test.
        ChatRoutes.friendRequests().add(mapOf("from" to "ann", "to" to "harry"))
        sendText("bob", "ann", "meet at the harbour")
        ChatLogin.loginAs("ann")
        // Waits until the local message search finds the harbour line, so the search screen has a
        // hit to show.
        waitUntil("bob's message") { IMManager.instance.api.searchMsgFromDB("harbour", -1, 10).orEmpty().isNotEmpty() }

        val app = RuntimeEnvironment.getApplication()
        // Starts home through the router with initial tab index 0, the chats tab. The intent is
        // then taken from the shadow application.
        ARouter.getInstance().build("/message/home").withInt(HomeActivity.EXTRA_INITIAL_TAB_INDEX, 0).navigation(app)
        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val chats = home.supportFragmentManager.fragments.first { it is MessageFragment } as MessageFragment
        // the contacts page loads the friend list once (the search reads what it cached)
        chats.binding!!.tlIndicator.getTabAt(1)!!.select()
        waitUntil("the friend list") { FriendRelationPreference.getString3("ServiceJson").orEmpty().contains("harry") }

        val field = chats.binding!!.searchBar.findViewById<EditText>(R.id.et_search)
        field.setText("har")
        // Triggering the search action, not just changing the text, is what starts the search
        // screen.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(SearchContactAndMsgActivity::class.java.name, opened.component!!.className)
        val search = Robolectric.buildActivity(SearchContactAndMsgActivity::class.java, opened).setup().get()
        val list = search.findViewById<RecyclerView>(R.id.rv_contact_search)
        // At least four rows are expected: the Contacts header, harry, the Chat history header and
        // the message. The list is laid out 4000 tall so all of them attach.
        waitUntil("the results") { list.measure(0, 0); list.layout(0, 0, 1080, 4000); list.childCount >= 4 }
        val shown = texts(list)
        // The shown texts go into the failure message, so a failure prints what was listed.
        assertTrue(shown.toString(), shown.containsAll(listOf("Contacts", "harry", "Chat history")))
        assertTrue(shown.toString(), shown.any { it.contains("harbour") })

        // the message row opens bob's chat
        list.getChildAt(list.childCount - 1).performClick()
        // The start is waited for with peek, then taken on the next line with nextStartedActivity.
        waitUntil("the chat") { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(ConversationActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun aFoundOlderMessageOpensItsChatAtThatMessage() {
        // bob (a name of its own: others' chats may hold a harbour too) wrote 40 lines, one about the harbour, then 60 more (a second apart, as sent)
        val start = System.currentTimeMillis() - 3_600_000
        ((1..40).map { "early $it" } + "meet at the harbour" + (1..60).map { "line $it" }).forEachIndexed { i, text ->
            val msg = EMMessage.createReceiveMessage(EMMessage.Type.TXT).apply { addBody(EMTextMessageBody(text)); from = "sh-bob"; to = "sh-ann"; msgTime = start + i * 1000L }
            // Posted for sh-ann from sh-bob before she logs in.
            ImRoutes.post("sh-ann", ImRoutes.Envelope(ImRoutes.Kind.MESSAGE, msg, "sh-bob"))
        }
        ChatLogin.loginAs("sh-ann")
        waitUntil("bob's lines") { IMManager.instance.api.searchMsgFromDB("line 60", -1, 10).orEmpty().isNotEmpty() }

        // home -> the chats tab's search bar -> "harbour" -> the found message
        val app = RuntimeEnvironment.getApplication()
        ARouter.getInstance().build("/message/home").withInt(HomeActivity.EXTRA_INITIAL_TAB_INDEX, 0).navigation(app)
        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val chats = home.supportFragmentManager.fragments.first { it is MessageFragment } as MessageFragment
        val field = chats.binding!!.searchBar.findViewById<EditText>(R.id.et_search)
        field.setText("harbour")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val search = Robolectric.buildActivity(SearchContactAndMsgActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val list = search.findViewById<RecyclerView>(R.id.rv_contact_search)
        // The list is laid out on each check until a row holding "harbour" shows.
        waitUntil("the found message") { texts(list.laidOut()).any { it.contains("harbour") } }
        // The last child is taken as the found message, as in the first test.
        list.getChildAt(list.childCount - 1).performClick()
        waitUntil("the chat") { shadowOf(app).peekNextStartedActivity() != null }

        // the chat opens with the found message's row on screen (not at its last lines)
        val chat = Robolectric.buildActivity(ConversationActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val rows = chat.findViewById<RecyclerView>(R.id.rv_chat)
        // This waits on the adapter's count rather than children, because the list is only laid
        // out on the next line.
        waitUntil("the chat's rows") { (rows.adapter?.itemCount ?: 0) > 0 }
        val shown = texts(rows.laidOut())
        // The harbour line is 60 lines before the end. It is among the laid-out rows only if the
        // chat opened positioned at it rather than at its newest lines.
        assertTrue(shown.toString(), shown.contains("meet at the harbour"))
    }
}
