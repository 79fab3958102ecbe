/*
 * Covers the group chat settings screen. openSettings seeds a group in the backend, queues a
 * message to the user from another member and logs the user in. It then opens the group's chat
 * from home's list and builds GroupChatSettingActivity from the intent the settings button starts.
 * Each test starts there, drives one row, and waits for the backend's maps or the screen to show
 * the change. Helpers pick a friend in the chat picker, fill in the name dialog, open the manage
 * page, copy a group's members under lock and find a member's row by its shown name.
 */
package com.briberex.mimolite.message.setting

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import backend.ImRoutes
import backend.AccountRoutes
import backend.ChatRoutes
import backend.ContactRoutes
import backend.laidOut
import backend.sendText
import backend.waitUntil
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.message.chat.ChatLogin
import com.briberex.mimolite.message.manager.IMManager
import com.briberex.mimolite.message.AppWay
import com.briberex.mimolite.club.ui.roomsetting.TribeNoticeEditActivity
import com.briberex.mimolite.message.ui.FeedbackActivity
import com.briberex.mimolite.message.ui.chat.ConversationActivity
import com.briberex.mimolite.message.ui.search.ChatHistoryMoreDetailActivity
import com.briberex.mimolite.message.ui.home.HomeActivity
import com.briberex.mimolite.message.ui.setting.GroupChatSettingActivity
import com.briberex.mimolite.message.ui.setting.ManagerGroupMemberActivity
import com.briberex.mimolite.message.ui.setting.MoreGroupMembersActivity
import com.briberex.mimolite.message.ui.contact.MsgTargetSelectActivity
import com.briberex.mimolite.message.ui.contact.layout.TextButtonTitleLayout
import com.briberex.mimolite.sdk.im.constant.ConversationType
import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import unnamed.ConfirmDialog
import unnamed.PersonalUserInfo
import com.briberex.mimolite.common.manager.user.PersonalUserInfoManager
import social.cyberflow.zapry.R

/** A group chat's settings button opens the group's settings: saving the group to the contacts reaches the backend; the owner (and a moderator) manages members from there; pin, clear history, mute. */
@RunWith(RobolectricTestRunner::class)
class GroupChatSettingTest {
    @get:Rule
    val backend = BackendRule()

    /**
     * Ends the session after each test, since each test logs its own user in through openSettings.
     */
    @After
    fun logout() = IMManager.instance.api.logout()

    /**
     * Set by openSettings. Tests that go back to the chats tab read it.
     */
    private lateinit var home: HomeActivity
    /**
     * The controller is kept, not just the activity, so a test can pause, stop, start and resume
     * the chat.
     */
    private lateinit var chatScreen: ActivityController<ConversationActivity>
    /**
     * Reads the controller's activity on each access.
     */
    private val chat get() = chatScreen.get()

    /** [user] opens [group]'s settings the way the app does: home -> chats tab -> the group's row -> its chat -> the title's settings button. */
    private fun openSettings(user: String, group: ImRoutes.Group): GroupChatSettingActivity {
        // Registers the group in the backend by id before any message names it.
        ImRoutes.groups[group.id] = group
        val hello = EMMessage.createReceiveMessage(EMMessage.Type.TXT).apply {
            // The first member other than the user sends the greeting. A group holding no other
            // member would make first throw here.
            val from = group.members.first { it != user }
            addBody(EMTextMessageBody("meet the ${group.name}")); this.from = from; to = group.id; chatType = EMMessage.ChatType.GroupChat
        }
        // Queued for the user, sent from that member, before the user logs in.
        ImRoutes.post(user, ImRoutes.Envelope(ImRoutes.Kind.MESSAGE, hello, hello.from))
        ChatLogin.loginAs(user)
        home = AppWay.home()
        // Finds the group's row on home by the greeting text and opens its chat, keeping the
        // controller.
        chatScreen = AppWay.chatScreen(home, "meet the ${group.name}")
        chat.findViewById<View>(R.id.iv_property_more).performClick()
        val settings = Robolectric.buildActivity(GroupChatSettingActivity::class.java, shadowOf(chat).nextStartedActivity).setup().get()
        val name = settings.findViewById<TextView>(R.id.tv_group_name)
        // Waits until the group's name shows on screen, so every test begins on a page that has
        // loaded.
        waitUntil("the group's name") { name.text.toString() == group.name }
        return settings
    }

