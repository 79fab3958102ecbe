package com.briberex.mimolite.message

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import backend.ImRoutes
import backend.waitUntil
import com.briberex.mimolite.message.entity.MsgTargets
import com.briberex.mimolite.message.ui.contact.MyGroupsActivity
import com.briberex.mimolite.message.ui.contact.MyGroupsMode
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
import unnamed.ConfigPreference
import unnamed.IntentExtras

/** My groups: the groups the user is in, under their letters; tapping one picks it for the caller. */
@RunWith(RobolectricTestRunner::class)
class MyGroupsTest {
    @get:Rule val backend = BackendRule()

    @Test
    fun listsTheUsersGroupsByLetterAndReturnsTheTappedOne() {
        ConfigPreference.put("user_id", "42", false)
        ImRoutes.groups["g1"] = ImRoutes.Group("g1", "beta club", "7", mutableListOf("7", "42"))
        ImRoutes.groups["g2"] = ImRoutes.Group("g2", "Alpha", "42", mutableListOf("42"))
        ImRoutes.groups["g3"] = ImRoutes.Group("g3", "Other people", "7", mutableListOf("7"))
        val app = RuntimeEnvironment.getApplication()
        val page = Robolectric.buildActivity(MyGroupsActivity::class.java,
            MyGroupsActivity.createIntent(app, MyGroupsMode.Click())).setup().get()
        val list = page.findViewById<android.view.ViewGroup>(R.id.fl_fragment_container)!!.getChildAt(0) as RecyclerView

        fun texts() = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_group_name)?.text?.toString()
            ?: list.getChildAt(it).findViewById<TextView>(R.id.tv_name).text.toString() }
        waitUntil("groups listed") { list.measure(0, 0); list.layout(0, 0, 1080, 1920); list.childCount == 4 }
        assertEquals(listOf("A", "Alpha", "B", "beta club"), texts())

        list.getChildAt(3).performClick()
        assertTrue(page.isFinishing)
        val result = shadowOf(page).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        assertEquals(listOf("g1"), IntentExtras.getParcelableExtraCompat(result, "EXTRA_MULTI_SELECT_RESULT", MsgTargets::class.java)!!.list.map { it.id })
    }
}
