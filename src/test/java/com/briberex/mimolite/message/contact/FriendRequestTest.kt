/*
 * Checks the friend-requests page reached from the "admin" conversation. Two requests are seeded,
 * then an admin message gives ann a row on the chats tab, and clicking that row must start
 * AddFriendRequestActivity. On the page it checks both rows in order, dora's message and the line
 * saying where she asked from. It then presses accept and waits for the row to switch to its added
 * state and for the backend to list dora among ann's friends.
 */
package com.briberex.mimolite.message.contact

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import backend.BackendServer
import backend.ChatRoutes
import backend.ContactRoutes
import backend.waitUntil
import backend.sendText
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.common.network.retrofit.impl.AddFriendV2Requester
import com.briberex.mimolite.common.util.GsonUtils
import com.briberex.mimolite.message.AppWay
import com.briberex.mimolite.message.chat.ChatLogin
import com.briberex.mimolite.message.manager.IMManager
import com.briberex.mimolite.message.ui.home.HomeActivity
import org.junit.After
import org.robolectric.Shadows.shadowOf
import com.briberex.mimolite.message.ui.contact.AddFriendRequestActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import social.cyberflow.zapry.R

/** The friend requests page, opened from the "admin" conversation of the chats tab: lists who asked, and accepting makes them friends. */
@RunWith(RobolectricTestRunner::class)
class FriendRequestTest {
    @get:Rule
    val backend = BackendRule()

    /**
     * Ends ann's session after the test, so later tests log in fresh.
     */
    @After
    fun logout() = IMManager.instance.api.logout()

    @Test
    fun listsARequestAndAcceptsIt() {
        // an older request, listed below dora's
        ChatRoutes.friendRequests().add(mapOf("from" to "eve", "to" to "ann", "context" to "hello"))
        // Dora's request is added after eve's, and the page is expected to show it first (child
        // 0), with eve's at child 1.
        ChatRoutes.friendRequests().add(mapOf("from" to "dora", "to" to "ann", "context" to "hi, it's Dora from the club",
            // as the app sends it when dora asked from a group's member page (PersonDetailActivity source 2, the group's name)
            "source" to GsonUtils.toJson(AddFriendV2Requester.SourceData(2, "Hikers"))))
        // the server tells ann in her "admin" conversation; she opens it from the chats tab of home
        sendText("admin", "ann", "dora asks to be your friend")
        ChatLogin.loginAs("ann")
        val home = AppWay.home()
        val chats = home.findViewById<RecyclerView>(R.id.rv_conversation_list)
        // Matches the row by the admin message's text rather than by its position in the list.
        fun adminRow() = (0 until chats.childCount).map { chats.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.tv_message).text.contains("dora asks") }
        // The list is measured and laid out on every check, so rows bound since the last check are
        // counted.
        waitUntil("the admin row") { chats.measure(0, 0); chats.layout(0, 0, 1080, 2000); adminRow() != null }
        adminRow()!!.performClick()
        // peek reads the started intent without removing it, which leaves it queued for the next
        // line to take.
        assertEquals(AddFriendRequestActivity::class.java.name, shadowOf(home).peekNextStartedActivity().component?.className)
        val page = AppWay.next<AddFriendRequestActivity>(home)
        val list = page.findViewById<RecyclerView>(R.id.rv_list)
        // Two rows are expected: dora's and eve's.
        waitUntil("the request row") { list.measure(0, 0); list.layout(0, 0, 1080, 2000); list.childCount == 2 }
        assertEquals("eve", list.getChildAt(1).findViewById<TextView>(R.id.tv_name).text.toString())
        val row = list.getChildAt(0)
        assertEquals("dora", row.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals("hi, it's Dora from the club", row.findViewById<TextView>(R.id.tv_verify_msg).text.toString())
        // The add button shows while the request is still open.
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.btn_add_friend).visibility)
        // where she asked from
        assertEquals(page.getString(R.string.mine_privacy_contact_request_source) + ": " + page.getString(R.string.mine_privacy_contact_from_group) + "[Hikers]",
            row.findViewById<TextView>(R.id.tv_source).takeIf { it.visibility == View.VISIBLE }?.text.toString())

        row.findViewById<View>(R.id.btn_add_friend).performClick()
        // The row at index 0 is expected to show tv_added once the request is accepted. The list
        // is only laid out again here, reusing its earlier measure.
        waitUntil("the accepted row") { list.layout(0, 0, 1080, 2000); list.getChildAt(0)?.findViewById<View>(R.id.tv_added)?.visibility == View.VISIBLE }
        assertEquals(View.GONE, list.getChildAt(0).findViewById<View>(R.id.btn_add_friend).visibility)
        // The backend must now list dora among ann's friends, not just the screen.
        assertTrue("dora" in ContactRoutes.friendsOf(BackendServer, "ann"))
    }
}