    @Test
    fun settingsFromTheGroupChatSaveTheGroupToContacts() {
        // Bob opens the settings as a plain member here.
        val settings = openSettings("gs-bob", ImRoutes.Group("gs-g", "Hikers", "gs-ann", mutableListOf("gs-ann", "gs-bob")))
        val save = settings.findViewById<SwitchCompat>(R.id.sw_save_to_contact)
        // The switch starts off, since the group is not saved yet.
        assertEquals(false, save.isChecked)
        save.performClick()
        // The backend records bookmarks as (group, user) pairs, and this one must appear.
        waitUntil("the bookmark in the backend") { ("gs-g" to "gs-bob") in ContactRoutes.groupBookmarks }
        assertTrue(save.isChecked)
    }

    @Test
    fun theOwnerRemovesAMemberFromTheManagePage() {
        // the owner gave bob a remark: the manage page names him by it
        ContactRoutes.remarks["gm-ann" to "gm-bob"] = "Bobby"
        val settings = openSettings("gm-ann", ImRoutes.Group("gm-g", "Climbers", "gm-ann", mutableListOf("gm-ann", "gm-bob")))
        val manage = manageFrom(settings)
        val members = manage.findViewById<RecyclerView>(R.id.rv_members)
        fun row(name: String) = rowOf(members, name)
        // Rows are matched by shown name, so bob's row is only found once his remark "Bobby" is
        // shown.
        waitUntil("bob's row") { members.measure(0, 0); members.layout(0, 0, 1080, 2000); row("Bobby") != null }
        // only the other member can be operated on: the owner's row has no operate button
        assertEquals(View.GONE, row("gm-ann")!!.findViewById<View>(R.id.iv_operate_member).visibility)
        row("Bobby")!!.findViewById<View>(R.id.iv_operate_member).performClick()
        // The options dialog's content holds one container, and each of its children is cast to
        // TextView; any other child type throws on the cast.
        val options = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        val remove = (0 until options.childCount).map { options.getChildAt(it) as TextView }
            .single { it.text == manage.getString(R.string.group_chat_remove_member) }
        remove.performClick()
        // membersOf copies the list under its lock. Only the owner must remain.
        waitUntil("bob out of the group") { membersOf("gm-g") == listOf("gm-ann") }
        // The row is awaited separately, since the page drops it only after it reloads.
        waitUntil("bob's row gone") { members.measure(0, 0); members.layout(0, 0, 1080, 2000); row("Bobby") == null }
    }

    @Test
    fun theOwnerMakesAMemberAModerator() {
        val settings = openSettings("gd-ann", ImRoutes.Group("gd-g", "Divers", "gd-ann", mutableListOf("gd-ann", "gd-bob")))
        val manage = manageFrom(settings)
        val members = manage.findViewById<RecyclerView>(R.id.rv_members)
        fun row(name: String) = rowOf(members, name)
        // Each call opens bob's options dialog afresh and returns its items.
        fun options(): List<TextView> {
            row("gd-bob")!!.findViewById<View>(R.id.iv_operate_member).performClick()
            val list = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
            return (0 until list.childCount).map { list.getChildAt(it) as TextView }
        }
        waitUntil("bob's row") { members.measure(0, 0); members.layout(0, 0, 1080, 2000); row("gd-bob") != null }
        // single fails if the set-moderator item is missing or shows twice.
        options().single { it.text == manage.getString(R.string.group_chat_set_moderator) }.performClick()
        // the list reloads with bob beside the owner, among the moderators, no longer under a letter; his options offer taking the role back
        waitUntil("bob among the moderators") {
            members.measure(0, 0); members.layout(0, 0, 1080, 2000)
            // Bob's row index must equal the owner's index plus one, so his row sits right after
            // ann's.
            row("gd-bob")?.let { members.indexOfChild(it) } == row("gd-ann")?.let { members.indexOfChild(it) + 1 }
        }
        // Bob's reopened options must now offer taking the moderator role back.
        assertTrue(options().any { it.text == manage.getString(R.string.group_chat_remove_moderator) })
    }

