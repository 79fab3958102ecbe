/*
 * Exercises the room editor, TribeZoneEditActivity, which is reached from the app-room page's
 * room-management button, and checks the club on the backend after each edit. Each test builds a
 * club with TribeRoutes calls, sets the app's user id in ConfigPreference and opens the editor.
 * The editor holds two ChannelDragFragment pages, told apart by their OnlyZone argument: false
 * lists rooms under their groups, and true lists groups. Rows are found after forcing a measure
 * and a layout to 1080 by 2000, then matched by title_tv or tv_zone_name. The tests cover dragging
 * a room into another group, renaming a group, deleting an app room as a member holding a role,
 * and editing an app room's link.
 */
package com.briberex.mimolite.club

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import backend.TribeRoutes
import backend.waitUntil
import com.briberex.mimolite.club.ui.AppRoomManagerActivity
import com.briberex.mimolite.club.ui.CreateAppRoomActivity
import android.widget.EditText
import com.briberex.mimolite.club.ui.ChannelDragFragment
import com.briberex.mimolite.club.ui.roomsetting.TribeZoneEditActivity
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import social.cyberflow.zapry.R
import unnamed.ConfigPreference
import unnamed.ConfirmDialog

/** The room editor ("room management" on the app-room page): drag a room under another group, save, and the club's backend has it there. */
@RunWith(RobolectricTestRunner::class)
class TribeZoneEditTest {

    /**
     * JUnit finds the rule through the getter and runs it around every test method.
     */
    @get:Rule
    val backend = BackendRule()

