/*
 * Drives the crypto-box send screen and the balance screens its "more" menu opens, plus the chat
 * and club-room path that reaches the send screen. Each test starts in signIn, which points
 * ARouter's context at the current application, signs Ann in with a pay password and credits her
 * 10 on chain 5000005. Each screen is built with Robolectric from the intent the previous screen
 * started, so a path reads as route, then send screen, then menu row, then the next activity.
 * Payments go through pay, which fills the PaymentAuthDialog found by tag in the fragment manager
 * it is given. The recharge test passes the page fragment's child manager, and the others pass the
 * activity's own. WalletRoutes holds the envelopes, withdrawals, logs and balances that the
 * assertions read.
 */
package com.briberex.mimolite.redenvelope

import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import backend.BackendRule
import backend.AccountRoutes
import backend.signIn
import backend.WalletRoutes
import backend.TribeRoutes
import backend.laidOut
import com.briberex.mimolite.club.ClubWay
import com.briberex.mimolite.message.chat.ChatLogin
import com.briberex.mimolite.message.manager.IMManager
import com.briberex.mimolite.message.ui.chat.ConversationActivity
import com.briberex.mimolite.message.ui.chat.InputExtendPanelTag
import com.google.gson.JsonParser
import backend.waitUntil
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.common.component.service.ChainService
import com.briberex.mimolite.redenvelope.ui.BalanceLogActivity
import com.briberex.mimolite.redenvelope.ui.MyBalanceActivity
import com.briberex.mimolite.redenvelope.ui.recharge.DetailsActivity
import com.briberex.mimolite.redenvelope.ui.recharge.RechargeWithdrawActivity
import com.briberex.mimolite.redenvelope.ui.redenvelope.SendRedEnvelopeActivity
import com.briberex.mimolite.redenvelope.ui.redenvelope.SentRecordActivity
import java.math.BigDecimal
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.web3j.crypto.Credentials
import org.web3j.crypto.Keys
import org.web3j.utils.Convert
import social.cyberflow.zapry.R

/** Sending a crypto box from a chat, and the balance -> recharge / withdraw -> log -> record detail chains beside it; all pass the pay-password check. */
@RunWith(RobolectricTestRunner::class)
class SendRedEnvelopeTest {
    @get:Rule val backend = BackendRule()
    /**
     * Set in signIn before every test.
     */
    private lateinit var me: AccountRoutes.Account

