/*
 * Drives a room's settings through the real screens under Robolectric: before each test `ann`
 * creates a club on the backend routes, and the tests then act on the room's chat, settings page,
 * notice editor or member limit page. Results are checked on the backend's live `club` and `room`
 * objects. `openSettings` goes through `openChat`, which goes through `ClubWay.room`, so both
 * start from a new `HomeActivity`. Each `ChatLogin` sign-in sits inside a `try` whose `finally`
 * logs the IM session out, so no session carries into the next test. Clicks that the app guards
 * against repeats go through `tap`.
 */
package com.briberex.mimolite.club

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import backend.BackendRule
import backend.ImRoutes
import backend.AccountRoutes
import backend.TribeRoutes
import backend.laidOut
import backend.waitUntil
import com.briberex.mimolite.club.ui.roomsetting.TribeMemberLimitActivity
import com.briberex.mimolite.club.ui.roomsetting.TribeMemberLimitFragment
import com.briberex.mimolite.club.ui.roomsetting.TribeMemberLimitPageArgs
import com.briberex.mimolite.club.ui.roomsetting.TribeNoticeEditActivity
import com.briberex.mimolite.club.ui.roomsetting.TribeRoomSettingActivity
import com.briberex.mimolite.club.ui.roomsetting.TribeRoomSettingPageArgs
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.common.entity.ConversationInfo
import com.briberex.mimolite.club.repository.TribeRepository
import com.briberex.mimolite.club.widget.TribeNoDisturbDialog
import com.briberex.mimolite.common.component.service.MessageComponentService
import com.briberex.mimolite.common.entity.DndUiLevel
import com.briberex.mimolite.message.chat.ChatLogin
import com.briberex.mimolite.message.manager.IMManager
import com.briberex.mimolite.message.ui.chat.ConversationActivity
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import social.cyberflow.zapry.R
import unnamed.ConfigPreference

/**
 * A room's settings as its manager (the owner, or a member allowed to manage rooms) sees them: the settings page (name, notice, ban switch), the notice
 * editor it opens (reached from home: club page -> room -> chat -> settings), and the member limit page (its row is
 * hidden in this version: opened with the args it takes). "ann" owns the club; the backend stand-in keeps its rooms.
 */
@RunWith(RobolectricTestRunner::class)
class RoomSettingsTest {

    @get:Rule
    val backend = BackendRule()

    /**
     * Set by `ownARoom` and holding the backend's own objects, so changes the app makes through
     * its requests (ban, notice, limit) are read straight from `room`.
     */
    private lateinit var club: TribeRoutes.Club
    private lateinit var room: TribeRoutes.Channel
    /**
     * Built with `isMaster = true`; only the member limit test passes it on, inside its page args.
     */
    private lateinit var tribe: ConversationInfo.Tribe

    @Before
    fun ownARoom() {
        // The app's stored user id becomes `ann`, the same uid the club is created under, so the
        // app treats her as the owner.
        ConfigPreference.put("user_id", "ann", false)
        // The create route answers JSON whose `data.id` is the new club's id, which then keys
        // `TribeRoutes.clubs`.
        val id = JsonParser.parseString(TribeRoutes.handle("/club/create", mapOf("name" to "Chess", "type" to "1"), "ann"))
            .asJsonObject.getAsJsonObject("data").get("id").asString
        club = TribeRoutes.clubs[id]!!
        // The room created along with the club; the helpers find it on the club page by its title
        // `general`.
        room = club.channels.first()
        tribe = ConversationInfo.Tribe(club.id, room.zoneId, room.id, room.imId, isMaster = true)
    }

