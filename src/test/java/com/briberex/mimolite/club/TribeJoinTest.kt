/*
 * Drives joining a verified club through the info page. Before each test, "owner" creates the club
 * and marks it for verification, and "ann" is stored as the app's user_id. scannedInvite fetches a
 * share code of a given qrcode_type from the owner, feeds its invite URL to the home's scan
 * result, builds the info page the home starts, and taps join. Tests then check membership through
 * getClubInfo's in_club, pending requests on TribeRoutes.clubs, the owner's notices and the tab's
 * avatar column. The last test drives the two view models directly without a code.
 */
package com.briberex.mimolite.club

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import backend.waitUntil
import com.briberex.mimolite.club.ui.TribeInfoActivity
import com.briberex.mimolite.common.applink.AppLinkStrategy
import com.briberex.mimolite.message.ui.home.HomeActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import social.cyberflow.zapry.R
import java.time.Duration
import backend.BackendRule
import backend.laidOut
import android.widget.EditText
import com.briberex.mimolite.message.AppWay
import com.briberex.mimolite.message.chat.ChatLogin
import com.briberex.mimolite.message.manager.IMManager
import com.briberex.mimolite.message.ui.chat.NotifyTribeActivity
import org.junit.After
import backend.TribeRoutes
import com.briberex.mimolite.club.viewmodel.TribeInfoViewModel
import com.briberex.mimolite.club.viewmodel.TribeViewModel
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ConfigPreference

/**
 * Tribe info and join as the info page drives it: the share code it was opened with (here from a scanned
 * invite, from home) is checked (a Fast code that has not expired joins at once), then the join request
 * goes out; the backend records it. A Normal code's request waits for the owner, who approves it from his tribe notices.
 */
@RunWith(RobolectricTestRunner::class)
class TribeJoinTest {

    @get:Rule
    val backend = BackendRule()

    private lateinit var clubId: String

    /**
     * Calls TribeRoutes.handle directly as uid and parses the JSON reply.
     */
    private fun call(path: String, uid: String, vararg fields: Pair<String, String>) =
        JsonParser.parseString(TribeRoutes.handle(path, mapOf(*fields), uid)).asJsonObject

    /**
     * Reads in_club from the club info as uid sees it; the tests take 1 as a member and 0 as not
     * one.
     */
    private fun inClub(uid: String) =
        call("/club/getClubInfo", uid, "tb_mid" to clubId).getAsJsonObject("data").get("in_club").asInt

    /** Runs the main looper until [done] holds (the app's calls answer on OkHttp threads). */
    private fun waitFor(done: () -> Boolean) {
        // At most 200 rounds with 25 ms sleeps, about five seconds. It returns quietly if done
        // never holds, leaving the caller's assertion to fail.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
    }

    @After
    fun logout() = IMManager.instance.api.logout()

    @Before
    fun verifiedClub() {
        clubId = call("/club/create", "owner", "name" to "Chess", "type" to "1").getAsJsonObject("data").get("id").asString
        // Sets is_verify to "1" on the club before any invite is made.
        call("/club/update", "owner", "tb_mid" to clubId, "is_verify" to "1")
        ConfigPreference.put("user_id", "ann", false)
    }