    @Test
    fun aModeratorMutesAndRemovesAMember() {
        // Seeds bob as a manager of the group, so he acts as a moderator though ann is the owner.
        ContactRoutes.groupManagers.add("gx-g" to "gx-bob")
        val settings = openSettings("gx-bob", ImRoutes.Group("gx-g", "Sailors", "gx-ann", mutableListOf("gx-ann", "gx-bob", "gx-cat")))
        val manage = manageFrom(settings)
        val members = manage.findViewById<RecyclerView>(R.id.rv_members)
        // Waits for cat's row, opens cat's options dialog and returns the single item whose text
        // is the given string resource. It reopens the dialog each time it is called.
        fun option(text: Int): TextView {
            waitUntil("cat's row") { members.measure(0, 0); members.layout(0, 0, 1080, 2000); rowOf(members, "gx-cat") != null }
            rowOf(members, "gx-cat")!!.findViewById<View>(R.id.iv_operate_member).performClick()
            val list = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
            return (0 until list.childCount).map { list.getChildAt(it) as TextView }.single { it.text == manage.getString(text) }
        }
        option(R.string.group_chat_permanently_mute).performClick()
        // The backend's ban map holds "1" for cat in this group after the permanent mute.
        waitUntil("cat muted") { ContactRoutes.memberBans["gx-g" to "gx-cat"] == "1" }
        option(R.string.group_chat_remove_member).performClick()
        // Cat is out while ann and bob stay, in their original order.
        waitUntil("cat out of the group") { membersOf("gx-g") == listOf("gx-ann", "gx-bob") }
    }

