/*
 * Drives the tribe tab of HomeActivity under Robolectric against the backend that BackendRule
 * applies around each test, with ann signed in first. Most tests seed clubs directly through
 * TribeRoutes.handle, then open the home on its tribe tab with openHome and act on the tab's
 * views. They assert both what is shown and what the backend recorded: TribeRoutes.clubs and
 * order, and the requests BackendServer logged. Robolectric does not launch started activities, so
 * each intent the home records is built into an activity by hand. Between steps the main looper is
 * idled, and waitUntil polls conditions while the app's requests complete.
 */
package com.briberex.mimolite.club

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.briberex.mimolite.common.entity.http.response.TribeMsg
import com.chad.library.adapter4.BaseQuickAdapter
import android.view.ViewConfiguration
import android.view.MotionEvent
import android.os.SystemClock
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import backend.BackendRule
import backend.ImRoutes
import backend.laidOut
import com.briberex.mimolite.message.chat.ChatLogin
import com.briberex.mimolite.message.manager.IMManager
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody
import com.google.gson.JsonParser
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import backend.BackendServer
import backend.AccountRoutes
import backend.signIn
import backend.TribeRoutes
import backend.waitUntil
import com.briberex.mimolite.club.ui.TribeCreateActivity
import com.briberex.mimolite.club.ui.TribeDetailFragment
import com.briberex.mimolite.club.ui.TribeHomepageFragment
import com.briberex.mimolite.club.ui.TribeInfoActivity
import com.briberex.mimolite.community.ui.discover.HotClubActivity
import com.briberex.mimolite.common.applink.AppLinkStrategy
import com.briberex.mimolite.message.ui.home.HomeActivity
import com.briberex.mimolite.zxing.CaptureActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import org.junit.Assert.assertEquals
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
import social.cyberflow.zapry.R
import unnamed.ConfigPreference
import java.io.File
import java.time.Duration

/** The tribe tab's home page (shown while no tribe is selected): a joined tribe's avatar opens its page; create a tribe, scan a tribe invite. */
@RunWith(RobolectricTestRunner::class)
class TribeHomeTest {
    /**
     * A JUnit rule around every test in this class.
     */
    @get:Rule val backend = BackendRule()

    private lateinit var ann: AccountRoutes.Account

    @Before
    fun signIn() {
        // The account's userId is later passed as the uid to TribeRoutes, so the seeded clubs
        // belong to, or are applied for by, the signed-in user.
        ann = signIn(AccountRoutes.addAccount("ann-1", "pw", nick = "Ann"), "s-ann")
    }

