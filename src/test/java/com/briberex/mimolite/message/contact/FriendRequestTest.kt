package com.briberex.mimolite.message.contact

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import backend.BackendServer
import backend.P03Routes
import backend.P04Routes
import backend.waitUntil
import unnamed.ConfigPreference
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

/** The friend requests page (the "admin" conversation opens it): lists who asked, and accepting makes them friends. */
@RunWith(RobolectricTestRunner::class)
class FriendRequestTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun listsARequestAndAcceptsIt() {
        P03Routes.friendRequests().add(mapOf("from" to "dora", "to" to "ann", "context" to "hi, it's Dora from the club", "source" to "3"))
        ConfigPreference.putAll(listOf("user_id" to "ann", "sessid" to "s-ann"), true)

        val app = RuntimeEnvironment.getApplication()
        val page = Robolectric.buildActivity(AddFriendRequestActivity::class.java, Intent(app, AddFriendRequestActivity::class.java)).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.rv_list)
        waitUntil("the request row") { list.measure(0, 0); list.layout(0, 0, 1080, 2000); list.childCount == 1 }
        val row = list.getChildAt(0)
        assertEquals("dora", row.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals("hi, it's Dora from the club", row.findViewById<TextView>(R.id.tv_verify_msg).text.toString())
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.btn_add_friend).visibility)

        row.findViewById<View>(R.id.btn_add_friend).performClick()
        waitUntil("the accepted row") { list.layout(0, 0, 1080, 2000); list.getChildAt(0)?.findViewById<View>(R.id.tv_added)?.visibility == View.VISIBLE }
        assertEquals(View.GONE, list.getChildAt(0).findViewById<View>(R.id.btn_add_friend).visibility)
        assertTrue("dora" in P04Routes.friendsOf(BackendServer, "ann"))
    }
}