    /** The chat picker that [host] opened for a result: my friends -> [friend] checked -> done; its result handed back to [host]. */
    private fun pickFriend(host: Activity, friend: String) {
        // Takes the start the host made for a result and builds the picker from its intent.
        val pickerRequest = shadowOf(host).nextStartedActivityForResult.intent
        val picker = Robolectric.buildActivity(MsgTargetSelectActivity::class.java, pickerRequest).setup().get()
        AppWay.checkFriend(picker, friend)
        // Hands the picker's result code and intent to the host, as if the picker had finished and
        // returned.
        shadowOf(host).receiveResult(pickerRequest, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
    }

    @Test
    fun theOwnerAddsAFriendFromTheMembersPage() {
        // Requests both ways make ann and cat friends, so cat appears under ann's friends in the
        // picker.
        listOf("ga-ann" to "ga-cat", "ga-cat" to "ga-ann").forEach { (a, b) -> ChatRoutes.friendRequests().add(mapOf("from" to a, "to" to b)) }
        val settings = openSettings("ga-ann", ImRoutes.Group("ga-g", "Rowers", "ga-ann", mutableListOf("ga-ann", "ga-bob")))
        // settings -> more members -> the add cell (after ann and bob): the chat picker -> my friends -> cat checked -> done
        settings.findViewById<View>(R.id.tv_more_members).performClick()
        val more = AppWay.next<MoreGroupMembersActivity>(settings)
        val grid = more.findViewById<RecyclerView>(R.id.rv_members)
        // Four cells: ann, bob, the add cell at index 2, and one more.
        waitUntil("the add cell") { grid.measure(0, 0); grid.layout(0, 0, 1080, 2000); grid.childCount == 4 }
        grid.getChildAt(2).findViewById<View>(R.id.iv_avatar).performClick()
        pickFriend(more, "ga-cat")
        // cat is in the group and the members page closes
        waitUntil("the members page closes after the add") { more.isFinishing }
        // Cat is added after the existing members.
        assertEquals(listOf("ga-ann", "ga-bob", "ga-cat"), membersOf("ga-g"))
    }

    @Test
    fun theOwnerAddsAFriendFromTheSettingsMemberGrid() {
        listOf("gg-ann" to "gg-cat", "gg-cat" to "gg-ann").forEach { (a, b) -> ChatRoutes.friendRequests().add(mapOf("from" to a, "to" to b)) }
        val settings = openSettings("gg-ann", ImRoutes.Group("gg-g", "Climbers", "gg-ann", mutableListOf("gg-ann", "gg-bob")))
        // the settings' grid: ann, bob, the add cell, the owner's remove cell; add -> the chat picker -> my friends -> cat -> done
        val grid = settings.findViewById<RecyclerView>(R.id.rv_members)
        // Four cells: ann, bob, the add cell and the owner's remove cell.
        waitUntil("the add cell") { grid.laidOut().childCount == 4 }
        grid.getChildAt(2).findViewById<View>(R.id.iv_avatar).performClick()
        pickFriend(settings, "gg-cat")
        // cat is in the group, and in the grid
        waitUntil("cat in the group") { "gg-cat" in membersOf("gg-g") }
        // Five cells once cat joins: three members plus the add and remove cells.
        waitUntil("cat in the grid") { grid.laidOut().childCount == 5 }
    }

    @Test
    fun theOwnerRemovesAMemberFromTheSettingsMemberGrid() {
        val settings = openSettings("gr-ann", ImRoutes.Group("gr-g", "Divers", "gr-ann", mutableListOf("gr-ann", "gr-bob")))
        // the owner's remove cell (after ann, bob and the add cell) -> the removal picker -> bob -> done
        val grid = settings.findViewById<RecyclerView>(R.id.rv_members)
        waitUntil("the remove cell") { grid.laidOut().childCount == 4 }
        // Cell 3 is the remove cell that the owner sees.
        grid.getChildAt(3).findViewById<View>(R.id.iv_avatar).performClick()
        val pickIntent = shadowOf(settings).nextStartedActivityForResult.intent
        // The removal picker is built from the intent the settings started for a result.
        val picker = Robolectric.buildActivity(com.briberex.mimolite.message.ui.setting.RemoveGroupMemberActivity::class.java, pickIntent).setup().get()
        val list = picker.findViewById<RecyclerView>(R.id.rv_members)
        waitUntil("bob in the picker") { rowOf(list.laidOut(), "gr-bob") != null }
        rowOf(list, "gr-bob")!!.findViewById<View>(R.id.iv_avatar).performClick()
        // Done on the picker's title bar sets its result before it is handed back.
        picker.findViewById<TextButtonTitleLayout>(R.id.cl_title).doneButton.performClick()
        shadowOf(settings).receiveResult(pickIntent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        waitUntil("bob out of the group") { membersOf("gr-g") == listOf("gr-ann") }
        // Three cells remain: ann plus the add and remove cells.
        waitUntil("bob out of the grid") { grid.laidOut().childCount == 3 }
    }

    @Test
    fun aMemberDeletesAndLeavesTheGroup() {
        val settings = openSettings("gq-bob", ImRoutes.Group("gq-g", "Campers", "gq-ann", mutableListOf("gq-ann", "gq-bob")))
        settings.findViewById<View>(R.id.cl_delete_and_quit).performClick()
        // Idling commits the confirm dialog fragment, so the next line can find it by tag.
        shadowOf(Looper.getMainLooper()).idle()
        (settings.supportFragmentManager.findFragmentByTag("GroupChatSettingActivity") as ConfirmDialog).binding.confirmBtn.performClick()
        // Leaving must also finish both the settings screen and the chat behind it.
        waitUntil("bob out of the group, the settings and the chat closed") { membersOf("gq-g") == listOf("gq-ann") && settings.isFinishing && chat.isFinishing }
    }

    /** Settings -> [row] -> the name dialog -> [text] -> save. */
    private fun editName(settings: GroupChatSettingActivity, row: Int, text: String) {
        // row is a view id. Both name rows open the same dialog, found by its tag after the looper
        // idles.
        settings.findViewById<View>(row).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = settings.supportFragmentManager.findFragmentByTag("RemarkNameDialog") as DialogFragment
        dialog.requireView().findViewById<EditText>(R.id.et_name).setText(text)
        dialog.requireView().findViewById<View>(R.id.tv_save).performClick()
    }

    @Test
    fun aMemberRenamesTheGroup() {
        val settings = openSettings("gn-bob", ImRoutes.Group("gn-g", "Walkers", "gn-ann", mutableListOf("gn-ann", "gn-bob")))
        editName(settings, R.id.group_name_ll, "Trekkers")
        // Both the backend's record and the name on screen must change.
        waitUntil("the new name kept and shown") { ImRoutes.groups["gn-g"]!!.name == "Trekkers" && settings.findViewById<TextView>(R.id.tv_group_name).text.toString() == "Trekkers" }
    }

    @Test
    fun aGroupRenamedInItsSettingsIsNamedSoOnTheChatsTab() {
        val settings = openSettings("gw-bob", ImRoutes.Group("gw-g", "Wanderers", "gw-ann", mutableListOf("gw-ann", "gw-bob")))
        editName(settings, R.id.group_name_ll, "Roamers")
        waitUntil("the new name kept") { ImRoutes.groups["gw-g"]!!.name == "Roamers" }
        // the settings opened again read the group with its new name; back home, its line on the chats tab has it too
        settings.finish()
        chat.findViewById<View>(R.id.iv_property_more).performClick()
        val again = AppWay.next<GroupChatSettingActivity>(chat)
        waitUntil("the settings read the new name") { again.findViewById<TextView>(R.id.tv_group_name).text.toString() == "Roamers" }
        // Both screens are closed before home's list is checked.
        again.finish(); chat.finish()
        val list = home.findViewById<RecyclerView>(R.id.rv_conversation_list)
        // The group is the only conversation in this test, so row 0 is its line.
        waitUntil("the line's new name") { list.laidOut().getChildAt(0).findViewById<TextView>(R.id.tv_name).text.toString() == "Roamers" }
    }

    @Test
    fun aMemberSetsItsOwnNameInTheGroup() {
        val settings = openSettings("gk-bob", ImRoutes.Group("gk-g", "Skaters", "gk-ann", mutableListOf("gk-ann", "gk-bob")))
        editName(settings, R.id.my_name_ll, "Bobcat")
        // Group nicknames are keyed by (group, member).
        waitUntil("bob's name in the group kept") { ContactRoutes.groupNicks["gk-g" to "gk-bob"] == "Bobcat" }
        assertEquals("Bobcat", settings.findViewById<TextView>(R.id.my_name_tv).text.toString())
    }

    @Test
    fun theOwnerSetsTheNotice() {
        val settings = openSettings("gt-ann", ImRoutes.Group("gt-g", "Runners", "gt-ann", mutableListOf("gt-ann", "gt-bob")))
        settings.findViewById<View>(R.id.cl_group_notice).performClick()
        // The notice row starts the editor for a result, and that request is kept to hand the
        // result back.
        val request = shadowOf(settings).nextStartedActivityForResult
        val notice = Robolectric.buildActivity(TribeNoticeEditActivity::class.java, request.intent).setup().get()
        // tv_edit puts the editor into editing before text is entered.
        notice.findViewById<View>(R.id.tv_edit).performClick()
        notice.findViewById<EditText>(R.id.et_input).setText("Meet at 7")
        notice.findViewById<View>(R.id.btn_publish).performClick()
        // The settings receive the editor's result, as they would when it closes.
        shadowOf(settings).receiveResult(request.intent, shadowOf(notice).resultCode, shadowOf(notice).resultIntent)
        waitUntil("the notice kept") { ImRoutes.groups["gt-g"]!!.announcement == "Meet at 7" }
        assertEquals("Meet at 7", settings.findViewById<TextView>(R.id.tv_notice_content).text.toString())
    }

    @Test
    fun searchesTheGroupsHistory() {
        // the search names the sender from its account
        val (ann, bob) = listOf("gh-ann", "gh-bob").map { AccountRoutes.addAccount(it, "", it).userId }
        // Bob is the user and ann the owner. As the only other member, ann sends the greeting.
        val settings = openSettings(bob, ImRoutes.Group("gh-g", "Bikers", ann, mutableListOf(ann, bob)))
        settings.findViewById<View>(R.id.ll_search_chat_history).performClick()
        val page = Robolectric.buildActivity(ChatHistoryMoreDetailActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        page.findViewById<EditText>(R.id.et_search).run { setText("meet"); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        val list = page.findViewById<RecyclerView>(R.id.rv_more_chat_history)
        // One hit: the greeting "meet the Bikers" is the group's only message.
        waitUntil("the group's message found") { list.measure(0, 0); list.layout(0, 0, 1080, 2000); list.childCount == 1 }
    }

    @Test
    fun aMemberSetsTheGroupsAutoClear() {
        val settings = openSettings("gc-bob", ImRoutes.Group("gc-g", "Swimmers", "gc-ann", mutableListOf("gc-ann", "gc-bob")))
        // Sets the local profile's nickname. The notice sent to the members must carry this name.
        PersonalUserInfoManager.instance.setUserInfo(PersonalUserInfo(nickname = "Bobby")) // his profile's name
        settings.findViewById<View>(R.id.auto_clear_cl).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // "one hour"
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        // Auto-clear is keyed by the set of chat ids. first holds seconds, so one hour is 3600.
        waitUntil("the group's auto-clear kept") { ContactRoutes.autoClear[setOf("gc-g")]?.first == 3600 }
        assertEquals(settings.getString(R.string.group_chat_clearing_one_hour), settings.findViewById<TextView>(R.id.auto_clear_value_tv).text.toString())
        // the members are told by the name who set it ("Enable clearing Bobby"), not by the id
        waitUntil("the members told") { synchronized(ImRoutes.accepted) { ImRoutes.accepted.any { it.to == "gc-g" && (it.body as? EMCustomMessageBody)?.params?.get("nick") == "Bobby" } } }
    }

    @Test
    fun theReportRowOpensTheFeedbackForm() {
        val settings = openSettings("gr-bob", ImRoutes.Group("gr-g", "Rafters", "gr-ann", mutableListOf("gr-ann", "gr-bob")))
        settings.findViewById<View>(R.id.report_tv).performClick()
        // Only the start of the feedback form is checked; nothing is filled in or sent.
        assertEquals(FeedbackActivity::class.java.name, shadowOf(settings).nextStartedActivity?.component?.className)
    }

    @Test
    fun aGroupPinnedFromItsSettingsStandsFirstOnTheChatsTab() {
        val settings = openSettings("gp-bob", ImRoutes.Group("gp-g", "Gliders", "gp-ann", mutableListOf("gp-ann", "gp-bob")))
        // a newer private chat comes above the group
        sendText("gp-cat", "gp-bob", "newer chat")
        ChatLogin.waitFor("cat's chat") { IMManager.instance.api.getConversation(ConversationType.PRIVATE, "gp-cat", false) != null }
        // The switch is marked pressed and then clicked, as a touch would do.
        settings.findViewById<SwitchCompat>(R.id.top_sw).run { isPressed = true; performClick() }
        // A new home screen is opened to read the order of the chats tab.
        val list = AppWay.home().findViewById<RecyclerView>(R.id.rv_conversation_list)
        // Each row becomes its texts joined together, so rows are told apart by the message they
        // show.
        fun rows() = list.laidOut().let { (0 until it.childCount).map { i -> texts(it.getChildAt(i)).joinToString() } }
        waitUntil("the group first, cat's chat below") { rows().size == 2 && "meet the Gliders" in rows()[0] && "newer chat" in rows()[1] }
        // opened again: the switch reads on
        chat.findViewById<View>(R.id.iv_property_more).performClick()
        assertTrue(AppWay.next<GroupChatSettingActivity>(chat).findViewById<SwitchCompat>(R.id.top_sw).isChecked)
        // Cat's conversation is removed so it does not show on later tests' chats tab.
        IMManager.instance.api.deleteConversation("gp-cat", true)
    }

    @Test
    fun clearingTheGroupsHistoryAfterTheConfirmEmptiesItsChat() {
        val settings = openSettings("gy-bob", ImRoutes.Group("gy-g", "Yachters", "gy-ann", mutableListOf("gy-ann", "gy-bob")))
        // Fetches the group's conversation again on every call, so each check reads the current
        // state.
        val group = { IMManager.instance.api.getConversation(ConversationType.GROUP, "gy-g", false) }
        // The greeting is there before the clear.
        assertTrue(group()!!.getAllMessages().isNotEmpty())
        // The chat is paused and stopped as if the settings covered it, then started and resumed
        // after the clear.
        chatScreen.pause().stop()
        settings.findViewById<View>(R.id.cl_clear_message).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (settings.supportFragmentManager.findFragmentByTag("GroupChatSettingActivity") as ConfirmDialog).binding.confirmBtn.performClick()
        // Checked right away, without a wait: the confirm is expected to empty the conversation at
        // once.
        assertTrue(group()!!.getAllMessages().isEmpty())
        assertTrue(settings.isFinishing)
        // back on the chat: no message rows
        chatScreen.start().resume()
        // After resume the chat shows no rows from the cleared conversation.
        assertEquals(0, chat.findViewById<RecyclerView>(R.id.rv_chat).laidOut().childCount)
    }

    @Test
    fun theMuteRowSetsTheChosenLevelAndShowsIt() {
        val settings = openSettings("gz-bob", ImRoutes.Group("gz-g", "Zorbers", "gz-ann", mutableListOf("gz-ann", "gz-bob")))
        settings.findViewById<View>(R.id.cl_mute_message).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The no-disturb dialog is found by its tag once the looper has idled.
        val levels = (settings.supportFragmentManager.findFragmentByTag("TribeNoDisturbDialog") as DialogFragment).requireView().findViewById<RecyclerView>(R.id.rv_list)
        // Seven levels are expected, with index 2 taken as one hour.
        waitUntil("the levels") { levels.laidOut().childCount == 7 }
        repeat(3) { System.gc(); Thread.sleep(50) } // the dialog holds the row's callback weakly
        levels.getChildAt(2).performClick() // "Mute for 1 hour"
        // The row text expected for a one-hour mute, hours then minutes.
        val muted = "Remaining time 01:00"
        waitUntil("the row shows it") { settings.findViewById<TextView>(R.id.tv_mute_message_content).text.toString() == muted }
        // opened again: the row reads it back
        chat.findViewById<View>(R.id.iv_property_more).performClick()
        val again = AppWay.next<GroupChatSettingActivity>(chat)
        // The reopened settings must read the level back from stored state.
        waitUntil("the row shows it again") { again.findViewById<TextView>(R.id.tv_mute_message_content).text.toString() == muted }
    }

    @Test
    fun afterTheOwnerMutesAllAMembersChatShowsTheNoticeInPlaceOfTheInput() {
        // The group object is kept so its allMuted flag can be read once the switch is clicked.
        val group = ImRoutes.Group("gq-g", "Quiet", "gq-ann", mutableListOf("gq-ann", "gq-bob"))
        val settings = openSettings("gq-ann", group)
        settings.findViewById<SwitchCompat>(R.id.mute_sw).performClick()
        // The owner's switch must set allMuted on the backend's group.
        waitUntil("everyone muted in the backend") { group.allMuted }
        // bob opens the group from home: the notice stands where he would type
        val hi = EMMessage.createReceiveMessage(EMMessage.Type.TXT).apply { addBody(EMTextMessageBody("quiet now")); from = "gq-ann"; to = group.id; chatType = EMMessage.ChatType.GroupChat }
        ImRoutes.post("gq-bob", ImRoutes.Envelope(ImRoutes.Kind.MESSAGE, hi, "gq-ann"))
        // Bob logs in next, with ann's message already queued for him.
        ChatLogin.loginAs("gq-bob")
        val bobs = AppWay.chat(AppWay.home(), "quiet now")
        val notice = bobs.findViewById<TextView>(R.id.tv_input_notice)
        waitUntil("the notice") { notice.isShown }
        assertEquals(bobs.getString(R.string.tribe_room_ban_all_members), notice.text.toString())
        // The text input is hidden while the notice shows.
        assertFalse(bobs.findViewById<View>(R.id.edit_text).isShown)
    }

    /**
     * Walks the tree depth first, collecting the text of each TextView under the view in child
     * order.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The group's members as the backend's thread last left them. */
    private fun membersOf(group: String) = ImRoutes.groups[group]!!.members.let { synchronized(it) { it.toList() } }

    /** The settings' members row -> the manage page. */
    private fun manageFrom(settings: GroupChatSettingActivity): ManagerGroupMemberActivity {
        // The members title row starts the manage page.
        settings.findViewById<View>(R.id.member_title_ll).performClick()
        // Built from the intent that click started, with no wait in between.
        return Robolectric.buildActivity(ManagerGroupMemberActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
    }

    /** The laid-out row of the member named [name], if shown. */
    private fun rowOf(members: RecyclerView, name: String) = (0 until members.childCount).map { members.getChildAt(it) }
        .firstOrNull { it.findViewById<TextView>(R.id.tv_name)?.text?.toString() == name }
}