    /** A tap as a user makes it: after the 500 ms in which the app drops repeated taps. */
    private fun tap(view: View) {
        // 600 ms is past the 500 ms window, so a tap right after an earlier one is not dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        view.performClick()
        // Runs the work the click posted, so the caller sees its effect without waiting.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** home -> tribe tab -> the club's page -> the room -> the room's chat. */
    private fun openChat(): ConversationActivity {
        // `row` is a getter, so it finds the row again after the page rebinds it.
        val (home, _, row) = ClubWay.room("general")
        tap(row()!!)
        // A tap can start more than one activity; every check drains the whole started queue into
        // this list until a chat intent shows up.
        val started = mutableListOf<Intent>()
        waitUntil("the room's chat opens") {
            generateSequence { shadowOf(home).nextStartedActivity }.forEach { started += it }
            started.any { it.component?.className == ConversationActivity::class.java.name }
        }
        // The newest chat intent is used when several were started.
        return Robolectric.buildActivity(ConversationActivity::class.java, started.last { it.component?.className == ConversationActivity::class.java.name }).setup().get()
    }

    /** ... -> the room's chat -> the title's settings button. */
    private fun openSettings(): TribeRoomSettingActivity {
        val chat = openChat()
        tap(chat.findViewById(R.id.iv_property_more))
        // The settings button starts the settings page, so the chat's next started intent is the
        // one built here.
        val page = Robolectric.buildActivity(TribeRoomSettingActivity::class.java, shadowOf(chat).nextStartedActivity).setup().get()
        // The room's name arrives by a request, so the page is only returned once it shows
        // `general`.
        waitUntil("the room is shown") { page.findViewById<TextView>(R.id.tv_room_name_content).text.toString() == "general" }
        return page
    }

    @Test
    fun aLongPressOnTheRoomMutesIt() {
        ChatLogin.loginAs("ann")
        try {
            val (_, page, row) = ClubWay.room("general")
            row()!!.performLongClick()
            shadowOf(Looper.getMainLooper()).idle()
            // A long press on the row opens the do-not-disturb dialog under this tag in the page's
            // child fragment manager.
            val dnd = page.childFragmentManager.findFragmentByTag("TribeNoDisturbDialog") as TribeNoDisturbDialog
            val levels = dnd.requireView().findViewById<RecyclerView>(R.id.rv_list)
            // Measuring and laying out by hand makes the list create its rows in the test; the
            // dialog offers 7 levels.
            waitUntil("the levels") { levels.measure(0, 0); levels.layout(0, 0, 1080, 2000); levels.childCount == 7 }
            // Index 6 is the seventh and last row.
            levels.getChildAt(6).performClick() // the last level: muted until turned off
            val messages = ARouter.getInstance().navigation(MessageComponentService::class.java)
            // The mute is checked through the message service under the room's `mapId`, not its
            // `imId`.
            waitUntil("the room is muted") { messages.getConversationDnd(room.mapId) == DndUiLevel.On }
            waitUntil("the row shows it") { row()?.findViewById<View>(R.id.iv_no_disturb)?.visibility == View.VISIBLE }
        } finally {
            IMManager.instance.api.logout()
        }
    }

    /** Muted from the room's settings (club page -> room -> chat -> settings -> mute), the club page's row shows it muted. */
    @Test
    fun aRoomMutedInItsSettingsShowsMutedOnTheClubPage() {
        ChatLogin.loginAs("ann")
        try {
            val (_, _, row) = ClubWay.room("general")
            val settings = openSettings()
            tap(settings.findViewById(R.id.cl_mute_message))
            // Here the dialog belongs to the settings page's first fragment, not to the activity.
            val dnd = settings.supportFragmentManager.fragments.first().childFragmentManager.findFragmentByTag("TribeNoDisturbDialog") as TribeNoDisturbDialog
            val levels = dnd.requireView().findViewById<RecyclerView>(R.id.rv_list)
            waitUntil("the levels") { levels.measure(0, 0); levels.layout(0, 0, 1080, 2000); levels.childCount == 7 }
            levels.getChildAt(6).performClick() // muted until turned off
            waitUntil("the club page's row shows it") { row()?.findViewById<View>(R.id.iv_no_disturb)?.visibility == View.VISIBLE }
        } finally {
            IMManager.instance.api.logout()
        }
    }

    @Test
    fun aTextSentInTheRoomShowsForAnotherMemberWithTheSendersName() {
        val bob = AccountRoutes.addAccount("bob@example.com", "pw", nick = "Bob").userId
        TribeRoutes.handle("/club/apply", mapOf("tb_mid" to club.id), bob)
        // The club nickname `Bobby` differs from the account nick `Bob`, so the final check shows
        // which name the chat uses.
        TribeRoutes.handle("/club/setNick", mapOf("tb_mid" to club.id, "nickname" to "Bobby"), bob)
        try {
            // bob, a member named "Bobby" in the club, opens the room from home and sends a text; ann, its owner, then opens the room from home
            ChatLogin.loginAs(bob)
            val his = openChat()
            his.findViewById<EditText>(R.id.edit_text).setText("hello room")
            his.findViewById<View>(R.id.send_btn).performClick()
            // One message is waiting for `ann` before she signs in, so her chat must load it from
            // the backend.
            waitUntil("the text at ann") { ImRoutes.pending("ann") == 1 }
            ChatLogin.loginAs("ann")
            val list = openChat().findViewById<RecyclerView>(R.id.rv_chat)
            waitUntil("bob's text in the room") { list.laidOut().childCount == 1 }
            assertEquals("hello room", list.getChildAt(0).findViewById<TextView>(R.id.tv_text).text.toString())
            // The nickname can bind after the text, so it gets its own wait.
            waitUntil("bob's club nickname") { list.laidOut().getChildAt(0).findViewById<TextView>(R.id.tv_nick)?.text?.toString() == "Bobby" }
        } finally {
            IMManager.instance.api.logout()
        }
    }

    @Test
    fun settingsShowTheRoomBanItsMembersAndOpenTheNoticeEditor() {
        // Set on the backend before the page opens, so the page can only show it by fetching the
        // room.
        room.notice = "Be kind"
        val page = openSettings()
        assertEquals("Be kind", page.findViewById<TextView>(R.id.tv_room_notice_content_detail).text.toString())
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.cl_ban_all_members).visibility)

