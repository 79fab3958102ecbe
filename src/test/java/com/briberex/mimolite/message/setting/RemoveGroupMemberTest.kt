/*
 * Opens the removal picker with the intent that RemoveGroupMemberContract.createIntent builds,
 * then reads the picker's result through the same contract's parseResult. This checks both sides
 * of the contract that the members page uses.
 */
package com.briberex.mimolite.message.setting

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.waitUntil
import com.briberex.mimolite.message.ui.contact.layout.TextButtonTitleLayout
import com.briberex.mimolite.message.ui.setting.RemoveGroupMemberActivity
import com.briberex.mimolite.message.ui.setting.RemoveGroupMemberArgs
import com.briberex.mimolite.message.ui.setting.layout.GroupMemberItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import social.cyberflow.zapry.R
import unnamed.RemoveGroupMemberContract

/** Picking members to remove, through the contract the members page launches it with: the owner can't be picked. */
@RunWith(RobolectricTestRunner::class)
class RemoveGroupMemberTest {
    @Test
    fun picksAMemberAndHandsTheChoiceBack() {
        val app = RuntimeEnvironment.getApplication()
        val contract = RemoveGroupMemberContract()
        val members = listOf("ann", "bob").map { GroupMemberItem.Member(it, it, "", "0", "hikers") }
        val page = Robolectric.buildActivity(RemoveGroupMemberActivity::class.java,
            contract.createIntent(app, RemoveGroupMemberArgs(members, listOf("ann")))).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.rv_members)
        // Measures and lays out the list on every poll, so its two rows get bound.
        waitUntil("the member rows") { list.measure(0, 0); list.layout(0, 0, 1080, 2000); list.childCount == 2 }
        assertEquals(View.GONE, list.getChildAt(0).findViewById<View>(R.id.cb_select).visibility)

        val bob = list.getChildAt(1)
        assertEquals("bob", bob.findViewById<TextView>(R.id.tv_name).text.toString())
        bob.findViewById<View>(R.id.iv_avatar).performClick()
        page.findViewById<TextButtonTitleLayout>(R.id.cl_title).doneButton.performClick()

        val result = shadowOf(page)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // Only bob comes back, because ann could not be selected.
        assertEquals(listOf("bob"), contract.parseResult(result.resultCode, result.resultIntent))
    }
}
