package com.briberex.mimolite.message

import android.os.Looper
import android.widget.TextView
import backend.BackendRule
import backend.BackendServer
import backend.waitUntil
import com.briberex.mimolite.message.manager.CallManager
import com.briberex.mimolite.message.manager.CallManager.RCCallStatus
import com.briberex.mimolite.message.ui.voip.SingleCallActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import social.cyberflow.zapry.R

/** 1:1 voice call: an incoming call opens the call screen with answer/decline; declining rejects the channel. */
@RunWith(RobolectricTestRunner::class)
class VoiceCallTest {
    @get:Rule val backend = BackendRule()

    @Test
    fun incomingCallShowsTheInviteAndDecliningRejectsTheChannel() {
        val calls = CallManager.getInstance()
        calls.tryStartCall("7", "Bob", null, "ch-1", false)
        val app = RuntimeEnvironment.getApplication()
        SingleCallActivity.SingleCallLauncher.start(app)
        val page = Robolectric.buildActivity(SingleCallActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertEquals(page.getString(R.string.voicecall_page_invite_call),
            page.findViewById<TextView>(R.id.rc_voip_call_remind_info)!!.text.toString())

        page.findViewById<TextView>(R.id.bottom_hang_up_coming_btn)!!.performClick()
        waitUntil("reject sent") { BackendServer.requestsTo("/imservice/v1/VoiceReject").isNotEmpty() }
        assertEquals(RCCallStatus.RCCallHangup, calls.callStatus)
    }
}
