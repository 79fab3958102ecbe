/*
 * Drives a card forward end to end. Omar's text to nora creates a recent chat. The message service
 * then starts the chat picker for a result. The test builds that picker from the captured intent,
 * taps Omar's row and confirms the share dialog, then hands the picker's result back to home. The
 * steps must run in this order, because the picker has a result only after the dialog is
 * confirmed, and the card is awaited at the IM server only after home receives it.
 */
package com.briberex.mimolite.message.chat

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import backend.ImRoutes
import backend.AccountRoutes
import backend.sendText
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.message.manager.IMManager
import com.briberex.mimolite.common.component.service.MessageComponentService
import com.briberex.mimolite.message.ui.contact.MsgTargetSelectActivity
import com.briberex.mimolite.message.AppWay
import com.hyphenate.chat.EMCustomMessageBody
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

/** Forwarding a card: the chat picker lists the recent chats; the picked chat gets the card through the IM server. */
@RunWith(RobolectricTestRunner::class)
class ForwardToChatTest {
    @get:Rule
    val backend = BackendRule()

    /**
     * Logs the IM session out after each test, so the next test's login starts without a session.
     */
    @After
    fun logout() = IMManager.instance.api.logout()

    @Test
    fun aTribeCardForwardedToARecentChatReachesThatChat() {
        // The nickname matters: the picker row is found by the text "Omar", not by his id.
        val omar = AccountRoutes.addAccount("omar", "pw", nick = "Omar").userId
        // Omar's text to nora is what puts his chat in nora's recent list before she logs in.
        sendText(omar, "nora", "hi nora")
        ChatLogin.loginAs("nora")
        // Waits for Omar's profile, so the picker can show his nickname when it loads.
        ChatLogin.waitFor("omar's profile") { IMManager.instance.api.userManager().getUserInfo(omar) != null }

        val home = AppWay.home()
        // a club's "share to friends" asks the message service (the club panel's dispatcher is out of the build)
        ARouter.getInstance().navigation(MessageComponentService::class.java)
            .forwardTribeNameCard(home.supportFragmentManager, "Hikers", "t1", "", "weekend walks", "HK01") {}
        // Runs the queued main-looper work so the forward fragment gets to start the picker.
        shadowOf(Looper.getMainLooper()).idle()

        // the picker, as the forward fragment opened it
        val request = shadowOf(home).nextStartedActivityForResult
        assertEquals(MsgTargetSelectActivity::class.java.name, request.intent.component!!.className)
        // Built from the very intent home started, so the extras from the forward call reach the
        // picker.
        val picker = Robolectric.buildActivity(MsgTargetSelectActivity::class.java, request.intent).setup().get()
        val list = picker.findViewById<RecyclerView>(R.id.rv_recent_chat)
        fun row(name: String) = (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.tv_name)?.text?.toString() == name }
        // A RecyclerView has no children until it is measured and laid out, so each poll lays it
        // out at 1080x2000 to bind the rows loaded so far.
        ChatLogin.waitFor("omar's chat in the picker") { list.measure(0, 0); list.layout(0, 0, 1080, 2000); row("Omar") != null }
        row("Omar")!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The confirm dialog lives in the child fragment manager of the picker's first fragment,
        // under the tag ShareToChatDialog.
        val dialog = picker.supportFragmentManager.fragments.first().childFragmentManager.findFragmentByTag("ShareToChatDialog") as DialogFragment
        dialog.requireView().findViewById<TextView>(R.id.confirm_tv).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(picker.isFinishing)

        // Robolectric does not deliver activity results on its own, so the picker's result code
        // and intent are passed to home here.
        shadowOf(home).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        ChatLogin.waitFor("the card at the IM server") { ImRoutes.pending(omar) == 1 }
        // drain empties Omar's queue, and single() fails if more than one message came.
        val card = ImRoutes.drain(omar).single().message
        assertEquals("nora", card.from)
        assertTrue((card.body as EMCustomMessageBody).params.toString().contains("Hikers"))
    }
}
