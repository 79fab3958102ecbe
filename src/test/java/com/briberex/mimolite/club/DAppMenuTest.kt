package com.briberex.mimolite.club

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.widget.SwitchCompat
import backend.BackendRule
import backend.WalletRoutes
import backend.TribeRoutes
import backend.laidOut
import backend.waitUntil
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.common.component.service.ChainService
import com.briberex.mimolite.club.manager.DAppRecentEnterManager
import com.briberex.mimolite.club.ui.webview.DAppBrowserActivity
import com.briberex.mimolite.club.ui.webview.DAppFragment
import com.briberex.mimolite.club.ui.webview.DAppMoreDialog
import com.briberex.mimolite.club.ui.webview.SignMessageAlertDialog
import com.briberex.mimolite.message.AppWay
import com.briberex.mimolite.message.chat.ChatLogin
import com.briberex.mimolite.message.manager.IMManager
import com.briberex.mimolite.message.ui.FeedbackActivity
import com.briberex.mimolite.redenvelope.ui.recharge.RechargeWithdrawActivity
import com.briberex.mimolite.redenvelope.ui.redenvelope.SendRedEnvelopeActivity
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import social.cyberflow.zapry.R
import java.time.Duration
import java.util.Date
import org.web3j.crypto.Credentials
import org.web3j.utils.Convert
import unnamed.CloseUtil
import unnamed.ConfigPreference
import unnamed.ConfirmDialog
import unnamed.H5JavascriptBridge

/** An app room's DApp page (home -> tribe tab -> club page -> the app room): its title and URL, its "more" sheet: copy the link, feedback;
 *  the page's web3 bridge: connect the wallet, sign a message after the user confirms (a reject answers an error), send a transaction after the user confirms. */
@RunWith(RobolectricTestRunner::class)
class DAppMenuTest {
    @get:Rule
    val backend = BackendRule()

    private val chain get() = ARouter.getInstance().navigation(ChainService::class.java)

    @After
    fun noWallet() = chain.run { savePrivateKey(""); saveAddress("") }

    /** "ann"'s club with the "Swap" app room: the club's id. */
    private fun swapRoom(): String {
        ConfigPreference.put("user_id", "ann", false)
        val clubId = JsonParser.parseString(TribeRoutes.handle("/club/create", mapOf("name" to "Chess", "type" to "1"), "ann"))
            .asJsonObject.getAsJsonObject("data").get("id").asString
        TribeRoutes.handle("/club/channel/create", mapOf("tb_mid" to clubId, "name" to "Swap", "type" to "2",
            "dapp_name" to "Swap", "dapp_url" to "https://swap.example"), "ann")
        return clubId
    }