        tap(page.findViewById<SwitchCompat>(R.id.tb_ban_all_members))
        // The switch only sends the request, so the test waits for the backend's room to record
        // the ban.
        waitUntil("the room is banned") { room.banned }

        tap(page.findViewById<View>(R.id.cl_room_notice))
        // The notice row starts the editor; here only the started intent's class is checked.
        val next = shadowOf(page).nextStartedActivity
        assertEquals(TribeNoticeEditActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun afterTheOwnerBansTheRoomAMembersChatShowsTheNoticeInPlaceOfTheInput() {
        val cy = AccountRoutes.addAccount("rs-cy@example.com", "pw", nick = "Cy").userId
        TribeRoutes.handle("/club/apply", mapOf("tb_mid" to club.id), cy)
        // The owner bans the room through the settings page before `cy` opens the chat.
        tap(openSettings().findViewById<SwitchCompat>(R.id.tb_ban_all_members))
        waitUntil("the room is banned") { room.banned }
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.tribe_room_ban_all_members), inputNoticeSeenBy(cy))
    }

    @Test
    fun aMemberTheOwnerMutedSeesHesMutedInPlaceOfTheInput() {
        val dee = AccountRoutes.addAccount("rs-dee@example.com", "pw", nick = "Dee").userId
        TribeRoutes.handle("/club/apply", mapOf("tb_mid" to club.id), dee)
        // `ann` bans `dee` through the member ban route before `dee` opens the chat, so the notice
        // comes from the member's own ban and not the room's.
        TribeRoutes.handle("/club/member/ban", mapOf("tb_mid" to club.id, "ouid" to dee, "type" to "1"), "ann")
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.tribe_room_you_have_been_forbidden), inputNoticeSeenBy(dee))
    }

    /** [member] opens the room from home: the notice that stands where he would type (the input row hidden). */
    private fun inputNoticeSeenBy(member: String): String = try {
        ChatLogin.loginAs(member)
        val his = openChat()
        val notice = his.findViewById<TextView>(R.id.tv_input_notice)
        // The notice shows only once the room's state has loaded, so it is awaited before reading.
        waitUntil("the notice") { notice.isShown }
        assertFalse(his.findViewById<View>(R.id.edit_text).isShown)
        notice.text.toString()
    } finally {
        IMManager.instance.api.logout()
    }

    @Test
    fun theNoticeEditorPublishesTheRoomNotice() {
        val page = openSettings()
        val editor = publishNotice(page, "Meet at 8")
        waitUntil("the editor closes") { editor.isFinishing }
        assertEquals(editor.getString(R.string.common_success), ShadowToast.getTextOfLatestToast().toString())
    }

    @Test
    fun aMemberWhoManagesRoomsBansTheRoomAndPublishesItsNotice() {
        // bob holds an identity group with the right to manage rooms (and no other)
        val bob = AccountRoutes.addAccount("bob@example.com", "pw", nick = "Bob").userId
        TribeRoutes.handle("/club/apply", mapOf("tb_mid" to club.id), bob)
        // The role is saved with `m_channel` as its only right, so the ban switch showing for
        // `bob` follows from this right alone.
        val role = JsonParser.parseString(TribeRoutes.handle("/club/role/save", mapOf("tb_mid" to club.id, "name" to "Rooms", "m_channel" to "1"), "ann"))
            .asJsonObject.getAsJsonObject("data").get("role_id").asString
        // Adds `bob` to the new role; the page must read the right from the role, since `bob` is
        // not the owner.
        TribeRoutes.handle("/club/role/member", mapOf("tb_mid" to club.id, "imid" to bob, "role" to role, "act_type" to "ADD"), "ann")
        try {
            ChatLogin.loginAs(bob)
            val page = openSettings()
            assertEquals(View.VISIBLE, page.findViewById<View>(R.id.cl_ban_all_members).visibility)
            tap(page.findViewById<SwitchCompat>(R.id.tb_ban_all_members))
            waitUntil("the room is banned") { room.banned }

            // Publishing as `bob` fails the test by timeout if the notice never reaches the room.
            publishNotice(page, "Meet at 9")
        } finally {
            IMManager.instance.api.logout()
        }
    }

    @Test
    fun theMemberLimitPageSetsATokenLimitAndNeedsAnAmount() {
        // The settings page's member limit row (hidden in this version) starts the page with these args.
        val intent = Intent().putExtra("EXTRA_PAGE_ARGS", TribeMemberLimitPageArgs(TribeRoomSettingPageArgs(room.imId, tribe), null, null))
        val limitPage = Robolectric.buildActivity(TribeMemberLimitActivity::class.java, intent).setup().get()
        val fragment = limitPage.supportFragmentManager.fragments.filterIsInstance<TribeMemberLimitFragment>().single()
        shadowOf(Looper.getMainLooper()).idle()

        // The token sheet hands back the network picked; the amount field then shows.
        val network = runBlocking { TribeRepository.getInstance().getMetaToken() }!!.data!!.meta.networks.first()
        // Hands the network to the fragment's callback in place of picking it in the sheet.
        fragment.onTokenSelected(network)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, limitPage.findViewById<View>(R.id.et_amount).visibility)

        // Confirming with the amount still empty must leave `property` at `"0"`: no limit is saved
        // without an amount.
        tap(limitPage.findViewById<View>(R.id.btn_confirm))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("0", room.property)

        limitPage.findViewById<EditText>(R.id.et_amount).setText("100")
        tap(limitPage.findViewById<View>(R.id.btn_confirm))
        // With `100` entered the limit is saved and `property` turns `"1"`, with the amount kept
        // in `coins` and a chain set.
        waitUntil("the limit is saved") { room.property == "1" }
        assertEquals("100", room.coins)
        assertTrue(room.chain.isNotEmpty())
    }

    /** The settings' notice row -> the editor: edit, [notice], publish; waits until the room keeps it. */
    private fun publishNotice(page: TribeRoomSettingActivity, notice: String): TribeNoticeEditActivity {
        tap(page.findViewById<View>(R.id.cl_room_notice))
        // Opening the notice row starts the editor, built here from the settings page's next
        // started intent.
        val editor = Robolectric.buildActivity(TribeNoticeEditActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        // The editor opens read-only; `tv_edit` makes the input editable before text is set.
        tap(editor.findViewById<View>(R.id.tv_edit))
        editor.findViewById<EditText>(R.id.et_input).setText(notice)
        tap(editor.findViewById<View>(R.id.btn_publish))
        // Returns only once the backend's room holds the new notice, so callers can check other
        // effects such as the editor closing.
        waitUntil("the notice is saved") { room.notice == notice }
        return editor
    }
}
