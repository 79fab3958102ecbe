/*
 * Marks mm-sam as a stranger, has mm-sam and mm-bob text mm-ann, and checks her chats tab. Bob's
 * chat shows as a row of its own, while Sam's is folded behind the more-messages row. Tapping that
 * row opens MoreMessagesActivity, where Sam's chat is pinned with its set-top control. The reset
 * after each test logs out and drops the stranger mark, so the mark does not carry into later
 * tests.
 */
package com.briberex.mimolite.message.chat

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import backend.waitUntil
import backend.sendText
import com.briberex.mimolite.message.AppWay
import com.briberex.mimolite.message.manager.IMManager
import com.briberex.mimolite.message.ui.chat.MoreMessagesActivity
import com.briberex.mimolite.sdk.im.constant.ConversationType
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import social.cyberflow.zapry.R
import unnamed.FriendRelationPreference

/** "More messages": the chats tab folds the chats with people recorded as strangers into one row, which opens their list; a chat is pinned there. */
@RunWith(RobolectricTestRunner::class)
class MoreMessagesTest {
    @get:Rule
    val backend = BackendRule()

    @After
    fun reset() {
        IMManager.instance.api.logout()
        FriendRelationPreference.removeAll(listOf("mm-sam"), true)
    }

    /**
     * Lays the list out at 1080x2000 so its rows exist. Then returns the first row whose view [id]
     * has text containing [text], or null if no row has it.
     */
    private fun RecyclerView.row(id: Int, text: String): View? {
        measure(0, 0); layout(0, 0, 1080, 2000)
        return (0 until childCount).map { getChildAt(it) }.firstOrNull { it.findViewById<TextView>(id).text.contains(text) }
    }

    @Test
    fun aStrangersChatIsFoldedIntoMoreMessagesAndPinnedThere() {
        // Marked before the messages arrive and before login, so the tab already counts Sam as a
        // stranger when it first loads.
        FriendRelationPreference.markAsStrangers(listOf("mm-sam"))
        listOf("mm-sam" to "who is this?", "mm-bob" to "lunch at 1").forEach { (peer, text) ->
            sendText(peer, "mm-ann", text)
        }
        ChatLogin.loginAs("mm-ann")

        val home = AppWay.home()
        val chats = home.findViewById<RecyclerView>(R.id.rv_conversation_list)
        val title = home.getString(R.string.message_list_more_message)
        waitUntil("bob's row and the more row") { chats.row(R.id.tv_message, "lunch at 1") != null && chats.row(R.id.tv_name, title) != null }
        // Sam's text must not appear as a row of its own on the tab.
        assertNull(chats.row(R.id.tv_message, "who is this?"))

        chats.row(R.id.tv_name, title)!!.findViewById<View>(R.id.cl_main).performClick()
        val more = AppWay.next<MoreMessagesActivity>(home)
        val list = more.findViewById<RecyclerView>(R.id.rv_conversation_list)
        waitUntil("sam's chat") { list.row(R.id.tv_message, "who is this?") != null }
        list.row(R.id.tv_message, "who is this?")!!.findViewById<View>(R.id.tv_set_top).performClick()
        // Passes only when both the stored conversation's isTop flag and the row's label, now the
        // cancel-top text, show the pin.
        waitUntil("sam's chat pinned") {
            IMManager.instance.api.getConversation(ConversationType.PRIVATE, "mm-sam", false)?.isTop == true &&
                list.row(R.id.tv_set_top, more.getString(R.string.message_cancel_list_top)) != null
        }
    }
}
