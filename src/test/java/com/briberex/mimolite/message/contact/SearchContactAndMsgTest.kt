package com.briberex.mimolite.message.contact

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import backend.P03Routes
import backend.waitUntil
import backend.sendText
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.message.chat.ChatLogin
import com.briberex.mimolite.message.manager.IMManager
import com.briberex.mimolite.message.ui.chat.ConversationActivity
import com.briberex.mimolite.message.ui.chat.MessageFragment
import com.briberex.mimolite.message.ui.home.HomeActivity
import com.briberex.mimolite.message.ui.search.SearchContactAndMsgActivity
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
        IMManager.instance.api.deleteConversation("bob", true)
        IMManager.instance.api.logout()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun searchFromTheChatsTabFindsAFriendAndAMessage() {
        // harry and ann asked each other (friends); bob wrote to ann about the harbour
        P03Routes.friendRequests().add(mapOf("from" to "harry", "to" to "ann"))
        P03Routes.friendRequests().add(mapOf("from" to "ann", "to" to "harry"))
        sendText("bob", "ann", "meet at the harbour")
        ChatLogin.loginAs("ann")
        waitUntil("bob's message") { IMManager.instance.api.searchMsgFromDB("harbour", -1, 10).orEmpty().isNotEmpty() }

        val app = RuntimeEnvironment.getApplication()
        ARouter.getInstance().build("/message/home").withInt(HomeActivity.EXTRA_INITIAL_TAB_INDEX, 0).navigation(app)
        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val chats = home.supportFragmentManager.fragments.first { it is MessageFragment } as MessageFragment
        // the contacts page loads the friend list once (the search reads what it cached)
        chats.binding!!.tlIndicator.getTabAt(1)!!.select()
        waitUntil("the friend list") { FriendRelationPreference.getString3("ServiceJson").orEmpty().contains("harry") }

        val field = chats.binding!!.searchBar.findViewById<EditText>(R.id.et_search)
        field.setText("har")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(SearchContactAndMsgActivity::class.java.name, opened.component!!.className)
        val search = Robolectric.buildActivity(SearchContactAndMsgActivity::class.java, opened).setup().get()
        val list = search.findViewById<RecyclerView>(R.id.rv_contact_search)
        waitUntil("the results") { list.measure(0, 0); list.layout(0, 0, 1080, 4000); list.childCount >= 4 }
        val shown = texts(list)
        assertTrue(shown.toString(), shown.containsAll(listOf("Contacts", "harry", "Chat history")))
        assertTrue(shown.toString(), shown.any { it.contains("harbour") })

        // the message row opens bob's chat
        list.getChildAt(list.childCount - 1).performClick()
        waitUntil("the chat") { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(ConversationActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
