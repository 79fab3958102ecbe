/*
 * Drives the club master's screens under Robolectric and checks both the views and the state that
 * TribeRoutes keeps in memory. A fresh BackendRule runs for each test, and clubWithMembers then
 * signs in the master and creates one club that two other uids join, so every test starts from a
 * three-member club whose id is in clubId. Robolectric records activities started for a result but
 * does not launch them, so each test builds the next activity from the captured intent and hands
 * its result back with receiveResult. Waits poll with waitUntil, and the main looper is idled
 * wherever a dialog's fragment transaction must commit before a lookup by tag; logout runs after
 * every test.
 */
package com.briberex.mimolite.club

import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import backend.ImRoutes
import backend.laidOut
import backend.sendText
import backend.AccountRoutes
import backend.CommunityRoutes
import backend.ContactRoutes
import android.app.Activity
import com.briberex.mimolite.club.ui.AppRoomManagerActivity
import backend.signIn
import backend.TribeRoutes
import backend.waitUntil
import androidx.fragment.app.DialogFragment
import com.briberex.mimolite.club.ui.BlackListFragment
import com.briberex.mimolite.club.ui.TribeInfoActivity
import com.briberex.mimolite.message.AppWay
import com.briberex.mimolite.message.chat.ChatLogin
import com.briberex.mimolite.message.manager.IMManager
import com.briberex.mimolite.message.ui.contact.MsgTargetSelectActivity
import com.briberex.mimolite.club.ui.TribeDetailFragment
import com.briberex.mimolite.club.widget.ShareTribeDialog
import com.briberex.mimolite.club.widget.TribeMasterDialog
import com.briberex.mimolite.common.applink.AppLinkStrategy
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.briberex.mimolite.club.widget.TribeNotificationSettingDialog
import android.widget.RadioButton
import com.briberex.mimolite.message.ui.home.HomeActivity
import com.briberex.mimolite.club.ui.RoleMembersFragment
import com.briberex.mimolite.club.ui.TribeManagerActivity
import com.briberex.mimolite.club.ui.TribeMemberActivity
import com.briberex.mimolite.club.ui.TribeModifyActivity
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import social.cyberflow.zapry.R
import unnamed.ConfirmDialog
import unnamed.parseQueryParams
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The club manager page as its master ("ann") uses it: edit the club, pick its DApp, manage members (remove one from
 * the "more" menu), lift a ban from the black list, disband; the panel's invite shares the club (to a friend's chat,
 * whose card opens the club). Each starts from home (ClubWay: tribe tab -> club
 * page -> panel -> manager) and opens the next screen the way the manager page does; the backend stand-in records it.
 */
@RunWith(RobolectricTestRunner::class)
class TribeManageScreensTest {

    @get:Rule
    val backend = BackendRule()

    /**
     * Set in clubWithMembers; reading it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var clubId: String
    /**
     * The user id that signIn returns, which every route call made as the master passes as its
     * uid.
     */
    private lateinit var ann: String

    /**
     * Hands a route straight to TribeRoutes.handle as the given uid, skipping the app's network
     * layer, and parses the reply text; a reply that is not a JSON object makes asJsonObject
     * throw, and a field named twice keeps its last value in the map.
     */
    private fun call(path: String, uid: String, vararg fields: Pair<String, String>) =
        JsonParser.parseString(TribeRoutes.handle(path, mapOf(*fields), uid)).asJsonObject

    @Before
    fun clubWithMembers() {
        // The account is made first so that signIn can open a session for it, and the tests take
        // the returned user id, not the login name.
        ann = signIn(AccountRoutes.addAccount("ann-1", "pw", nick = "ann"), "s-ann").userId
        // The new club's id is read from data.id of the create reply; the later tests check
        // TribeRoutes.clubs under this id.
        clubId = call("/club/create", ann, "name" to "Chess", "type" to "1").getAsJsonObject("data").get("id").asString
        // These uids have no account of their own, yet applying is enough to make them members, as
        // the removal and black-list tests rely on.
        call("/club/apply", "bob", "tb_mid" to clubId)
        call("/club/apply", "cat", "tb_mid" to clubId)
    }

