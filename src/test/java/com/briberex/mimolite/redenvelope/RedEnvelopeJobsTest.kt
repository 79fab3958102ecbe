/*
 * Exercises red-envelope orders through ApiRepository and the WalletRoutes ledger, the
 * open-envelope dialog, the pocket-money and balance-log screens, and restoring a wallet from its
 * mnemonic. The acting user is switched by writing user_id into ConfigPreference, so each API call
 * is made under whichever id was written last; sendEnvelope signs in as the sender before it
 * creates the order. Balances are read straight from WalletRoutes by user, chain and contract.
 */
package com.briberex.mimolite.redenvelope

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import backend.WalletRoutes
import backend.waitUntil
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.common.component.service.RedEnvelopeComponentService
import com.briberex.mimolite.redenvelope.api.ApiRepository
import com.briberex.mimolite.redenvelope.ui.BalanceLogActivity
import com.briberex.mimolite.redenvelope.ui.MyPocketMoneyOfAllTokensActivity
import com.briberex.mimolite.redenvelope.ui.RestoreMnemonicActivity
import com.briberex.mimolite.common.component.service.ChainService
import com.briberex.mimolite.lib.react.js.WalletSdkReactModule
import com.briberex.mimolite.redenvelope.ui.redenvelope.RedEnvelopeDetailActivity
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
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
import unnamed.ConfigPreference

/** Red envelopes and pocket money: open an envelope another account sent, see the balance and its log. */
@RunWith(RobolectricTestRunner::class)
class RedEnvelopeJobsTest {
    @get:Rule val backend = BackendRule()

    /**
     * Compares with compareTo so that scale is ignored: "1.5" equals 1.50000000.
     */
    private fun assertAmount(expected: String, actual: BigDecimal) = assertEquals(0, BigDecimal(expected).compareTo(actual))

    /**
     * Sets the user id that the API calls after it are made under.
     */
    private fun signIn(userId: String) = ConfigPreference.put("user_id", userId, false)

    /**
     * Creates an order of num shares totalling total on chain 5000005 with an empty contract,
     * checks that iRet is 1 and returns the order number. runBlocking lets the test call the
     * suspending createOrder.
     */
    private fun sendEnvelope(from: String, total: String, num: Int): String = runBlocking {
        signIn(from)
        val order = ApiRepository.instance.api.createOrder(mapOf("all_num" to "$num", "all_balance" to total, "content" to "gm",
            "c_type" to "2", "chain" to "5000005", "contract" to "", "conversation_type" to "3", "im_id" to "b"))
        assertEquals(1, order.iRet)
        order.data.orderNo
    }

    @Test
    fun openingAnEnvelopeFromAnotherAccountCreditsThePocketMoneyShownInTheList() {
        // The sender starts with 10.
        WalletRoutes.credit("7", "5000005", "", BigDecimal("10"))
        val orderNo = sendEnvelope("7", "3", 2)
        // 10 − 3 = 7: the envelope's total leaves the sender's balance when the order is created.
        assertAmount("7", WalletRoutes.balanceOf("7", "5000005", ""))

        // Switches to the receiver before the dialog loads the order.
        signIn("42")
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The open dialog is obtained through its ARouter route with the order number and the
        // sender's nick.
        val dialog = ARouter.getInstance().build("/redEnvelop/OpenRedEnvelopeDialog")
            .withString("morder_no", orderNo).withString("sendNick", "seven").navigation() as DialogFragment
        dialog.show(host.supportFragmentManager, "open")
        // The dialog is ready once its greeting "gm" is shown.
        waitUntil("envelope shown") {  dialog.view?.findViewById<TextView>(R.id.tv_content)?.text == "gm" }
        dialog.requireView().findViewById<android.view.View>(R.id.iv_open).performClick()
        waitUntil("envelope opened") { shadowOf(host).nextStartedActivity?.component?.className == RedEnvelopeDetailActivity::class.java.name }
        // 3 in 2 shares gives this receiver 1.5.
        assertAmount("1.5", WalletRoutes.balanceOf("42", "5000005", ""))

        // the pocket money screen, as the mine tab opens it, lists the new balance
        ARouter.getInstance().navigation(RedEnvelopeComponentService::class.java).launchMyPocketMoneyOfAllTokens(host)
        val started = shadowOf(host).nextStartedActivity
        assertEquals(MyPocketMoneyOfAllTokensActivity::class.java.name, started.component!!.className)
        val pocket = Robolectric.buildActivity(MyPocketMoneyOfAllTokensActivity::class.java, started).setup().get()
        val list = pocket.findViewById<RecyclerView>(R.id.rv_tokens)
        // Measured and laid out inside the wait, because the adapter fills only after loading; the
        // list needs two items and two laid-out rows.
        waitUntil("balances listed") { list.measure(0, 0); list.layout(0, 0, 1080, 1920); list.adapter?.itemCount == 2 && list.childCount == 2 }
        val alg = list.getChildAt(0)
        assertEquals("ALG", alg.findViewById<TextView>(R.id.tv_token_name).text.toString())
        // Trailing zeros and the dot are trimmed, so 1.5, 1.50 and 1.50000000 all read as 1.5.
        assertEquals("1.5", alg.findViewById<TextView>(R.id.tv_amount).text.toString().trimEnd('0').trimEnd('.'))

        // tapping the token opens its balance log with the received share
        alg.performClick()
        val logIntent = shadowOf(pocket).nextStartedActivity
        val log = Robolectric.buildActivity(BalanceLogActivity::class.java, logIntent).setup().get()
        val rows = log.findViewById<RecyclerView>(R.id.recycler_view)
        // The log holds two entries once loaded.
        waitUntil("log listed") { rows.adapter?.itemCount == 2 }
        @Suppress("UNCHECKED_CAST") val adapter = rows.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // A view holder for position 0 is created and bound directly, so its row can be read
        // without laying out the list.
        val row = adapter.createViewHolder(rows, adapter.getItemViewType(0)).also { adapter.bindViewHolder(it, 0) }.itemView
        // The received share shows with a plus sign and eight decimals.
        assertEquals("+ 1.50000000", row.findViewById<TextView>(R.id.tv_options).text.toString())
    }

