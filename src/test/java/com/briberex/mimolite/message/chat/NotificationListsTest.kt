/*
 * In each test the server delivers one custom system notice, the receiver logs in, and the
 * matching list page is opened from home's chats tab. deliverAndLogin sends the notice before
 * login, so it is already waiting. openFromChats waits until the tab shows that single row, taps
 * it, checks which page was started and builds that page from the started intent. rows lays out
 * the page's list so its first row can be read. The tribe test first creates a club and a join
 * request through TribeRoutes, then approves the request from the list and reads the club's
 * membership back.
 */
package com.briberex.mimolite.message.chat

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import backend.TribeRoutes
import backend.sendCustom
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.message.manager.IMManager
import com.briberex.mimolite.message.ui.chat.NotifyCommunityActivity
import com.briberex.mimolite.message.ui.chat.NotifyPayActivity
import com.briberex.mimolite.message.ui.chat.NotifyTribeActivity
import com.briberex.mimolite.message.AppWay
import com.briberex.mimolite.sdk.im.CustomMsgEvent
import com.google.gson.JsonParser
import org.junit.After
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

/**
 * The system conversations of the chats tab: a notice the IM server delivers shows as a row; tapping the row
 * opens its list (payments, tribe notices, community notices) with the notice in it.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationListsTest {
    @get:Rule
    val backend = BackendRule()

    /**
     * A getter, so each use reads the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun logout() = IMManager.instance.api.logout()

    /** The server delivers a system notice [event] with [params] from [sysId] to [user], who then logs in. */
    private fun deliverAndLogin(user: String, sysId: String, event: CustomMsgEvent, params: Map<String, String>) {
        // Sent first, so the notice is already waiting at the server when the user logs in.
        sendCustom(sysId, user, event, params)
        ChatLogin.loginAs(user)
    }

    /** Opens home's chats tab, taps its one row (named [rowName]) and builds the page it starts. */
    private fun <T : android.app.Activity> openFromChats(rowName: String, page: Class<T>): T {
        val home = AppWay.home()
        val list = home.findViewById<RecyclerView>(R.id.rv_conversation_list)
        // Requires exactly one row, so the notice must have made its own conversation and nothing
        // else may be on the tab. Each poll lays the list out again to bind newly loaded rows.
        ChatLogin.waitFor("the $rowName row") {
            list.measure(0, 0); list.layout(0, 0, 1080, 2000)
            list.childCount == 1 && list.getChildAt(0).findViewById<TextView>(R.id.tv_name).text.toString() == rowName
        }
        val row = list.getChildAt(0)
        row.performClick()
        // Takes the latest started intent recorded for the app and checks that it targets [page]
        // before building that page from it.
        val started: Intent = shadowOf(app).nextStartedActivity
        assertEquals(page.name, started.component?.className)
        // setup drives the page through create, start and resume with the started intent.
        return Robolectric.buildActivity(page, started).setup().get()
    }

    /**
     * Laid out at 1080x2000 on each call, so the rows the adapter has by then are bound and
     * readable.
     */
    private fun rows(page: android.app.Activity): RecyclerView = page.findViewById<RecyclerView>(R.id.recyclerview).apply {
        measure(0, 0); layout(0, 0, 1080, 2000)
    }

    @Test
    fun paymentNoticeOpensInThePaymentList() {
        // The payment row reads these params: the title shows as the notice type, amount 5 is
        // shown as "+5", and the token shows as the currency.
        deliverAndLogin("pia", "sys_1003", CustomMsgEvent.TYPE_NOTIFY_RN_TRANSACTION,
            mapOf("title" to "Transfer received", "amount" to "5", "token" to "USDT", "type" to "1", "chainId" to "56"))

        val page = openFromChats(app.getString(R.string.message_notification_pay), NotifyPayActivity::class.java)
        val row = rows(page).getChildAt(0)
        assertEquals("Transfer received", row.findViewById<TextView>(R.id.tv_notify_type).text.toString())
        assertEquals("+5", row.findViewById<TextView>(R.id.tv_amount).text.toString())
        assertEquals("USDT", row.findViewById<TextView>(R.id.tv_amount_currency).text.toString())
        // the same page answers the route the generated message table names
        ARouter.getInstance().build("/message/PayNotificationActivity").navigation(app)
        assertEquals(NotifyPayActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun tribeJoinRequestIsApprovedFromTheTribeList() {
        // Calls the tribe routes directly as user [uid] and parses the JSON reply, without going
        // through the app's UI.
        fun call(path: String, uid: String, vararg f: Pair<String, String>) =
            JsonParser.parseString(TribeRoutes.handle(path, mapOf(*f), uid)).asJsonObject
        // Creates tara's club and takes its id from data.id. The later calls address the club by
        // that id as tb_mid.
        val club = call("/club/create", "tara", "name" to "Chess", "type" to "1").getAsJsonObject("data").get("id").asString
        // Setting is_verify to 1 makes the club hold omar's application as a request instead of
        // admitting him at once.
        call("/club/update", "tara", "tb_mid" to club, "is_verify" to "1")
        call("/club/apply", "omar", "tb_mid" to club, "content" to "let me in")
        // The notice names the same club and applicant as the stored request, so acting on the row
        // acts on that request.
        deliverAndLogin("tara", "sys_1000", CustomMsgEvent.TYPE_NOTIFY_TRIBE_JOIN_RQ, mapOf("tb_mid" to club, "s_name" to "Chess",
            "nick" to "omar", "content" to "let me in", "msg_id" to "m1", "handle" to "0", "ouid" to "omar"))

        val page = openFromChats(app.getString(R.string.tribe_manager_notify), NotifyTribeActivity::class.java)
        val row = rows(page).getChildAt(0)
        assertEquals("let me in", row.findViewById<TextView>(R.id.content_tv).text.toString())
        // The approve tap reaches the server asynchronously, so the checks below wait instead of
        // asserting at once.
        row.findViewById<View>(R.id.blue_btn).performClick()

        // Reads the club info as omar: in_club is 1 once he is a member.
        val inClub = { call("/club/getClubInfo", "omar", "tb_mid" to club).getAsJsonObject("data").get("in_club").asInt }
        ChatLogin.waitFor("omar admitted") { inClub() == 1 }
        // After the answer, the row shows its operate text, which must then read the approved
        // string.
        ChatLogin.waitFor("the answer shown") {
            rows(page).getChildAt(0).findViewById<TextView>(R.id.tv_operate_notify).visibility == View.VISIBLE
        }
        assertEquals(app.getString(R.string.tribe_info_approved),
            rows(page).getChildAt(0).findViewById<TextView>(R.id.tv_operate_notify).text.toString())
    }

    @Test
    fun communityCommentOpensInTheCommunityList() {
        deliverAndLogin("cora", "sys_1001", CustomMsgEvent.TYPE_NOTIFY_TOPIC, mapOf("postId" to "7", "publisherName" to "omar",
            "publisherId" to "omar", "content" to "nice shot", "type" to "1"))

        // The row name comes from the app's strings, so it matches whatever text the tab shows for
        // the interactive messages.
        val page = openFromChats(app.getString(R.string.community_interactive_msg), NotifyCommunityActivity::class.java)
        val row = rows(page).getChildAt(0)
        assertEquals("omar", row.findViewById<TextView>(R.id.user_tv).text.toString())
        assertEquals("nice shot", row.findViewById<TextView>(R.id.content_span_tv).text.toString())
        // The row for this post must show its media area.
        assertTrue(row.findViewById<View>(R.id.media_fl).visibility == View.VISIBLE)
    }
}