    @After
    fun logout() = IMManager.instance.api.logout()

    /**
     * A dialog not found by its tag arrives as null, and the !! then fails the test right here
     * rather than at a later wait.
     */
    private fun confirm(dialog: ConfirmDialog?) {
        dialog!!.binding.confirmBtn.performClick()
    }

    /** The list's person rows (those with a name; the load-state footer has none). */
    private fun rows(list: RecyclerView): List<View> {
        // Rows are looked up again on each call because the RecyclerView rebinds its children;
        // only attached children are counted, so rows scrolled off screen are left out.
        fun named() = (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<TextView>(R.id.tv_name) != null }
        // An empty list never satisfies this wait, so rows() can only be used where at least one
        // person is expected.
        waitUntil("rows shown") { named().isNotEmpty() }
        return named()
    }

    @Test
    fun theNoticeSettingsShowTheClubsModeAndTakeOneChoice() {
        val (page, panel) = ClubWay.panel()
        panel.dialog!!.findViewById<View>(R.id.ll_notice_setting).performClick()
        // The panel shows the settings dialog through a fragment transaction, which has to run
        // before findFragmentByTag can see it.
        shadowOf(Looper.getMainLooper()).idle()
        val notice = page.childFragmentManager.findFragmentByTag("TribeNotificationSettingDialog") as TribeNotificationSettingDialog
        // The three buttons are taken in the order all, mentions, none, matching both lists of
        // booleans asserted below.
        val modes = notice.requireView().run { listOf(R.id.rb_notice_all, R.id.rb_notice_at, R.id.rb_notice_none).map { findViewById<RadioButton>(it) } }
        // A new club starts in the first mode, with the other two unchecked.
        assertEquals(listOf(true, false, false), modes.map { it.isChecked })
        // Choosing the second mode unchecks the first, so only one mode is ever checked.
        modes[1].performClick()
        assertEquals(listOf(false, true, false), modes.map { it.isChecked })
    }

    @Test
    fun thePanelsCreateGroupAddsTheGroupToTheClub() {
        val (page, panel) = ClubWay.panel()
        panel.dialog!!.findViewById<View>(R.id.ll_create_group).performClick()
        // The dialog is looked up through the page's child fragment manager, and its view exists
        // only once the dialog has been created.
        waitUntil("the group name dialog") { page.childFragmentManager.findFragmentByTag("CreateTribeGroupDialog")?.view != null }
        val dialog = page.childFragmentManager.findFragmentByTag("CreateTribeGroupDialog")!!.requireView()
        dialog.findViewById<TextView>(R.id.et_name).text = "Events"
        // Moves the main looper's clock forward 600 ms, so that anything the dialog posted with a
        // delay up to that length has run before the save tap.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
        dialog.findViewById<View>(R.id.tv_save).performClick()
        // (a tap the app's repeated-tap guard drops is lost: the user taps again, as here every 100 checks)
        var checks = 0
        waitUntil("the group in the club") {
            // The right side is always false and is there only for its side effect: on every 100th
            // failed check it taps save again, but only while the dialog is still attached, so a
            // closed dialog gets no taps.
            TribeRoutes.clubs[clubId]!!.zones.any { it.name == "Events" } ||
                false.also { if (++checks % 100 == 0 && dialog.isAttachedToWindow) dialog.findViewById<View>(R.id.tv_save).performClick() }
        }
    }

    @Test
    fun thePanelShowsTheMastersNameInTheClub() {
        val (_, panel) = ClubWay.panel()
        // With no club nickname set, the panel shows the account's nick from signIn.
        waitUntil("ann's name in the club") { panel.dialog!!.findViewById<TextView>(R.id.tv_set_my_nick).text.toString() == "ann" }
    }