    /** home -> tribe tab -> club page -> the "Swap" app room, with a wallet: the DApp page and its fragment. */
    private fun openSwap(): Pair<DAppBrowserActivity, DAppFragment> {
        swapRoom()
        val (home, _, row) = ClubWay.room("Swap")
        chain.savePrivateKey("0x4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318") // a user with a wallet: the DApp opens
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) // past the app's 500 ms repeated-tap guard
        row()!!.performClick()
        waitUntil("the DApp page opens") { shadowOf(home).peekNextStartedActivity() != null }
        val page = AppWay.next<DAppBrowserActivity>(home)
        val fragment = page.supportFragmentManager.fragments.filterIsInstance<DAppFragment>().single()
        return page to fragment
    }

    /** The app room's row on the club page shows who entered it lately: their avatars, from the backend's visit records. */
    @Test
    fun theAppRoomsRowShowsItsRecentVisitorsAvatars() {
        val clubId = swapRoom()
        TribeRoutes.setProfile("bo", "Bo", "${backend.server.baseUrl}/bo.png")
        TribeRoutes.handle("/club/apply", mapOf("tb_mid" to clubId), "bo")
        TribeRoutes.visitDApp(clubId, TribeRoutes.clubs[clubId]!!.channels.single { it.name == "Swap" }.dappId, "bo")
        val (_, _, row) = ClubWay.room("Swap")
        waitUntil("the visitor's avatar fetched") { row(); backend.server.requestsTo("/bo.png").isNotEmpty() }
    }

    /** A long press on the app room's row opens the sheet of its recent visitors: each one's club name and visit time, latest first; its button opens the DApp. */
    @Test
    fun aLongPressOnTheAppRoomListsItsVisitorsAndTheSheetsButtonOpensTheDApp() {
        val clubId = swapRoom()
        val dappId = TribeRoutes.clubs[clubId]!!.channels.single { it.name == "Swap" }.dappId
        val visits = listOf("lotte" to 1_764_583_200L, "jonas" to 1_764_669_600L) // 2025-12-01 and 12-02, 10:00 UTC
        visits.forEach { (uid, at) ->
            TribeRoutes.setProfile(uid, uid.replaceFirstChar { it.uppercase() }, "")
            TribeRoutes.handle("/club/apply", mapOf("tb_mid" to clubId), uid)
            TribeRoutes.visitDApp(clubId, dappId, uid, at)
        }
        val (home, page, row) = ClubWay.room("Swap")
        chain.savePrivateKey("0x4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318") // a user with a wallet: the DApp opens
        // (the page has fetched the room's visitors for its row: the sheet shows what the page holds, refetched only on a change)
        waitUntil("the row's visitors") { DAppRecentEnterManager.instance.getDAppInfo(clubId, dappId)?.uInfo?.size == 2 }
        row()!!.performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = page.childFragmentManager.findFragmentByTag("RecentEnterDAppDialog")!!
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.rv_list)
        fun shown() = (0 until list.laidOut().childCount).map { list.getChildAt(it) }
            .map { it.findViewById<TextView>(R.id.tv_name).text.toString() to it.findViewById<TextView>(R.id.tv_time).text.toString() }
        val expected = visits.reversed().map { (uid, at) -> uid.replaceFirstChar { it.uppercase() } to CloseUtil.formatTime(home, Date(at * 1000), false) }
        waitUntil("the visitors listed") { shown() == expected }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        sheet.requireView().findViewById<View>(R.id.btn_confirm).performClick()
        waitUntil("the DApp page opens") { shadowOf(home).peekNextStartedActivity() != null }
        assertEquals("https://swap.example", AppWay.next<DAppBrowserActivity>(home).supportFragmentManager.fragments.filterIsInstance<DAppFragment>().single().let { shadowOf(it.webView).lastLoadedUrl })
    }

    /** A room's DApp page: the sheet's "show floating chat" switch reads on; off hides the page's floating chat button and reads off again, on shows it. */
    @Test
    fun theSheetsFloatChatSwitchHidesAndShowsThePagesChatButton() {
        ChatLogin.loginAs("ann") // signed in: the page knows the rooms' chats
        try {
            val (_, fragment) = openSwap()
            val button = fragment.binding.flContainer.findViewById<View>(R.id.cl_button)
            fun sheetSwitch(): SwitchCompat {
                // (the sheet open before is closed with its cancel)
                fragment.childFragmentManager.fragments.filterIsInstance<DAppMoreDialog>().forEach { it.requireView().findViewById<View>(R.id.tv_cancel).performClick() }
                shadowOf(Looper.getMainLooper()).idle()
                fragment.binding.ivMore.performClick()
                shadowOf(Looper.getMainLooper()).idle()
                return fragment.childFragmentManager.fragments.filterIsInstance<DAppMoreDialog>().single().requireView().findViewById(R.id.sw_show_float_chat)
            }
            waitUntil("the chat button shown") { button.visibility == View.VISIBLE }
            sheetSwitch().run { assertTrue(isChecked); isPressed = true; performClick() }
            waitUntil("the chat button hidden") { button.visibility != View.VISIBLE }
            sheetSwitch().run { assertFalse(isChecked); isPressed = true; performClick() }
            waitUntil("the chat button shown again") { button.visibility == View.VISIBLE }
        } finally {
            IMManager.instance.api.logout()
        }
    }

    @Test
    fun copyLinkPutsTheDAppsAddressOnTheClipboard() {
        val (page, fragment) = openSwap()
        assertEquals("Swap", fragment.binding.title.text.toString())
        assertEquals("https://swap.example", shadowOf(fragment.webView).lastLoadedUrl)
        fragment.binding.ivMore.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val menu = fragment.childFragmentManager.fragments.filterIsInstance<DAppMoreDialog>().single()
        menu.requireView().findViewById<android.view.View>(R.id.iv_link).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val clipboard = page.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("https://swap.example", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals(page.getString(R.string.qrcode_has_copyed), ShadowToast.getTextOfLatestToast().toString())
    }

    @Test
    fun feedbackInTheMoreSheetOpensTheFeedbackPage() {
        val (page, fragment) = openSwap()
        fragment.binding.ivMore.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val menu = fragment.childFragmentManager.fragments.filterIsInstance<DAppMoreDialog>().single()
        menu.requireView().findViewById<android.view.View>(R.id.iv_feedback).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(FeedbackActivity::class.java.name, shadowOf(page).nextStartedActivity?.component?.className)
    }

    @Test
    fun pagesBridgeConnectsTheWalletAndSignsAfterConfirmOrAnswersAReject() {
        val (_, fragment) = openSwap()
        val web = shadowOf(fragment.webView)
        chain.saveAddress("0x2c7536e3605d9c16a7a3d7b1898e529396a65c23") // the wallet key's account, as the wallet stores it
        val bridge = web.getJavascriptInterface("_tw_") as H5JavascriptBridge
        bridge.postMessage("""{"id":1,"name":"requestAccounts","network":"ethereum"}""")
        assertEquals("window.ethereum.sendResponse(1, ['0x2c7536e3605d9c16a7a3d7b1898e529396a65c23'])", web.lastEvaluatedJavascript)
        bridge.postMessage("""{"id":2,"name":"signPersonalMessage","network":"ethereum","object":"0x68656c6c6f"}""") // personal_sign's hex "hello"
        shadowOf(Looper.getMainLooper()).idle()
        fragment.childFragmentManager.fragments.filterIsInstance<SignMessageAlertDialog>().single().binding.btnNegative.performClick()
        assertEquals("window.ethereum.sendResponse(2, {error:\"reject connect\"})", web.lastEvaluatedJavascript) // rejected: the page is answered
        shadowOf(Looper.getMainLooper()).idle()
        bridge.postMessage("""{"id":3,"name":"signPersonalMessage","network":"ethereum","object":"0x68656c6c6f"}""") // asked again
        shadowOf(Looper.getMainLooper()).idle()
        val confirm = fragment.childFragmentManager.fragments.filterIsInstance<SignMessageAlertDialog>().single()
        assertEquals("hello", confirm.binding.tvMessage.text.toString())
        confirm.binding.btnPositive.performClick()
        assertEquals("window.ethereum.sendResponse(3, \"${chain.signMessage("0x68656c6c6f", true)}\")", web.lastEvaluatedJavascript)
    }

    @Test
    fun pagesTransactionIsSentAfterConfirmAndItsHashAnswered() {
        val (page, fragment) = openSwap()
        val web = shadowOf(fragment.webView)
        val from = Credentials.create(chain.getPrivateKey()).address
        WalletRoutes.fund(from, Convert.toWei("1", Convert.Unit.ETHER).toBigInteger())
        val to = "0x" + "ab".repeat(20)
        (web.getJavascriptInterface("_tw_") as H5JavascriptBridge).postMessage("""{"id":3,"name":"signTransaction","network":"ethereum",""" +
            """"object":{"from":"$from","to":"$to","value":"0x6f05b59d3b20000","gas":"0x5208","gasPrice":"0x3b9aca00"}}""") // 0.5 coin
        shadowOf(Looper.getMainLooper()).idle()
        val confirm = page.supportFragmentManager.findFragmentByTag("signTransaction") as ConfirmDialog // the wallet's confirm
        assertEquals("0.5 -> $to", confirm.binding.subtitleTv.text.toString())
        confirm.binding.confirmBtn.performClick()
        waitUntil("the page gets the transaction's hash") { web.lastEvaluatedJavascript.orEmpty().startsWith("window.ethereum.sendResponse(3,") }
        val hash = WalletRoutes.transactions.keys.single()
        assertEquals("window.ethereum.sendResponse(3, '$hash')", web.lastEvaluatedJavascript)
        assertEquals(Triple(from, to, Convert.toWei("0.5", Convert.Unit.ETHER).toBigInteger()), WalletRoutes.transactions[hash])
    }

    /** The recharge page takes the wallet's chains from the server; the page's sign dialog then shows that chain's icon. */
    @Test
    fun afterTheRechargePageTookTheServersChainsTheSignDialogShowsTheChainsIcon() {
        val (page, fragment) = openSwap()
        chain.saveAddress("0x2c7536e3605d9c16a7a3d7b1898e529396a65c23")
        // a chat's crypto box screen (as its entry opens it) -> top up
        ARouter.getInstance().build("/redEnvelope/RedEnvelopeActivity").withInt("enter_type", 3).withString("im_id", "bob").navigation(page)
        val send = AppWay.next<SendRedEnvelopeActivity>(page)
        waitUntil("token shown") { send.findViewById<TextView>(R.id.tv_currency).text.toString() == "ALG" }
        send.findViewById<View>(R.id.tv_top_up).performClick()
        val recharge = AppWay.next<RechargeWithdrawActivity>(send)
        waitUntil("wallet balance") { recharge.supportFragmentManager.findFragmentByTag("f0")?.view?.findViewById<TextView>(R.id.tv_wallet_balance)?.text?.endsWith(" ALG") == true }
        (shadowOf(fragment.webView).getJavascriptInterface("_tw_") as H5JavascriptBridge)
            .postMessage("""{"id":1,"name":"signPersonalMessage","network":"ethereum","object":"0x68656c6c6f"}""")
        shadowOf(Looper.getMainLooper()).idle()
        val icon = fragment.childFragmentManager.fragments.filterIsInstance<SignMessageAlertDialog>().single().binding.ivCurrencyIcon
        val load = icon.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag).toString()
        assertTrue(load, "model=https://res.app-assets.example/chains_icons/chains/icon-alg-l2.png," in load)
    }
}
