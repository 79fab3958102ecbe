package com.briberex.mimolite.message

import android.widget.TextView
import backend.BackendRule
import backend.BackendServer
import backend.ImRoutes
import backend.waitUntil
import com.briberex.mimolite.message.chat.ChatLogin
import com.briberex.mimolite.message.manager.CallManager
import com.briberex.mimolite.message.manager.CallManager.RCCallStatus
import com.briberex.mimolite.message.manager.IMManager
import com.briberex.mimolite.message.ui.voip.SingleCallActivity
import com.briberex.mimolite.sdk.im.CustomMsgEvent
import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.chat.EMMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import social.cyberflow.zapry.R

/** 1:1 voice call: a call invite arriving while the app shows home opens the call screen with answer/decline; declining rejects the channel. */
@RunWith(RobolectricTestRunner::class)
class VoiceCallTest {
    @get:Rule val backend = BackendRule()

    @After
    fun logout() = IMManager.instance.api.logout()

    @Test
    fun incomingCallShowsTheInviteAndDecliningRejectsTheChannel() {
        val app = RuntimeEnvironment.getApplication()
        ChatLogin.loginAs("vc-ann")
        AppWay.home()
        val invite = EMMessage.createReceiveMessage(EMMessage.Type.CUSTOM).apply {
            addBody(EMCustomMessageBody(CustomMsgEvent.TYPE_CALL_REMOTE_CALL_INCOMING.event)); from = "vc-bob"; to = "vc-ann"
            mapOf("channelId" to "ch-1", "targetId" to "vc-bob", "targetName" to "Bob", "targetAvatar" to "").forEach { (k, v) -> setAttribute(k, v) }
        }
        ImRoutes.post("vc-ann", ImRoutes.Envelope(ImRoutes.Kind.MESSAGE, invite, "vc-bob"))
        var opened: android.content.Intent? = null
        waitUntil("the call screen") {
            opened = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == SingleCallActivity::class.java.name }
            opened != null
        }
        val page = Robolectric.buildActivity(SingleCallActivity::class.java, opened).setup().get()
        assertEquals(page.getString(R.string.voicecall_page_invite_call),
            page.findViewById<TextView>(R.id.rc_voip_call_remind_info)!!.text.toString())

        page.findViewById<TextView>(R.id.bottom_hang_up_coming_btn)!!.performClick()
        waitUntil("reject sent") { BackendServer.requestsTo("/imservice/v1/VoiceReject").isNotEmpty() }
        assertEquals(RCCallStatus.RCCallHangup, CallManager.getInstance().callStatus)
    }
}