    /** The app's home on its tribe tab, which shows the tribe home page while no tribe is selected. */
    private fun openHome(): AppCompatActivity {
        // Tab index 1 opens the home on its tribe tab.
        val intent = Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java).putExtra(HomeActivity.EXTRA_INITIAL_TAB_INDEX, 1)
        val host = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        waitUntil("tribe home page shown") {
            // The visible top-level fragment is the tab; single fails if more than one is visible.
            // The homepage appears as one of the tab's child fragments.
            host.supportFragmentManager.fragments.single { !it.isHidden }.childFragmentManager.fragments.any { it is TribeHomepageFragment }
        }
        // Gives work posted with delays during setup 600 ms of looper time before any view is
        // touched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        return host
    }

    private fun tap(activity: Activity, id: Int) {
        // Idles 600 ms so delayed work lands before the click, then idles again so the click's
        // immediate effects have run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        activity.findViewById<View>(id)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aJoinedTribesAvatarOpensItsPageInTheTab() {
        TribeRoutes.handle("/club/create", mapOf("name" to "Go club", "type" to "1"), ann.userId)
        // Exactly one club exists at this point, and single asserts that.
        val clubId = TribeRoutes.clubs.values.single().id
        val home = openHome()
        val tab = home.supportFragmentManager.fragments.single { !it.isHidden }
        val avatars = tab.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_tribe)!!
        waitUntil("avatar listed") { avatars.childCount == 1 }
        avatars.getChildAt(0)!!.performClick()
        waitUntil("tribe page shown") { tab.childFragmentManager.fragments.any { it is TribeDetailFragment && it.getTribeId() == clubId } }
        // Tapping the avatar stores the chosen club id under "tribe_id".
        assertEquals(clubId, ConfigPreference.getString3("tribe_id"))
        val page = tab.childFragmentManager.fragments.filterIsInstance<TribeDetailFragment>().single()
        // The page's banner fills in once the club info arrives, so it is polled.
        waitUntil("head shows the club") { page.binding?.banner?.tvTribeName?.text?.toString() == "Go club" }
    }

    /** A joined club picked from the home page's recommended clubs opens its info page, whose Enter shows the club in the tab. */
    @Test
    fun enteringAJoinedClubFromItsInfoPageShowsItInTheTab() {
        // The club is owned by "enter-owner", so ann reaches it only through her application
        // below.
        val clubId = JsonParser.parseString(TribeRoutes.handle("/club/create", mapOf("name" to "Shogi club", "type" to "1"), "enter-owner"))
            .asJsonObject.getAsJsonObject("data").get("id").asString
        TribeRoutes.handle("/club/apply", mapOf("tb_mid" to clubId), ann.userId)
        val home = openHome()
        val tab = home.supportFragmentManager.fragments.single { !it.isHidden }
        val recommended = home.findViewById<RecyclerView>(R.id.rv_hot_tribe)!!
        // Lays the recommended list out and looks for the card by its title; it is called again
        // inside waitUntil because the list fills asynchronously.
        fun card() = (0 until recommended.laidOut().childCount).map { recommended.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.tv_hot_tribe_title)?.text?.toString() == "Shogi club" }
        waitUntil("the recommended club") { card() != null }
        card()!!.performClick()
        // The info page is built from the intent the home recorded when the card was tapped.
        val info = Robolectric.buildActivity(TribeInfoActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        waitUntil("the info page offers Enter") {
            // The button reading the enter-tribe text shows that the page has recognised ann as a
            // member.
            info.findViewById<TextView>(R.id.tv_tribe_join_enter).text.toString() == info.getString(R.string.tribe_info_enter_tribe)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        info.findViewById<View>(R.id.btn_join_tribe).performClick()
        waitUntil("the club's page in the tab") { tab.childFragmentManager.fragments.any { it is TribeDetailFragment && it.getTribeId() == clubId } }
    }

    @Test
    fun createATribeWithIconAndNameFromTheHomePage() {
        val home = openHome()
        tap(home, R.id.iv_create_tribe)
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(TribeCreateActivity::class.java.name, intent.component!!.className)
        val create = Robolectric.buildActivity(TribeCreateActivity::class.java, intent).setup().get()

        // Tapping create before any icon is chosen only raises the upload-icon hint toast.
        tap(create, R.id.btn_create_tribe)
        assertEquals(create.getString(R.string.tribe_hint_upload_icon), ShadowToast.getTextOfLatestToast().toString())

        // The icon is a 500-byte temp file whose bytes are the low byte of each index.
        val icon = File.createTempFile("icon", ".png").apply { writeBytes(ByteArray(500) { it.toByte() }) }
        // The picker library's static lastClickTime is set back to 0 through reflection before the
        // head-picture tap. Being static, a value left by an earlier tap would otherwise persist.
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        tap(create, R.id.iv_tribe_head_pic)
        // No picker UI is driven. The selector config's result listener receives the file as a
        // LocalMedia with both path and realPath set.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener
            .onResult(arrayListOf(LocalMedia().apply { path = icon.path; realPath = icon.path }))
        // iv_camera turning visible is taken as the sign that the icon was applied.
        waitUntil("icon shown") { create.findViewById<View>(R.id.iv_camera)!!.visibility == View.VISIBLE }
        create.findViewById<EditText>(R.id.edt_tribe_name)!!.setText("Go club")
        create.findViewById<EditText>(R.id.edt_tribe_introduce)!!.setText("weiqi")
        tap(create, R.id.btn_create_tribe)

        // The create page finishing marks a successful create.
        waitUntil("tribe created") { create.isFinishing }
        val avatars = home.supportFragmentManager.fragments.single { !it.isHidden }.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_tribe)!!
        waitUntil("the new club in the tab's column") { avatars.childCount == 1 }
        val club = TribeRoutes.clubs.values.single { it.owner == ann.userId }
        assertEquals(listOf("Go club", "weiqi"), listOf(club.name, club.desc))
        // substringAfterLast('/') takes the file name of the single object uploaded to S3; the
        // club's avatar URL must end with it.
        assertTrue(club.avatar.endsWith(AccountRoutes.S3.objects.keys.single().substringAfterLast('/')))
    }

    @Test
    fun scanningATribeInviteLooksItsCodeUp() {
        val home = openHome()
        // Grants CAMERA so the scan button starts the capture activity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        tap(home, R.id.iv_tribe_scan)
        val scan = shadowOf(home).nextStartedActivityForResult
        assertEquals(CaptureActivity::class.java.name, scan.intent.component!!.className)

        // Builds an invite URL for code "GONE42" with "en" and "t9"; no club in this backend has
        // that code.
        val invite = AppLinkStrategy.Tribe.generateUrl("GONE42", "en", "t9")
        shadowOf(home).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra("codedContent", invite))
        waitUntil("invite looked up") { ShadowToast.getTextOfLatestToast() != null }
        // Exactly one clubSearch request went out, with the scanned code as its keywords.
        assertEquals("GONE42", BackendServer.requestsTo("/club/clubSearch").single()["keywords"])
        // With no club found, the defunct or disbanded club toast is the result.
        assertEquals(home.getString(R.string.tribe_toast_defunct_disband_club), ShadowToast.getTextOfLatestToast().toString())
    }
    /** A type in the strip above the hot clubs opens that type's hot clubs. */
    @Test
    fun aClubTypeOpensItsHotClubs() {
        val home = openHome()
        val types = home.findViewById<RecyclerView>(R.id.rv_hot_club_type)!!
        // Lays the type strip out and finds the item labelled "DeFi".
        fun defi() = (0 until types.laidOut().childCount).map { types.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.tv_hot_club_type)?.text?.toString() == "DeFi" }
        waitUntil("the DeFi type") { defi() != null }
        defi()!!.performClick()
        val started = mutableListOf<Intent>()
        waitUntil("the hot clubs page") {
            // nextStartedActivity removes each intent as it is read, so all of them are collected
            // across polls before searching for the hot clubs page.
            generateSequence { shadowOf(home).nextStartedActivity }.forEach { started += it }
            started.any { it.component?.className == HotClubActivity::class.java.name }
        }
        // The DeFi type arrives at the hot clubs page as SELECT "2".
        assertEquals("2", started.single { it.component?.className == HotClubActivity::class.java.name }.getStringExtra("SELECT"))
    }

    /** A club's avatar in the tab's column counts its rooms' unread messages. */
    @Test
    fun aClubsAvatarCountsItsRoomsUnreadMessages() {
        val id = JsonParser.parseString(TribeRoutes.handle("/club/create", mapOf("name" to "Chess", "type" to "1"), ann.userId))
            .asJsonObject.getAsJsonObject("data").get("id").asString
        // The club's first room; its mapId is the group chat that the message below is addressed
        // to.
        val room = TribeRoutes.clubs[id]!!.channels.first()
        // Bob joins the club through an application.
        TribeRoutes.handle("/club/apply", mapOf("tb_mid" to id), "bob")
        signIn(ann, "s-${ann.userId}")
        try {
            // The chat session is logged out in finally, so ann's IM login does not carry into
            // later tests even if a wait fails.
            ChatLogin.loginAs(ann.userId)
            val home = openHome()
            val avatars = home.supportFragmentManager.fragments.single { !it.isHidden }.requireView().findViewById<RecyclerView>(R.id.rv_tribe)
            waitUntil("club listed") { avatars.laidOut().childCount == 1 }
            // A received group text from bob to the room's mapId is delivered to ann as a MESSAGE
            // envelope through ImRoutes.
            EMMessage.createReceiveMessage(EMMessage.Type.TXT).apply {
                addBody(EMTextMessageBody("hi")); from = "bob"; to = room.mapId; chatType = EMMessage.ChatType.GroupChat
            }.also { ImRoutes.post(ann.userId, ImRoutes.Envelope(ImRoutes.Kind.MESSAGE, it, "bob")) }
            waitUntil("the avatar counts 1") {
                // The avatar's tv_dot must be visible and read "1".
                avatars.laidOut().getChildAt(0)?.findViewById<TextView>(R.id.tv_dot)?.let { it.visibility == View.VISIBLE && it.text.toString() == "1" } == true
            }
        } finally {
            IMManager.instance.api.logout()
        }
    }

    /** A long press picks the top club's avatar up; dragged below the next one and let go, the order is saved and shown, also on the next visit. */
    @Test
    fun aClubsAvatarDraggedOntoAnothersPlaceKeepsTheNewOrder() {
        // Go is created before Chess; the ids come back in that order.
        val (go, chess) = listOf("Go club", "Chess club").map {
            JsonParser.parseString(TribeRoutes.handle("/club/create", mapOf("name" to it, "type" to "1"), ann.userId)).asJsonObject.getAsJsonObject("data").get("id").asString
        }
        fun avatars(home: AppCompatActivity) = home.supportFragmentManager.fragments.single { !it.isHidden }.requireView().findViewById<RecyclerView>(R.id.rv_tribe)!!
        // Maps each shown child to its adapter position and reads the TribeMsg id, so the list
        // reflects the displayed order rather than child creation order.
        fun shown(list: RecyclerView) = (0 until list.childCount).map { (list.adapter as BaseQuickAdapter<*, *>).items[list.getChildAdapterPosition(list.getChildAt(it))].let { c -> (c as TribeMsg).id } }
        val list = avatars(openHome())
        // Newest first: Chess, created second, is listed above Go.
        waitUntil("the newest club first") { shown(list) == listOf(chess, go) }
        val top = list.getChildAt(0)
        val x = top.width / 2f
        // The gesture starts at the centre of the top avatar.
        val y = top.top + top.height / 2f
        val downTime = SystemClock.uptimeMillis()
        // Every event shares one downTime so they form a single gesture; each event is recycled
        // after dispatch.
        fun touch(action: Int, dy: Float) = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y + dy, 0).also { list.dispatchTouchEvent(it) }.recycle()
        touch(MotionEvent.ACTION_DOWN, 0f)
        // Holding past the long-press timeout by 100 ms lets the long press pick the avatar up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100L))
        (1..6).forEach { touch(MotionEvent.ACTION_MOVE, it * top.height / 4f); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
        touch(MotionEvent.ACTION_UP, 1.5f * top.height)
        // Copies the user's saved order under its own lock, since it can be written off the test
        // thread; the expected order is Go then Chess.
        waitUntil("the order saved") { TribeRoutes.order[ann.userId]?.let { synchronized(it) { it.toList() } } == listOf(go, chess) }
        waitUntil("the tab shows it") { shown(list) == listOf(go, chess) }
        // A fresh home reloads the column, so the order must come from what was saved.
        val again = avatars(openHome())
        waitUntil("shown on the next visit") { shown(again) == listOf(go, chess) }
    }
}