    /** Home -> tribe tab (no club yet: its home page) -> scan -> the invite of the owner's code of [qrType] -> the club's info page. */
    private fun scannedInvite(qrType: String): Pair<HomeActivity, TribeInfoActivity> {
        // Asks as the owner for a fresh share code of type "2" with the given qrcode_type, and
        // keeps the code from the reply.
        val code = call("/club/share", "owner", "type" to "2", "ouid" to "owner", "tb_mid" to clubId,
            "qrcode_type" to qrType, "is_fresh" to "1").getAsJsonObject("data").get("code").asString
        val start = Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java).putExtra(HomeActivity.EXTRA_INITIAL_TAB_INDEX, 1)
        val home = Robolectric.buildActivity(HomeActivity::class.java, start).setup().get()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        waitUntil("scan button") { home.findViewById<View>(R.id.iv_tribe_scan) != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        home.findViewById<View>(R.id.iv_tribe_scan).performClick()
        val scan = shadowOf(home).nextStartedActivityForResult
        shadowOf(home).receiveResult(scan.intent, Activity.RESULT_OK,
            Intent().putExtra("codedContent", AppLinkStrategy.Tribe.generateUrl(code, "en", clubId)))
        // Peeks, so the intent stays queued for the build that follows.
        waitUntil("the club's info page") { shadowOf(home).peekNextStartedActivity()?.component?.className == TribeInfoActivity::class.java.name }
        val info = Robolectric.buildActivity(TribeInfoActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        waitUntil("club shown") { info.findViewById<TextView>(R.id.tv_tribe_name).text.toString() == "Chess" }
        // Idles 600 ms before tapping join.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        info.findViewById<View>(R.id.btn_join_tribe).performClick()
        return home to info
    }

    @Test
    fun aScannedFastInviteOpensTheClubWhichJoinsAtOnce() {
        // Per the test name and class doc, qrcode_type "1" is the Fast code: ann becomes a member
        // with no request dialog.
        val (home, _) = scannedInvite("1")
        waitUntil("joined") { inClub("ann") == 1 }
        val avatars = home.supportFragmentManager.fragments.single { !it.isHidden }.requireView().findViewById<RecyclerView>(R.id.rv_tribe)!!
        waitUntil("the club in the tab's column") { avatars.childCount == 1 }
    }

    @Test
    fun aNormalInvitesRequestWaitsForTheOwnerWhoApprovesIt() {
        val (_, shown) = scannedInvite("0")
        // The Normal code "0" leads to the request dialog instead.
        waitUntil("the request dialog") { shown.supportFragmentManager.findFragmentByTag("join_tribe_dialog")?.view != null }
        // the page is rebuilt from its saved state (a rotation) with the dialog up: the dialog comes back
        val state = Bundle().also { InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(shown, it) }
        // A new page is built from the same intent and the saved bundle, as a rotation would do.
        val info = Robolectric.buildActivity(TribeInfoActivity::class.java, shown.intent).setup(state).get()
        waitUntil("the request dialog again") { info.supportFragmentManager.findFragmentByTag("join_tribe_dialog")?.view != null }
        val request = info.supportFragmentManager.findFragmentByTag("join_tribe_dialog")!!.requireView()
        request.findViewById<EditText>(R.id.edt_content).setText("let me in")
        request.findViewById<View>(R.id.btn_ensure).performClick()
        // Pending requests are keyed by uid and hold the request text.
        waitUntil("the request at the club") { TribeRoutes.clubs[clubId]!!.pending["ann"] == "let me in" }
        // The request alone does not make ann a member.
        assertEquals(0, inClub("ann"))

        // the server tells the owner (its tribe notice); he opens it from his chats tab and approves
        ChatLogin.loginAs("owner")
        val home = AppWay.home()
        val notices = RuntimeEnvironment.getApplication().getString(R.string.tribe_manager_notify)
        val chats = home.findViewById<RecyclerView>(R.id.rv_conversation_list)
        fun noticesRow() = (0 until chats.childCount).map { chats.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.tv_name)?.text?.toString() == notices }
        waitUntil("the tribe notices row") { chats.laidOut(); noticesRow() != null }
        noticesRow()!!.performClick()
        // The notices page is the activity the home started from the row tap.
        val list = AppWay.next<NotifyTribeActivity>(home).findViewById<RecyclerView>(R.id.recyclerview).laidOut()
        assertEquals("let me in", list.getChildAt(0).findViewById<TextView>(R.id.content_tv).text.toString())
        // The first notice's blue button approves ann.
        list.getChildAt(0).findViewById<View>(R.id.blue_btn).performClick()
        waitUntil("ann admitted") { inClub("ann") == 1 }
    }

    /** The applicant waits on his tribe tab; once the owner approves his request, the club shows in the tab's column. */
    @Test
    fun anApprovedRequestListsTheClubInTheApplicantsTab() {
        // Here the chat user is "applicant-jo", and that is the id the pending request is keyed by
        // below.
        ChatLogin.loginAs("applicant-jo")
        val (home, info) = scannedInvite("0")
        waitUntil("the request dialog") { info.supportFragmentManager.findFragmentByTag("join_tribe_dialog")?.view != null }
        info.supportFragmentManager.findFragmentByTag("join_tribe_dialog")!!.requireView().findViewById<View>(R.id.btn_ensure).performClick()
        waitUntil("the request at the club") { TribeRoutes.clubs[clubId]!!.pending.containsKey("applicant-jo") }
        val avatars = home.supportFragmentManager.fragments.single { !it.isHidden }.requireView().findViewById<RecyclerView>(R.id.rv_tribe)!!
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // Before approval, the applicant's column stays empty.
        assertEquals(0, avatars.childCount)
        // The owner approves the request by calling the audit route directly with PASS.
        call("/club/audit", "owner", "tb_mid" to clubId, "ouid" to "applicant-jo", "is_pass" to "PASS")
        waitUntil("the club in the tab's column") { avatars.laidOut().childCount == 1 }
    }

    @Test
    fun withoutACodeAVerifiedClubOnlyTakesTheRequest() {
        // "000000" was never issued, so the check must fail.
        val checked = TribeViewModel().checkShareCode("000000")
        waitFor { checked.value != null }
        assertFalse(checked.value!!.isSuccess)

        val join = TribeInfoViewModel()
        // The request is sent with an empty share code.
        join.applyForJoinTribe(clubId, "let me in", "")
        waitFor { join._applyJoin.value != null }
        // isPass being null or false both count as not passed.
        assertFalse(join._applyJoin.value!!.isPass == true)
        assertEquals(0, inClub("ann"))
    }
}