    /**
     * Sends one MotionEvent at x 40 and the given y straight to the list. Down time and event time
     * are both the current uptime, so moves are tied to the earlier down only by the list's own
     * tracking.
     */
    private fun touch(list: RecyclerView, action: Int, y: Float) {
        val now = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 40f, y, 0))
    }

    @Test
    fun aRoomDraggedUnderAnotherGroupIsSavedThere() {
        // The app takes the current user from this key. ann is also the creator of the club made
        // next.
        ConfigPreference.put("user_id", "ann", false)
        val clubId = JsonParser.parseString(TribeRoutes.handle("/club/create", mapOf("name" to "Chess", "type" to "1"), "ann"))
            .asJsonObject.getAsJsonObject("data").get("id").asString
        // Adds a second group. general stays in the first group, so the list shows general and
        // then the Events header.
        TribeRoutes.handle("/club/zone/create", mapOf("tb_mid" to clubId, "name" to "Events"), "ann")
        val club = TribeRoutes.clubs[clubId]!!
        val events = club.zones.single { it.name == "Events" }

        // home -> tribe tab -> club page -> panel -> "create room" -> app room -> "room management"
        val manager = Robolectric.buildActivity(AppRoomManagerActivity::class.java, ClubWay.createRoom(R.id.cl_app_room)).setup().get()
        manager.findViewById<View>(R.id.tv_room_manager).performClick()
        val editor = Robolectric.buildActivity(TribeZoneEditActivity::class.java, shadowOf(manager).nextStartedActivity).setup().get()
        // OnlyZone false selects the rooms page, not the groups page.
        val rooms = editor.supportFragmentManager.fragments.filterIsInstance<ChannelDragFragment>().first { it.arguments?.getBoolean("OnlyZone") == false }
        val list = rooms.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // A room row has title_tv. A group header has none, so its tv_zone_name is read instead.
        fun titles() = (0 until list.childCount).map { list.getChildAt(it) }
            .map { it.findViewById<TextView>(R.id.title_tv)?.text?.toString() ?: it.findViewById<TextView>(R.id.tv_zone_name).text.toString() }
        // Measure and layout run inside the wait, so the rows are rebound on every check.
        waitUntil("the room over the Events group") { list.measure(0, 0); list.layout(0, 0, 1080, 2000); titles() == listOf("general", "Events") }

        // Hold the room's drag handle and move it below the Events header.
        list.measure(0, 0); list.layout(0, 0, 1080, 2000)
        // Row 0 is general and row 1 is the Events header, as the wait confirmed.
        val room = list.getChildAt(0)
        val header = list.getChildAt(1)
        // The down lands at general's vertical centre. A long click on its drag handle then starts
        // the drag.
        touch(list, MotionEvent.ACTION_DOWN, room.height / 2f)
        room.findViewById<View>(R.id.drag_iv).performLongClick()
        // Moves in three 10 px steps below the header's bottom edge. For a 100 px room and an 80
        // px header, the moves are at 140, 150 and 160 and the up is at 50 + 80 + 30 = 160.
        for (step in 1..3) touch(list, MotionEvent.ACTION_MOVE, room.height / 2f + header.height + 10f * step)
        touch(list, MotionEvent.ACTION_UP, room.height / 2f + header.height + 30f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The save button must be visible once the order has changed.
        assertEquals(View.VISIBLE, editor.findViewById<View>(R.id.tv_save).visibility)

        // Another 600 ms pass before the save click, as before every save in this file.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        editor.findViewById<View>(R.id.tv_save).performClick()
        // general is the club's only channel, so single() finds it, and its zoneId must now be the
        // Events group's id.
        waitUntil("the room is in the Events group") { club.channels.single().zoneId == events.id }
    }

    @Test
    fun aGroupRenamedOnTheGroupsPageTakesItsNewName() {
        ConfigPreference.put("user_id", "ann", false)
        val clubId = JsonParser.parseString(TribeRoutes.handle("/club/create", mapOf("name" to "Chess", "type" to "1"), "ann"))
            .asJsonObject.getAsJsonObject("data").get("id").asString
        TribeRoutes.handle("/club/zone/create", mapOf("tb_mid" to clubId, "name" to "Events"), "ann")
        val events = TribeRoutes.clubs[clubId]!!.zones.single { it.name == "Events" }

        // home -> tribe tab -> club page -> panel -> "create room" -> app room -> "room management" -> the groups page
        val manager = Robolectric.buildActivity(AppRoomManagerActivity::class.java, ClubWay.createRoom(R.id.cl_app_room)).setup().get()
        manager.findViewById<View>(R.id.tv_room_manager).performClick()
        val editor = Robolectric.buildActivity(TribeZoneEditActivity::class.java, shadowOf(manager).nextStartedActivity).setup().get()
        // OnlyZone true selects the groups page.
        val groups = editor.supportFragmentManager.fragments.filterIsInstance<ChannelDragFragment>().first { it.arguments?.getBoolean("OnlyZone") == true }
        val list = groups.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // On the groups page, each group's name sits in title_tv.
        fun row() = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.title_tv)?.text?.toString() == "Events" }
        waitUntil("the Events group's row") { list.measure(0, 0); list.layout(0, 0, 1080, 2000); row() != null }

        // Edit on the Events row opens a RoomNameDialog in the editor's fragment manager.
        row()!!.findViewById<View>(R.id.edit_iv).performClick()
        waitUntil("the name dialog") { editor.supportFragmentManager.findFragmentByTag("RoomNameDialog")?.view != null }
        val dialog = editor.supportFragmentManager.findFragmentByTag("RoomNameDialog")!!.requireView()
        dialog.findViewById<TextView>(R.id.et_name).text = "Matches"
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        dialog.findViewById<View>(R.id.tv_save).performClick()
        // events is the object read from the backend's club, so the wait sees the name change on
        // it once the rename has been saved.
        waitUntil("the group renamed") { events.name == "Matches" }
    }

    @Test
    fun aRoomManagerDeletesTheAppRoomHeAdded() {
        // No app user is set yet. The setup below runs as ann and bob directly against the routes,
        // and only afterwards does the app act as bob.
        val clubId = JsonParser.parseString(TribeRoutes.handle("/club/create", mapOf("name" to "Chess", "type" to "1"), "ann"))
            .asJsonObject.getAsJsonObject("data").get("id").asString
        val club = TribeRoutes.clubs[clubId]!!
        // bob joins and ann gives him an identity group that manages rooms; he adds an app room
        TribeRoutes.handle("/club/apply", mapOf("tb_mid" to clubId), "bob")
        // Saves a role named Hosts with m_channel 1 and reads its role_id from data.
        val role = JsonParser.parseString(TribeRoutes.handle("/club/role/save", mapOf("tb_mid" to clubId, "name" to "Hosts", "m_channel" to "1"), "ann"))
            .asJsonObject.getAsJsonObject("data").get("role_id").asString
        // The ADD action puts bob into that role.
        TribeRoutes.handle("/club/role/member", mapOf("tb_mid" to clubId, "imid" to "bob", "role" to role, "act_type" to "ADD"), "ann")
        // bob creates the Swap app room, type 2, in the club's first group.
        TribeRoutes.handle("/club/channel/create", mapOf("tb_mid" to clubId, "tb_zid" to club.zones[0].id, "name" to "Swap", "type" to "2",
            "dapp_name" to "Swap", "dapp_url" to "https://swap.example"), "bob")
        // The editor now runs as bob, so the delete uses his role rather than the creator's.
        ConfigPreference.put("user_id", "bob", false)

        // home -> tribe tab -> club page -> panel -> "create room" -> app room -> "room management": the Swap room's delete
        val (editor, row) = swapRoomInTheEditor()
        row.findViewById<View>(R.id.delete_iv).performClick()
        // Idling lets the confirm dialog attach before its button is pressed.
        shadowOf(Looper.getMainLooper()).idle()
        (editor.supportFragmentManager.findFragmentByTag("CommonConfirmDialog") as ConfirmDialog).binding.confirmBtn.performClick()
        // The wait ends when no channel named Swap is left.
        waitUntil("the Swap room deleted") { club.channels.none { it.name == "Swap" } }
    }

    @Test
    fun anAppRoomEditedInTheEditorOpensItsNewLink() {
        ConfigPreference.put("user_id", "ann", false)
        val clubId = JsonParser.parseString(TribeRoutes.handle("/club/create", mapOf("name" to "Chess", "type" to "1"), "ann"))
            .asJsonObject.getAsJsonObject("data").get("id").asString
        val club = TribeRoutes.clubs[clubId]!!
        // ann creates the Swap app room on the backend, so the editor lists it.
        TribeRoutes.handle("/club/channel/create", mapOf("tb_mid" to clubId, "tb_zid" to club.zones[0].id, "name" to "Swap", "type" to "2",
            "dapp_name" to "Swap", "dapp_url" to "https://swap.example"), "ann")

        // home -> tribe tab -> club page -> panel -> "create room" -> app room -> "room management": the Swap room's edit
        val (editor, row) = swapRoomInTheEditor()
        row.findViewById<View>(R.id.edit_iv).performClick()
        // Edit on the row starts CreateAppRoomActivity, and the form is built from that started
        // intent.
        val form = Robolectric.buildActivity(CreateAppRoomActivity::class.java, shadowOf(editor).nextStartedActivity).setup().get()
        form.findViewById<EditText>(R.id.edt_app_link).setText("https://swap2.example")
        form.findViewById<View>(R.id.tv_save).performClick()
        waitUntil("the form closes") { form.isFinishing }
        // The single Swap channel must now carry the new link.
        assertEquals("https://swap2.example", club.channels.single { it.name == "Swap" }.dappUrl)
    }

    /** Home -> tribe tab -> club page -> panel -> "create room" -> app room -> "room management": the editor and its Swap room's row. */
    private fun swapRoomInTheEditor(): Pair<TribeZoneEditActivity, View> {
        // Opens the editor by the same route as the tests above.
        val manager = Robolectric.buildActivity(AppRoomManagerActivity::class.java, ClubWay.createRoom(R.id.cl_app_room)).setup().get()
        manager.findViewById<View>(R.id.tv_room_manager).performClick()
        val editor = Robolectric.buildActivity(TribeZoneEditActivity::class.java, shadowOf(manager).nextStartedActivity).setup().get()
        val rooms = editor.supportFragmentManager.fragments.filterIsInstance<ChannelDragFragment>().first { it.arguments?.getBoolean("OnlyZone") == false }
        val list = rooms.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        fun row() = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.title_tv)?.text?.toString() == "Swap" }
        // The wait ends once a row titled Swap is bound.
        waitUntil("the Swap room's row") { list.measure(0, 0); list.layout(0, 0, 1080, 2000); row() != null }
        // Lets 600 ms of main-looper time pass before the caller clicks on the row, as before each
        // save in this file.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // row() is evaluated again. It was non-null at the end of the wait, and nothing lays the
        // list out again in between.
        return editor to row()!!
    }
}