    @Before
    fun signIn() {
        // ARouter keeps the context of the first Application it was started with; each test has a new one
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, RuntimeEnvironment.getApplication())
        // The account is created with the pay password that pay() must later match, and profile =
        // true is passed with its session.
        me = signIn(AccountRoutes.addAccount("ann@example.com", "paypw1", nick = "Ann"), "s-ann", profile = true)
        // Every test starts from a pocket-money balance of 10.
        WalletRoutes.credit(me.userId, "5000005", "", BigDecimal("10"))
    }

    /** The send screen as the chat's crypto box entry opens it (route, private chat with bob). */
    private fun openSendScreen(): SendRedEnvelopeActivity {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // navigation(host) starts the screen from host; Robolectric records the intent, and the
        // send screen is built from it. enter_type 3 and im_id bob make it a private chat with
        // bob.
        ARouter.getInstance().build("/redEnvelope/RedEnvelopeActivity").withInt("enter_type", 3).withString("im_id", "bob").navigation(host)
        val send = Robolectric.buildActivity(SendRedEnvelopeActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // The screen is ready once the token shows ALG.
        waitUntil("token shown") { send.findViewById<TextView>(R.id.tv_currency).text.toString() == "ALG" }
        return send
    }

    /** Picks [row] of the bottom menu the screen just opened. */
    private fun pickMenuRow(row: Int) {
        // The latest dialog is the bottom menu, and its content's first child holds the rows in
        // order: row 0 opens my balance and row 1 the sent records, as used below.
        val content = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content)
        (content.getChildAt(0) as ViewGroup).getChildAt(row).performClick()
    }

    /** Answers the payment dialog with [password]. */
    private fun pay(screen: FragmentManager, password: String) {
        waitUntil("payment dialog") { screen.findFragmentByTag("PaymentAuthDialog") != null }
        // The fragment's dialog is an AlertDialog, so its positive button can be clicked directly.
        val dialog = (screen.findFragmentByTag("PaymentAuthDialog") as DialogFragment).dialog as AlertDialog
        dialog.findViewById<EditText>(R.id.et_pwd).setText(password)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun aCryptoBoxIsRefusedBeyondTheBalanceThenSentAfterThePasswordAndListedInSentRecords() {
        val send = openSendScreen()
        // the amount starts empty, showing what to enter
        val amount = send.findViewById<EditText>(R.id.et_amount)
        // The amount is empty and shows the enter-amount hint.
        assertEquals("" to send.getString(R.string.im_crypto_box_enter_amount), amount.text.toString() to amount.hint.toString())
        send.findViewById<EditText>(R.id.et_number).setText("1")
        // 20 is more than the balance of 10.
        send.findViewById<EditText>(R.id.et_amount).setText("20")
        val hint = send.findViewById<TextView>(R.id.tv_balance_hint)
        // The hint shows as soon as the text changes, before any submit.
        assertEquals(View.VISIBLE to "Insufficient balance", hint.visibility to hint.text.toString())
        send.findViewById<View>(R.id.btn_submit).performClick()
        assertEquals("Insufficient balance", ShadowToast.getTextOfLatestToast().toString())
        // A refused submit shows a toast and never opens the payment dialog.
        assertNull(send.supportFragmentManager.findFragmentByTag("PaymentAuthDialog"))

        send.findViewById<EditText>(R.id.et_amount).setText("2.5")
        // 2.5 is within the balance, so the hint hides.
        assertEquals(View.GONE, hint.visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) // clicks closer together count as one
        send.findViewById<View>(R.id.btn_submit).performClick()
        pay(send.supportFragmentManager, "wrong1")
        // A wrong password shows the password error toast.
        waitUntil("password refused") { ShadowToast.getTextOfLatestToast()?.toString() == send.getString(R.string.biometric_error_password) }
        // A refused password creates no envelope.
        assertTrue(WalletRoutes.envelopes.isEmpty())
        pay(send.supportFragmentManager, "paypw1")
        waitUntil("sent") { send.isFinishing }
        // A box that is sent finishes the screen with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(send).resultCode)
        val box = WalletRoutes.envelopes.values.single()
        assertEquals(listOf("bob", "2.5", "1"), listOf(box.imId, box.total.stripTrailingZeros().toPlainString(), box.num.toString()))
        // 10 − 2.5 = 7.5 is left in pocket money.
        assertEquals(0, BigDecimal("7.5").compareTo(WalletRoutes.balanceOf(me.userId, "5000005", "")))

        // the screen's "more" menu -> sent records lists it
        val again = openSendScreen()
        again.findViewById<View>(R.id.iv_more).performClick()
        pickMenuRow(1)
        val records = Robolectric.buildActivity(SentRecordActivity::class.java, shadowOf(again).nextStartedActivity).setup().get()
        val list = records.findViewById<RecyclerView>(R.id.recycler_view)
        // Laid out on each poll until a row with tv_name exists.
        waitUntil("record listed") { list.measure(0, 0); list.layout(0, 0, 1080, 1920); list.findViewById<TextView>(R.id.tv_name) != null }
        // The amount may carry any number of trailing zeros, followed by the token.
        assertTrue(list.findViewById<TextView>(R.id.tv_name).text.matches(Regex("2\\.50* ALG")))

        // the screen is rebuilt (a rotation) while the payment dialog is up: no dialog comes back that has lost its amount and answer
        again.findViewById<EditText>(R.id.et_number).setText("1")
        again.findViewById<EditText>(R.id.et_amount).setText("1")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        again.findViewById<View>(R.id.btn_submit).performClick()
        waitUntil("payment dialog") { again.supportFragmentManager.findFragmentByTag("PaymentAuthDialog") != null }
        // Saves the live screen's state while the dialog is up, then builds a new activity from
        // the same intent with that state, as a rotation would.
        val state = Bundle().also { InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(again, it) }
        val rebuilt = Robolectric.buildActivity(SendRedEnvelopeActivity::class.java, again.intent).setup(state).get()
        // Idled so the restored fragments are processed before the lookup.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(rebuilt.supportFragmentManager.findFragmentByTag("PaymentAuthDialog"))
    }

    @Test
    fun aCryptoBoxSentInAClubRoomShowsInTheRoomForTheSenderAndAnotherMemberOpensIt() {
        // Ann creates the club, and its data.id is looked up in TribeRoutes.clubs.
        val club = TribeRoutes.clubs[JsonParser.parseString(TribeRoutes.handle("/club/create", mapOf("name" to "Chess", "type" to "1"), me.userId))
            .asJsonObject.getAsJsonObject("data").get("id").asString]!!
        val bob = AccountRoutes.addAccount("bob@example.com", "pw", nick = "Bob").userId
        TribeRoutes.handle("/club/apply", mapOf("tb_mid" to club.id), bob)
        // Bob and Cy join, which gives the room three members.
        TribeRoutes.handle("/club/apply", mapOf("tb_mid" to club.id), AccountRoutes.addAccount("cy@example.com", "pw", nick = "Cy").userId)
        ChatLogin.loginAs(me.userId)
        // The account's session id is set to s-<userId> for the requests that follow.
        me.sessionId = "s-${me.userId}"
        try {
            // home -> club page -> its room "general" -> the input bar's "more" -> crypto box
            val (home, _, row) = ClubWay.room("general")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
            row()!!.performClick()
            var open: android.content.Intent? = null
            // Drains every activity home has started and keeps the last ConversationActivity; "?:
            // open" keeps an intent found on an earlier poll when a later poll finds none.
            waitUntil("the room's chat") { open = generateSequence { shadowOf(home).nextStartedActivity }.lastOrNull { it.component?.className == ConversationActivity::class.java.name } ?: open; open != null }
            val room = Robolectric.buildActivity(ConversationActivity::class.java, open).setup().get()
            room.findViewById<View>(R.id.extend_btn).performClick()
            // The input panel's red packet entry is found by its tag,
            // InputExtendPanelTag.RedPacket.
            room.window.decorView.findViewWithTag<View>(InputExtendPanelTag.RedPacket).performClick()
            var sendIntent: android.content.Intent? = null
            waitUntil("the send screen") { sendIntent = shadowOf(room).nextStartedActivity; sendIntent != null }
            val send = Robolectric.buildActivity(SendRedEnvelopeActivity::class.java, sendIntent).setup().get()
            waitUntil("token shown") { send.findViewById<TextView>(R.id.tv_currency).text.toString() == "ALG" }
            // the room has three members: up to three boxes, two taken here
            assertEquals(send.getString(R.string.im_crypto_box_enter_count, "3"), send.findViewById<EditText>(R.id.et_number).hint.toString())
            // Two boxes, within the three members.
            send.findViewById<EditText>(R.id.et_number).setText("2")
            send.findViewById<EditText>(R.id.et_amount).setText("2.5")
            assertEquals(View.GONE, send.findViewById<View>(R.id.tv_balance_hint).visibility)
            send.findViewById<EditText>(R.id.et_content).setText("gm club")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
            send.findViewById<View>(R.id.btn_submit).performClick()
            pay(send.supportFragmentManager, "paypw1")
            waitUntil("sent") { send.isFinishing }
            // The envelope is tied to the club's first channel id as tb_cid, with two boxes.
            assertEquals(club.channels.first().id to 2, WalletRoutes.envelopes.values.single().let { it.roomId!!["tb_cid"] to it.num })
            // the room shows the crypto box as the sender's
            val list = room.findViewById<RecyclerView>(R.id.rv_chat)
            // laidOut lays the list out so the single message row can be counted.
            waitUntil("the crypto box in the room") { list.laidOut().childCount == 1 }
            assertEquals("gm club", list.getChildAt(0).findViewById<TextView>(R.id.tv_content).text.toString())
            // bob, another member, opens the room from home: the crypto box is there; a tap opens it into his pocket money
            ChatLogin.loginAs(bob)
            val (his, _, hisRow) = ClubWay.room("general")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
            hisRow()!!.performClick()
            // Cleared so that Ann's earlier intent is not taken as Bob's.
            open = null
            waitUntil("bob's room chat") { open = generateSequence { shadowOf(his).nextStartedActivity }.lastOrNull { it.component?.className == ConversationActivity::class.java.name } ?: open; open != null }
            val bobs = Robolectric.buildActivity(ConversationActivity::class.java, open).setup().get()
            val rows = bobs.findViewById<RecyclerView>(R.id.rv_chat)
            waitUntil("the crypto box in bob's room") { rows.laidOut().childCount == 1 }
            val greeting = rows.getChildAt(0).findViewById<TextView>(R.id.tv_content)
            assertEquals("gm club", greeting.text.toString())
            (greeting.parent.parent as View).performClick()
            // Idled so the open dialog is shown before it is fetched.
            shadowOf(Looper.getMainLooper()).idle()
            val dialog = ShadowDialog.getLatestDialog()
            waitUntil("the crypto box's greeting") { dialog.findViewById<TextView>(R.id.tv_content).text == "gm club" }
            dialog.findViewById<View>(R.id.iv_open).performClick()
            // Bob's pocket money turns positive once his share is credited.
            waitUntil("opened into bob's pocket money") { WalletRoutes.balanceOf(bob, "5000005", "").signum() > 0 }
        } finally {
            // Logged out even on failure, so Bob's IM session does not carry into later tests.
            IMManager.instance.api.logout()
        }
    }

    @Test
    fun moreBoxesThanTheChatsMembersAreCalledInvalidNotShortOfBalance() {
        val send = openSendScreen()
        // a private chat has one member to open it; the amount is within the balance
        send.findViewById<EditText>(R.id.et_number).setText("2")
        // 1 is within the balance, so only the count can be wrong.
        send.findViewById<EditText>(R.id.et_amount).setText("1")
        val hint = send.findViewById<TextView>(R.id.tv_balance_hint)
        // Two boxes in a private chat give the count error, not the balance error.
        assertEquals(View.VISIBLE to "The number of boxes is invalid", hint.visibility to hint.text.toString())
        send.findViewById<View>(R.id.btn_submit).performClick()
        assertEquals("The number of boxes is invalid", ShadowToast.getTextOfLatestToast().toString())
    }

    /** My balance as the send screen's "more" menu opens it. */
    private fun openMyBalance(): MyBalanceActivity {
        val send = openSendScreen()
        send.findViewById<View>(R.id.iv_more).performClick()
        pickMenuRow(0)
        val balance = Robolectric.buildActivity(MyBalanceActivity::class.java, shadowOf(send).nextStartedActivity).setup().get()
        // Ann's balance of 10 is shown once loaded.
        waitUntil("balance shown") { balance.findViewById<TextView>(R.id.tv_balance).text.toString().startsWith("10") }
        return balance
    }

    @Test
    fun aRechargePaysFromTheOwnWalletOnTheChainAndRaisesThePocketMoney() {
        // A new key pair for the user's own wallet; ChainService stores its private key as hex
        // together with its address.
        val own = Credentials.create(Keys.createEcKeyPair())
        ARouter.getInstance().navigation(ChainService::class.java).apply { savePrivateKey(own.ecKeyPair.privateKey.toString(16)); saveAddress(own.address) }
        // Funds the wallet with 5 units in wei, which is 5 × 10^18.
        WalletRoutes.fund(own.address, Convert.toWei("5", Convert.Unit.ETHER).toBigInteger())
        val balance = openMyBalance()
        balance.findViewById<View>(R.id.btn_recharge).performClick()
        // The recharge and withdraw pages sit in a pager and carry the tags f0 and f1, which the
        // lookups below use.
        val wallet = Robolectric.buildActivity(RechargeWithdrawActivity::class.java, shadowOf(balance).nextStartedActivity).setup().visible().get()
        // The recharge page shows the own wallet's 5 ALG.
        waitUntil("wallet balance") { wallet.supportFragmentManager.findFragmentByTag("f0")?.view?.findViewById<TextView>(R.id.tv_wallet_balance)?.text?.endsWith(" 5 ALG") == true }
        val page = wallet.supportFragmentManager.findFragmentByTag("f0")!!.requireView()
        page.findViewById<EditText>(R.id.tv_amount).setText("2")
        page.findViewById<View>(R.id.tv_submit).performClick()
        // The payment dialog lives in the recharge page's child fragment manager, not the
        // activity's.
        pay(wallet.supportFragmentManager.findFragmentByTag("f0")!!.childFragmentManager, "paypw1")
        waitUntil("recharged") { wallet.isFinishing }
        assertEquals(wallet.getString(R.string.im_crypto_box_recharge_succ), ShadowToast.getTextOfLatestToast().toString())
        // 2 × 10^18 wei reached the recharge wallet on the chain.
        assertEquals(Convert.toWei("2", Convert.Unit.ETHER).toBigInteger(), WalletRoutes.balanceOf(WalletRoutes.RECHARGE_WALLET))
        // 10 + 2 = 12 in pocket money.
        assertEquals(0, BigDecimal("12").compareTo(WalletRoutes.balanceOf(me.userId, "5000005", "")))
        // After the recharge, the wallet screen starts the balance log.
        val log = Robolectric.buildActivity(BalanceLogActivity::class.java, shadowOf(wallet).nextStartedActivity).setup().get()
        val list = log.findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil("recharge row") { list.measure(0, 0); list.layout(0, 0, 1080, 1920); list.findViewById<TextView>(R.id.tv_act)?.text?.toString() == "Recharge" }
        // the recharge row's detail names the own wallet that paid
        (list.findViewById<View>(R.id.tv_act).parent as View).performClick()
        // The detail is started through the application context, so its intent is read from the
        // application's shadow.
        val detail = Robolectric.buildActivity(DetailsActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        // The detail is loaded once it shows the total of 2.
        waitUntil("recharge detail") { detail.findViewById<TextView>(R.id.tv_total_amount).text.toString() == "2" }
        assertEquals(own.address, detail.findViewById<TextView>(R.id.tv_wallet).text.toString())
    }

    @Test
    fun myBalanceShowsThePocketMoneyAndAWithdrawalLeavesItAfterThePasswordAndShowsInItsDetail() {
        val balance = openMyBalance()
        balance.findViewById<View>(R.id.btn_withdraw).performClick()
        val wallet = Robolectric.buildActivity(RechargeWithdrawActivity::class.java, shadowOf(balance).nextStartedActivity).setup().visible().get()
        waitUntil("withdraw page") { wallet.supportFragmentManager.findFragmentByTag("f1")?.view?.findViewById<TextView>(R.id.tv_currency)?.text?.toString() == "ALG" }
        val page = wallet.supportFragmentManager.findFragmentByTag("f1")!!.requireView()
        page.findViewById<EditText>(R.id.tv_amount).setText("3")
        // 3 is within the balance of 10, so submit is enabled.
        assertTrue(page.findViewById<View>(R.id.tv_submit).isEnabled)
        page.findViewById<View>(R.id.tv_submit).performClick()
        // The withdraw payment dialog is in the activity's own fragment manager.
        pay(wallet.supportFragmentManager, "paypw1")
        waitUntil("withdrawn") { WalletRoutes.withdrawals.isNotEmpty() && wallet.isFinishing }
        // 10 − 3 = 7 left in pocket money.
        assertEquals(0, BigDecimal("7").compareTo(WalletRoutes.balanceOf(me.userId, "5000005", "")))

        // the balance log's withdraw row opens the record's detail
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        balance.findViewById<View>(R.id.tv_balance_log).performClick()
        val log = Robolectric.buildActivity(BalanceLogActivity::class.java, shadowOf(balance).nextStartedActivity).setup().get()
        val list = log.findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil("withdraw row") { list.measure(0, 0); list.layout(0, 0, 1080, 1920); list.findViewById<TextView>(R.id.tv_act)?.text?.toString() == "Withdraw" }
        (list.findViewById<View>(R.id.tv_act).parent as View).performClick()
        val detail = Robolectric.buildActivity(DetailsActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        val status = detail.findViewById<TextView>(R.id.tv_status)
        // The detail is ready once its status reads as a successful withdrawal.
        waitUntil("detail shown") { status.text.toString() == detail.getString(R.string.im_crypto_box_draw_succ) }
        // The order shown is the sid of the last log entry, the withdrawal.
        assertEquals(listOf("3", "ALG", WalletRoutes.logs.last().sid), listOf(R.id.tv_total_amount, R.id.tv_total_amount_currency, R.id.tv_order)
            .map { detail.findViewById<TextView>(it).text.toString() })
        // The record's time is filled in.
        assertTrue(detail.findViewById<TextView>(R.id.tv_ctime).text.isNotEmpty())
    }
}