    @Test
    fun theInviteRowSharesTheClubByQrCode() {
        val (_, panel) = ClubWay.panel()
        // The same invite row is clicked again inside the wait below until the share dialog shows.
        val invite = panel.dialog!!.findViewById<View>(R.id.ll_invite)
        // Taps before the share code arrives open nothing: tap until the share dialog is up.
        waitUntil("share dialog") {
            (panel.childFragmentManager.findFragmentByTag("ShareTribeDialog") != null).also { if (!it) invite.performClick() }
        }
        val dialog = panel.childFragmentManager.findFragmentByTag("ShareTribeDialog") as ShareTribeDialog
        val share = dialog.requireView()
        assertEquals("Chess", share.findViewById<TextView>(R.id.tv_tribe_name).text.toString())
        val qr = share.findViewById<ImageView>(R.id.iv_tribe_qrcode)
        // The QR image is set after the share code arrives, so the test waits for a bitmap rather
        // than reading it at once.
        waitUntil("the invite's QR code") { (qr.drawable as? BitmapDrawable)?.bitmap != null }
        val bitmap = (qr.drawable as BitmapDrawable).bitmap
        // Copies the ARGB pixels row by row with a stride of the bitmap's width, the layout
        // RGBLuminanceSource expects.
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        // Reads the QR code the way a scanner would; an unreadable image throws and fails the
        // test.
        val link = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
        // the club's invite link, as a scan reads it; the dialog keeps the (Fast) code and shows until when it lasts
        val code = TribeRoutes.shareCodes.values.single()
        // The decoded link is passed as the message so that a failure shows it; it must match the
        // tribe link pattern and carry the issued code in its code query parameter.
        assertTrue(link, AppLinkStrategy.Tribe.matches(link) && link.parseQueryParams()["code"] == code.code)
        assertEquals(code.code, dialog.shareCode?.code)
        // The code's expire is in seconds and Date needs milliseconds, so 90 becomes 90000; the
        // format uses the default locale and time zone, as the expected hint string does.
        val until = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(code.expire * 1000))
        waitUntil("the code's expiry") { share.findViewById<TextView>(R.id.tv_expired_hint).text.toString() == dialog.getString(R.string.tribe_share_fast_qr_code_tip, until) }
    }

    @Test
    fun shareSendsTheClubsCardToAFriendWhoseTapOpensTheClub() {
        val omar = AccountRoutes.addAccount("omar", "pw", nick = "Omar").userId
        // A message from this account gives the master a recent chat with it, which the chat
        // picker lists.
        sendText(omar, ann, "hi ann")
        ChatLogin.loginAs(ann)
        // The picker row is matched by the nick "Omar", so the profile must be cached before the
        // picker opens.
        ChatLogin.waitFor("omar's profile") { IMManager.instance.api.userManager().getUserInfo(omar) != null }
        val (page, panel) = ClubWay.panel()
        val invite = panel.dialog!!.findViewById<View>(R.id.ll_invite)
        waitUntil("share dialog") {
            (panel.childFragmentManager.findFragmentByTag("ShareTribeDialog") != null).also { if (!it) invite.performClick() }
        }
        val dialog = panel.childFragmentManager.findFragmentByTag("ShareTribeDialog") as ShareTribeDialog
        // The share-to-friend tap comes only after the dialog holds a share code.
        waitUntil("the share code") { dialog.shareCode != null }
        dialog.requireView().findViewById<View>(R.id.iv_share_friend).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // the chat picker: ann picks omar's chat and confirms
        val home = page.requireActivity()
        // The home activity started the picker for a result; the shadow hands back that request so
        // the picker can be built from its intent.
        val request = shadowOf(home).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(MsgTargetSelectActivity::class.java, request.intent).setup().get()
        val chats = picker.findViewById<RecyclerView>(R.id.rv_recent_chat)
        // Finds the row by its shown name among the attached children; it is null until the list
        // has loaded.
        fun omarsRow() = (0 until chats.childCount).map { chats.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.tv_name)?.text?.toString() == "Omar" }
        ChatLogin.waitFor("omar's chat in the picker") { chats.laidOut(); omarsRow() != null }
        omarsRow()!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The confirm dialog is held by the picker's first fragment, not by the activity, so it is
        // looked up in that fragment's child manager.
        val confirm = picker.supportFragmentManager.fragments.first().childFragmentManager.findFragmentByTag("ShareToChatDialog") as DialogFragment
        confirm.requireView().findViewById<TextView>(R.id.confirm_tv).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Passes the picker's result back to home as the system would, and home then sends the
        // club card.
        shadowOf(home).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        // Waits until ImRoutes.pending reports one message for the recipient's id.
        ChatLogin.waitFor("the card at the IM server") { ImRoutes.pending(omar) == 1 }

        // omar, on his phone: the chat with ann shows the club's card; a tap opens the club
        ChatLogin.loginAs(omar)
        val omarsHome = AppWay.home()
        val chat = AppWay.chat(omarsHome, "[Club card]Chess")
        // Collects the last-message preview of each attached conversation row; the only
        // conversation must show the card, not the earlier text.
        val lines = omarsHome.findViewById<RecyclerView>(R.id.rv_conversation_list).run { (0 until childCount).mapNotNull { getChildAt(it).findViewById<TextView>(R.id.tv_message)?.text?.toString() } }
        assertEquals(listOf("[Club card]Chess"), lines)
        val rows = chat.findViewById<RecyclerView>(R.id.rv_chat)
        ChatLogin.waitFor("the club card row") { rows.laidOut().childCount == 1 }
        val card = rows.getChildAt(0).findViewById<TextView>(R.id.tv_name)
        assertEquals("Chess", card.text.toString())
        (card.parent.parent as View).performClick()
        val info = AppWay.next<TribeInfoActivity>(chat)
        waitUntil("the club's info page") { info.findViewById<TextView>(R.id.tv_tribe_name).text.toString() == "Chess" }
    }

    @Test
    fun editThenDisbandFromTheManagerPage() {
        val (page, panel) = ClubWay.panel()
        panel.dialog!!.findViewById<View>(R.id.ll_tribe_manager).performClick()
        // The panel's manager row starts the manager page for a result, and the test builds that
        // page from the captured intent.
        val opened = shadowOf(page.requireActivity()).nextStartedActivityForResult.intent
        val manager = Robolectric.buildActivity(TribeManagerActivity::class.java, opened).setup().get()
        manager.binding.tvEditProfile.performClick()
        val edit = shadowOf(manager).nextStartedActivityForResult.intent
        val modify = Robolectric.buildActivity(TribeModifyActivity::class.java, edit).setup().get()
        modify.binding.etName.setText("Go club")
        modify.binding.etDesc.setText("weiqi on Fridays")
        modify.binding.btnSave.performClick()
        // The edit page finishes only after the save succeeds, so finishing stands for a saved
        // edit.
        waitUntil("edit saved") { modify.isFinishing }
        assertEquals("Go club", TribeRoutes.clubs[clubId]!!.name)
        assertEquals("weiqi on Fridays", TribeRoutes.clubs[clubId]!!.desc)

        manager.binding.btnRemove.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The disband ConfirmDialog is tagged with the activity's name in its fragment manager.
        confirm(manager.supportFragmentManager.findFragmentByTag("TribeManagerActivity") as ConfirmDialog?)
        // Both conditions are needed: the route marks the club deleted, and the manager page
        // closes only after it handles the reply.
        waitUntil("club disbanded") { TribeRoutes.clubs[clubId]!!.deleted && manager.isFinishing }
        // the tribe tab drops the club's avatar
        val avatars = page.requireActivity().findViewById<RecyclerView>(R.id.rv_tribe)
        // The tribe tab lived in the same home activity behind the club page, and the club was its
        // only avatar, so zero rows means it is gone.
        waitUntil("club gone from the tribe tab") { avatars.laidOut().childCount == 0 }
    }

    @Test
    fun theDAppPickedOnTheManagerPageShowsWhenItIsReopened() {
        // Puts exactly one recommended DApp in the directory, so the picker list below has a
        // single row.
        CommunityRoutes.recommendedDApps().add(CommunityRoutes.RecommendedDApp("d7", "Uniswap", "", "swap tokens", "https://uni.example"))
        val manager = ClubWay.manager()
        manager.binding.tvRecommendTribeName.performClick()
        val pick = shadowOf(manager).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(AppRoomManagerActivity::class.java, pick.intent).setup().get()
        val list = picker.findViewById<RecyclerView>(R.id.rv_recommend_app)
        // Its one row is the DApp just added; tv_set on that row picks it.
        waitUntil("the directory's app listed") { list.childCount == 1 }
        list.getChildAt(0).findViewById<View>(R.id.tv_set).performClick()
        // Feeds RESULT_OK and the picker's intent back to the manager, which then saves the
        // choice.
        shadowOf(manager).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        // The manager page finishes once the chosen DApp is saved.
        waitUntil("choice saved") { manager.isFinishing }
        // the reopened club page shows its cached info first: its banner shows the DApp once its fresh info is in
        val (_, page) = ClubWay.page()
        waitUntil("the club page shows it") { page.binding!!.banner.tvAppName.text.toString() == "Uniswap" }
        // A manager page opened again reads the saved DApp name back from the club.
        assertEquals("Uniswap", ClubWay.manager().binding.tvRecommendTribeName.text.toString())
    }

    @Test
    fun masterRemovesAMemberFromTheMoreMenu() {
        // ann gave bob a remark: the member list names him by it
        ContactRoutes.remarks[ann to "bob"] = "Bobby"
        // The list is opened with a plain start rather than for a result, which is why
        // nextStartedActivity is used below.
        val manager = ClubWay.manager()
        manager.binding.tvManagerMember.performClick()
        val members = Robolectric.buildActivity(TribeMemberActivity::class.java,
            shadowOf(manager).nextStartedActivity).setup().get()
        // The list fragment is added after setup, so the test waits before reading the fragments.
        waitUntil("member list") { members.supportFragmentManager.fragments.any { it is RoleMembersFragment } }
        val fragment = members.supportFragmentManager.fragments.filterIsInstance<RoleMembersFragment>().first()
        val list = fragment.requireView() as RecyclerView
        // Bob's row is found by the remark, which shows that the list uses the master's remark in
        // place of his name.
        val bob = rows(list).first { it.findViewById<TextView>(R.id.tv_name).text == "Bobby" }
        // The only row that is neither member is the master's own, and its more button is hidden,
        // so the master cannot remove itself.
        assertEquals(View.GONE, rows(list).first { it.findViewById<TextView>(R.id.tv_name).text !in listOf("Bobby", "cat") }
            .findViewById<View>(R.id.iv_more).visibility)

        bob.findViewById<View>(R.id.iv_more).performClick()
        val menuRows = ArrayList<View>()
        // findViewsWithText matches text that contains the string, ignoring case, across the menu
        // dialog's views.
        ShadowDialog.getLatestDialog().window!!.decorView
            .findViewsWithText(menuRows, members.getString(R.string.tribe_member_remove), View.FIND_VIEWS_WITH_TEXT)
        menuRows.first().performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The remove confirmation is tagged MORE_OPT_REMOVE and lives in the manager that holds
        // the list fragment.
        confirm(fragment.parentFragmentManager.findFragmentByTag("MORE_OPT_REMOVE") as ConfirmDialog?)
        waitUntil("bob removed") { !TribeRoutes.clubs[clubId]!!.members.containsKey("bob") }
        // Only the chosen member is removed; the other one stays.
        assertTrue(TribeRoutes.clubs[clubId]!!.members.containsKey("cat"))
    }

    @Test
    fun theMemberSearchFindsAMemberByTheAccountsOwnNameBesideTheClubNickname() {
        // dora's account is named "Dorothea"; in the club she goes by "Dot"
        TribeRoutes.setProfile("dora-ms", "Dorothea", "")
        // Applying and then setting a nickname gives one member whose club name and account name
        // differ.
        call("/club/apply", "dora-ms", "tb_mid" to clubId)
        call("/club/setNick", "dora-ms", "tb_mid" to clubId, "nickname" to "Dot")
        val manager = ClubWay.manager()
        manager.binding.tvManagerMember.performClick()
        val members = Robolectric.buildActivity(TribeMemberActivity::class.java,
            shadowOf(manager).nextStartedActivity).setup().get()
        waitUntil("member list") { members.supportFragmentManager.fragments.any { it is RoleMembersFragment } }
        val list = members.supportFragmentManager.fragments.filterIsInstance<RoleMembersFragment>().first().requireView() as RecyclerView
        // Waits for the first page to show before searching, so the one-row wait below tests the
        // search result and not a list that has not loaded.
        rows(list)
        val search = members.findViewById<EditText>(R.id.et_search)
        search.setText("Doro")
        // The search runs on the IME search action, not on each change to the text.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil("only dora listed") { rows(list).size == 1 }
        // A match on the account name is shown as nickname followed by the account name in
        // brackets.
        assertEquals("Dot(Dorothea)", rows(list).single().findViewById<TextView>(R.id.tv_name).text.toString())
    }

    @Test
    fun anIntroSavedWithTheNameClearedKeepsTheClubsName() {
        val manager = ClubWay.manager()
        manager.binding.tvEditProfile.performClick()
        val modify = Robolectric.buildActivity(TribeModifyActivity::class.java, shadowOf(manager).nextStartedActivityForResult.intent).setup().get()
        // An empty name is saved together with a new intro.
        modify.binding.etName.setText("")
        modify.binding.etDesc.setText("weiqi on Fridays")
        modify.binding.btnSave.performClick()
        waitUntil("edit saved") { modify.isFinishing }
        // The club keeps its old name while the intro changes, so an empty name does not overwrite
        // it.
        assertEquals("Chess", TribeRoutes.clubs[clubId]!!.name)
        assertEquals("weiqi on Fridays", TribeRoutes.clubs[clubId]!!.desc)
    }

    @Test
    fun aBlackListOfTwoPagesKeepsTheFirstWhenTheSecondLoads() {
        (1..25).forEach { call("/club/member/ban", ann, "tb_mid" to clubId, "ouid" to "bl$it", "type" to "2", "operate" to "ADD") }
        val manager = ClubWay.manager()
        manager.binding.tvManagerBlackList.performClick()
        val blackList = Robolectric.buildActivity(TribeMemberActivity::class.java,
            shadowOf(manager).nextStartedActivity).setup().get()
        waitUntil("black list") { blackList.supportFragmentManager.fragments.any { it is BlackListFragment } }
        val list = blackList.supportFragmentManager.fragments.filterIsInstance<BlackListFragment>().first().requireView() as RecyclerView
        // 20 rows a page: the second page's 5 rows join the first page's 20
        waitUntil("both pages listed") { (list.laidOut().adapter as ConcatAdapter).adapters.first().itemCount == 25 }
    }

    @Test
    fun blackListLiftsABan() {
        call("/club/member/ban", ann, "tb_mid" to clubId, "ouid" to "cat", "type" to "2", "op" to "ADD")
        // The ban is recorded before the screen opens, so the list should show just this member.
        assertEquals(1, TribeRoutes.clubs[clubId]!!.bans.size)
        val manager = ClubWay.manager()
        manager.binding.tvManagerBlackList.performClick()
        val blackList = Robolectric.buildActivity(TribeMemberActivity::class.java,
            shadowOf(manager).nextStartedActivity).setup().get()
        waitUntil("black list") { blackList.supportFragmentManager.fragments.any { it is BlackListFragment } }
        val banned = blackList.supportFragmentManager.fragments.filterIsInstance<BlackListFragment>().first()
        val rows = rows(banned.requireView() as RecyclerView)
        // The banned member is the only row, shown by uid because that uid has no profile.
        assertEquals("cat", rows.single().findViewById<TextView>(R.id.tv_name).text.toString())
        // The row's action button lifts the ban straight away, with no confirm dialog in between.
        rows.single().findViewById<View>(R.id.btn_action).performClick()
        waitUntil("ban lifted") { TribeRoutes.clubs[clubId]!!.bans.isEmpty() }
        // Lifting a ban leaves the club itself in place.
        assertFalse(TribeRoutes.clubs[clubId]!!.deleted)
    }
}
