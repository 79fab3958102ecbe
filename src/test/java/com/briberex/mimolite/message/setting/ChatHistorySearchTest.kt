/*
 * Checks one private chat's history search. Bob sends ann three lines, two of which hold "lunch"
 * in different case. Ann opens the chat's settings and then the search page, and the results must
 * be exactly the two matching lines, each cut to a short window around the keyword.
 */
package com.briberex.mimolite.message.setting

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import backend.AccountRoutes
import backend.sendText
import com.briberex.mimolite.message.AppWay
import com.briberex.mimolite.message.chat.ChatLogin
import com.briberex.mimolite.message.manager.IMManager
import com.briberex.mimolite.message.ui.search.ChatHistoryMoreDetailActivity
import com.briberex.mimolite.message.ui.setting.PrivateChatSettingActivity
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

/** Searching one chat's history from its settings: only the messages holding the keyword are listed. */
@RunWith(RobolectricTestRunner::class)
class ChatHistorySearchTest {
    @get:Rule
    val backend = BackendRule()

    private lateinit var bob: String

    @After
    fun logout() {
        // Drops ann's conversation with bob, so his lines do not stay for later tests.
        IMManager.instance.api.deleteConversation(bob, true)
        IMManager.instance.api.logout()
    }

    @Test
    fun listsTheMessagesWithTheKeyword() {
        // two accounts as the backend hands them out
        bob = AccountRoutes.addAccount("bob", "", "Bob").userId
        val ann = AccountRoutes.addAccount("ann", "", "Ann").userId
        listOf("lunch at noon?", "see you", "LUNCH was great").forEach { text ->
            sendText(bob, ann, text)
        }
        ChatLogin.loginAs(ann)
        // home -> chats tab -> bob's row -> the chat's settings button
        val chat = AppWay.chat(AppWay.home(), "LUNCH was great")
        chat.findViewById<View>(R.id.iv_property_more).performClick()
        val settings = AppWay.next<PrivateChatSettingActivity>(chat)
        settings.findViewById<View>(R.id.ll_search_chat_history).performClick()
        val page = Robolectric.buildActivity(ChatHistoryMoreDetailActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()

        val search = page.findViewById<EditText>(R.id.et_search)
        search.setText("lunch")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val list = page.findViewById<RecyclerView>(R.id.rv_more_chat_history)
        // Two rows: "lunch" matches "lunch at noon?" and "LUNCH was great" regardless of case, and
        // "see you" is left out.
        ChatLogin.waitFor("the results") { list.measure(0, 0); list.layout(0, 0, 1080, 2000); list.childCount == 2 }
        // The texts are sorted so their order on screen is not checked. "LUNCH..." sorts before
        // "lunch..." because uppercase letters come first.
        val texts = (0 until 2).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_message).text.toString() }.sorted()
        // each hit is cut to a window around the keyword (5 characters after it)
        assertEquals(listOf("LUNCH was ...", "lunch at n..."), texts)
    }
}
