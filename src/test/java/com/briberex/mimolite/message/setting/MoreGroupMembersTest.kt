/*
 * Drives the group members page under Robolectric through a full removal against the test backend.
 * It seeds a group, opens the page with two listed members and clicks the fourth grid cell to
 * launch the removal picker. It then builds that picker from the recorded intent, picks bob,
 * presses done and hands the picker's result back to the page. The test expects the page to finish
 * and the backend group to keep only 42 and ann.
 */
package com.briberex.mimolite.message.setting

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import backend.ImRoutes
import backend.waitUntil
import com.briberex.mimolite.message.ui.contact.layout.TextButtonTitleLayout
import com.briberex.mimolite.message.ui.setting.MoreGroupMemberArgs
import com.briberex.mimolite.message.ui.setting.MoreGroupMembersActivity
import com.briberex.mimolite.message.ui.setting.RemoveGroupMemberActivity
import com.briberex.mimolite.message.ui.setting.layout.GroupMemberItem
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import social.cyberflow.zapry.R
import unnamed.ConfigPreference

/** The members page: its remove cell opens the removal picker; the pick is taken out of the group and the page closes. */
@RunWith(RobolectricTestRunner::class)
class MoreGroupMembersTest {
    @get:Rule val backend = BackendRule()

    /**
     * Polls until the list has exactly count children. Each poll measures with spec 0
     * (unspecified) and lays the list out in a 1080x2000 box, so the RecyclerView binds its rows
     * without a real window.
     */
    private fun RecyclerView.rows(count: Int) =
        waitUntil("$count cells") { measure(0, 0); layout(0, 0, 1080, 2000); childCount == count }

    @Test
    fun removesThePickedMemberFromTheGroup() {
        // The current user id is 42, the same id the seeded group passes as its third argument and
        // lists first among its members.
        ConfigPreference.put("user_id", "42", false)
        ImRoutes.groups["g1"] = ImRoutes.Group("g1", "hikers", "42", mutableListOf("42", "ann", "bob"))
        // Only ann and bob are passed to the page, so the title counts 2 rather than the group's
        // 3.
        val members = listOf("ann", "bob").map { GroupMemberItem.Member(it, it, "", "0", "hikers") }
        val intent = Intent(RuntimeEnvironment.getApplication(), MoreGroupMembersActivity::class.java)
            .putExtra("EXTRA_ARGS", MoreGroupMemberArgs("g1", members, true))
        val page = Robolectric.buildActivity(MoreGroupMembersActivity::class.java, intent).setup().get()
        assertEquals("Group members (2)", page.findViewById<TextView>(R.id.tv_title).text.toString())
        val grid = page.findViewById<RecyclerView>(R.id.rv_members)
        // Four cells: the two members, then add, then remove, so index 3 below is the remove cell.
        grid.rows(4) // ann, bob, add, remove
        grid.getChildAt(3).findViewById<android.view.View>(R.id.iv_avatar).performClick()

        // Robolectric records the launch but starts nothing, so the test builds the picker itself
        // from that intent.
        val pickIntent = shadowOf(page).nextStartedActivityForResult.intent
        val picker = Robolectric.buildActivity(RemoveGroupMemberActivity::class.java, pickIntent).setup().get()
        val list = picker.findViewById<RecyclerView>(R.id.rv_members)
        list.rows(2)
        // Finds bob by his name rather than by position, so the check does not depend on row
        // order.
        val bob = (0 until 2).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tv_name).text.toString() == "bob" }
        bob.findViewById<android.view.View>(R.id.iv_avatar).performClick()
        picker.findViewById<TextButtonTitleLayout>(R.id.cl_title).doneButton.performClick()
        // The result is delivered by hand with the original request intent, the picker's result
        // code and its result intent.
        shadowOf(page).receiveResult(pickIntent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)

        waitUntil("the page closes after the removal") { page.isFinishing }
        // 42 and ann remain, in that order.
        assertEquals(listOf("42", "ann"), ImRoutes.groups["g1"]!!.members)
    }
}