    @Test
    fun envelopesAreRefusedBeyondTheBalanceAndCannotBeOpenedTwiceOrPastTheLastShare() = runBlocking {
        WalletRoutes.credit("7", "5000005", "", BigDecimal("1"))
        signIn("7")
        // A balance of 1 cannot cover an envelope of 2; the call fails with the backend's message.
        val tooMuch = runCatching { ApiRepository.instance.api.createOrder(mapOf("all_num" to "1", "all_balance" to "2", "chain" to "5000005", "contract" to "")) }
        assertEquals("insufficient balance", tooMuch.exceptionOrNull()?.message)
        // The refused order leaves the balance untouched.
        assertAmount("1", WalletRoutes.balanceOf("7", "5000005", ""))
        val orderNo = sendEnvelope("7", "1", 1)
        signIn("42")
        assertEquals(1, ApiRepository.instance.api.receiveAward(orderNo).data.isReceive)
        // A second receive by the same user still reports isReceive 1, and the balance check below
        // shows it credited nothing more.
        assertEquals(1, ApiRepository.instance.api.receiveAward(orderNo).data.isReceive)
        assertAmount("1", WalletRoutes.balanceOf("42", "5000005", ""))
        signIn("43")
        // The single share is already taken, so a third user gets isReceive 0 and status 3 and is
        // credited nothing.
        val late = ApiRepository.instance.api.receiveAward(orderNo).data
        assertEquals(0, late.isReceive)
        assertEquals(3, late.status)
        assertTrue(WalletRoutes.balanceOf("43", "5000005", "").signum() == 0)
    }

    @Test
    fun restoringAWalletFromItsMnemonicKeepsTheMnemonicTheWalletSdkHandsBackAndCloses() {
        signIn("42")
        val restore = Robolectric.buildActivity(RestoreMnemonicActivity::class.java).setup().get()
        // The screen opens the wallet SDK with screen MnemonicRecoverAuth in its launch options.
        assertEquals("MnemonicRecoverAuth", restore.launchOptions?.getString("screen"))
        // the wallet SDK's JS side derived the wallets from the words the user typed
        val words = "legal winner thank year wave sausage worth useful legal winner thank yellow"
        // Called as the SDK's JS side would call it; the module's weak instance must exist once
        // the screen is set up, or !! throws.
        WalletSdkReactModule.weakInstance!!.get()!!.setMultiWalletInfo(
            """{"mnemonic":"$words","chainWallets":{"5000005":{"address":"0xabc","privateKey":"0x01"}},"selected":{"address":"0xabc","privateKey":"0x01"}}""")
        // Handing back the wallet info closes the screen.
        assertTrue(restore.isFinishing)
        // ChainService then returns the same words the JSON carried.
        assertEquals(words, ARouter.getInstance().navigation(ChainService::class.java).getMnemonic())
    }
}
