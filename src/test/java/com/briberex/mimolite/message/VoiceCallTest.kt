package com.briberex.mimolite.message

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import backend.BackendServer
import backend.ImRoutes
import backend.AccountRoutes
import backend.ContactRoutes
import backend.sendText
import backend.waitUntil
import com.briberex.mimolite.message.chat.ChatLogin
import com.briberex.mimolite.message.manager.CallManager
import com.briberex.mimolite.message.manager.IMManager
import com.briberex.mimolite.message.manager.CallManager.RCCallStatus
import com.briberex.mimolite.message.ui.chat.InputExtendPanelTag
import com.briberex.mimolite.message.ui.voip.SingleCallActivity
import com.hyphenate.chat.EMCustomMessageBody
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.RtcEngine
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
import org.robolectric.Shadows.shadowOf
import social.cyberflow.zapry.R
import java.time.Duration

/** 1:1 voice call between ann (the app) and bob (his phone: the backend and the call engine): placed from a chat, answered, declined. */
@RunWith(RobolectricTestRunner::class)
class VoiceCallTest {
    @get:Rule val backend = BackendRule()
    private val app = RuntimeEnvironment.getApplication()
    private val ann by lazy { AccountRoutes.addAccount("ann", "", "Ann") }
    private val bob by lazy { AccountRoutes.addAccount("bob", "", "Bob") }

    @After
    fun logout() {
        // the call ends before the next test (the app takes one call at a time)
        CallManager.getInstance().hangupFromLocal()
        shadowOf(Looper.getMainLooper()).idle()
        CallManager.getInstance().release()
        IMManager.instance.api.logout()
    }

    /** What bob's phone asks the backend. */
    private fun bobAsks(path: String, vararg params: Pair<String, String>) =
        BackendServer.handlerOf(path)!!.handle(BackendServer.Request("POST", path, mapOf("user_id" to bob.userId, *params), "", emptyMap()))

    /** Bob's phone joins the call's channel; true once it hears ann there. */
    private fun bobJoins(channel: String): () -> Boolean {
        var heard = false
        RtcEngine.create(app, "", object : IRtcEngineEventHandler() { override fun onUserJoined(uid: Int, elapsed: Int) { heard = true } })
            .joinChannel("", channel, "", bob.userId.toInt())
        return { heard }
    }

    /** The events (s_100xx) the IM server handed [user] for calls. */
    private fun callEventsTo(user: String) = synchronized(ImRoutes.accepted) { ImRoutes.accepted.filter { it.to == user } }.mapNotNull { (it.body as? EMCustomMessageBody)?.event() }

    /** Bob calls ann while she is on home: the invite arrives over IM and opens the incoming-call screen. */
    private fun bobCallsAnn(): SingleCallActivity {
        ChatLogin.loginAs(ann.userId)
        AppWay.home()
        bobAsks("/imservice/v1/VoiceCall", "im_id" to ann.userId, "ouid" to ann.userId, "type" to "1")
        var opened: android.content.Intent? = null
        waitUntil("the call screen") {
            opened = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == SingleCallActivity::class.java.name }
            opened != null
        }
        val page = Robolectric.buildActivity(SingleCallActivity::class.java, opened).setup().get()
        assertEquals("Bob", page.findViewById<TextView>(R.id.rc_voip_user_name).text.toString())
        assertEquals(page.getString(R.string.voicecall_page_invite_call), page.findViewById<TextView>(R.id.rc_voip_call_remind_info).text.toString())
        return page
    }

    /** The screen shows the call connected: no reminder, the in-call bar with its hang-up button; it stays open. */
    private fun assertConnected(page: SingleCallActivity) {
        waitUntil("the call connected") { CallManager.getInstance().callStatus == RCCallStatus.RCCallActive && page.findViewById<View>(R.id.bottom_hang_up_btn) != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("", page.findViewById<TextView>(R.id.rc_voip_call_remind_info).text.toString())
        assertFalse(page.isFinishing)
    }

    @Test
    fun decliningAnIncomingCallEndsItAndTellsTheCaller() {
        val page = bobCallsAnn()
        page.findViewById<TextView>(R.id.bottom_hang_up_coming_btn).performClick()
        waitUntil("bob told of the decline") { "s_10017" in callEventsTo(bob.userId) }
        assertEquals("ended", ContactRoutes.calls.values.single().state)
        assertEquals(RCCallStatus.RCCallHangup, CallManager.getInstance().callStatus)
    }

    @Test
    fun answeringAnIncomingCallConnectsBothSides() {
        val page = bobCallsAnn()
        val bobHearsAnn = bobJoins(ContactRoutes.calls.values.single().channelId)
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        page.findViewById<TextView>(R.id.rc_voip_call_answer_btn).performClick()
        assertConnected(page)
        waitUntil("bob hears ann") { bobHearsAnn() }
        assertEquals("active", ContactRoutes.calls.values.single().state)
    }

    @Test
    fun aCallPlacedFromAChatReachesThePeerWhoAnswers() {
        sendText(bob.userId, ann.userId, "call me?")
        ChatLogin.loginAs(ann.userId)
        // home -> chats tab -> bob's chat (the chat takes its name from the row: tapped once the row is named) -> "more" -> voice call
        val home = AppWay.home()
        val rows = home.findViewById<RecyclerView>(R.id.rv_conversation_list)
        waitUntil("bob's named row") {
            rows.measure(0, 0); rows.layout(0, 0, 1080, 2000)
            (0 until rows.childCount).any { rows.getChildAt(it).findViewById<TextView>(R.id.tv_name)?.text?.toString() == "Bob" }
        }
        val chat = AppWay.chat(home, "call me?")
        chat.findViewById<View>(R.id.extend_btn).performClick()
        chat.window.decorView.findViewWithTag<View>(InputExtendPanelTag.AudioCall).performClick()
        val page = AppWay.next<SingleCallActivity>(chat)
        assertEquals("Bob", page.findViewById<TextView>(R.id.rc_voip_user_name).text.toString())

        // the invite reaches bob's phone over IM; he answers and joins the channel
        waitUntil("bob's invite") { "s_10020" in callEventsTo(bob.userId) }
        val channel = ImRoutes.accepted.last { it.to == bob.userId }.getStringAttribute("channelId")
        assertTrue(bobAsks("/imservice/v1/VoiceAccept", "c_id" to channel).body.contains("\"iRet\":1"))
        val bobHearsAnn = bobJoins(channel)
        assertConnected(page)
        waitUntil("bob hears ann") { bobHearsAnn() }

        // bob hangs up: ann's chat shows the call's record line with its length as the call screen counts it (mm:ss)
        assertTrue(bobAsks("/imservice/v1/VoiceHangup", "c_id" to channel).body.contains("\"iRet\":1"))
        val ended = Regex(Regex.escape(chat.getString(R.string.voicecall_chatpage_ended)) + " \\d\\d:\\d\\d")
        fun texts(v: View): List<String> = when (v) {
            is TextView -> listOf(v.text.toString())
            is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }
        waitUntil("the record line") { texts(chat.window.decorView).any { ended.matches(it) } }
    }
}
