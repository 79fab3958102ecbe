package com.briberex.mimolite.lib.react

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import backend.BackendServer
import backend.AccountRoutes
import backend.DriveRoutes
import backend.PlayServices
import backend.laidOut
import backend.signIn
import backend.waitUntil
import com.alibaba.android.arouter.launcher.ARouter
import com.aliyun.sls.android.producer.LogProducerClient
import com.briberex.mimolite.common.component.service.ChainService
import com.briberex.mimolite.common.component.service.RedEnvelopeComponentService
import com.briberex.mimolite.lib.react.context.RNApplicationDelegate
import com.briberex.mimolite.lib.react.js.MimoReactNativeModule
import com.briberex.mimolite.lib.react.js.WalletSdkReactModule
import com.briberex.mimolite.redenvelope.ui.rn.RNWalletActivity
import com.facebook.react.ReactRootView
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.facebook.soloader.SoLoader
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
import unnamed.AppContextHolder
import unnamed.BackedUpWalletPrefs
import java.io.File
import backend.ImRoutes
import com.briberex.mimolite.common.manager.user.PersonalUserInfoManager
import com.briberex.mimolite.message.AppWay
import com.briberex.mimolite.message.chat.ChatLogin
import com.briberex.mimolite.message.manager.IMManager
import com.hyphenate.chat.EMCustomMessageBody
import com.briberex.mimolite.message.entity.MsgTarget
import com.briberex.mimolite.message.entity.MsgTargets
import com.briberex.mimolite.message.ui.contact.MsgTargetSelectActivity

/**
 * The React Native bridge as the app joins it: the RN host starts as the application delegate, the wallet screen
 * hosts it, and each JS call goes through MimoReactNativeModule.action to its handler.
 */
@RunWith(RobolectricTestRunner::class)
class ReactNativeBridgeTest {
    @get:Rule val backend = BackendRule()

    /** A JS-side promise: what the handler settled it with. */
    class JsPromise : Promise {
        var resolved: Any? = null
        var rejectedCode: String? = null
        var settled = false
        override fun resolve(value: Any?) { resolved = value; settled = true }
        override fun reject(code: String, message: String, throwable: Throwable?) { rejectedCode = code; settled = true }
    }

    private lateinit var module: MimoReactNativeModule

    /** Opens the wallet the way other parts do (component service), or by [started], and takes the bridge module from its RN host. */
    private fun openWallet(started: Intent? = null): RNWalletActivity {
        val app = RuntimeEnvironment.getApplication()
        val intent = started ?: run {
            ARouter.getInstance().navigation(RedEnvelopeComponentService::class.java).launchRNWallet(app, Bundle().apply { putString("screen", "Wallet") }, -1)
            shadowOf(app).nextStartedActivity
        }
        val activity = Robolectric.buildActivity(RNWalletActivity::class.java, intent).setup().get()
        val delegate = AppContextHolder.getApp().registry.values.filterIsInstance<RNApplicationDelegate>().single()
        module = delegate.reactNativeHost.reactInstanceManager.currentReactContext!!.getNativeModule(MimoReactNativeModule::class.java)!!
        return activity
    }

    private fun call(action: String, params: String?): JsPromise = JsPromise().also { promise ->
        module.action(action, params, promise)
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (promise.settled) return promise
            Thread.sleep(20)
        }
        throw AssertionError("$action never settled")
    }

    @Test
    fun rnHostStartsAsAppDelegateAndTheWalletHostsTheBridge() {
        assertTrue(SoLoader.isInitialized())
        val activity = openWallet()
        assertEquals("Wallet", activity.launchOptions?.getString("screen"))
        assertTrue(MimoReactNativeModule.weakInstance?.get() === module)
        // the named screen is started in a root view in the centre container
        assertEquals("Wallet", (activity.binding.clCenter.getChildAt(0) as ReactRootView).appProperties?.getString("screen"))
        // the wallet SDK's synchronous per-chain call hands JS a map it can take
        val sdk = WalletSdkReactModule.weakInstance!!.get()!!
        sdk.setMultiWalletInfo("""{"mnemonic":"m","chainWallets":{"5000005":{"address":"0xabc","privateKey":"0x01"}}}""")
        assertEquals("0xabc", (sdk.getWalletByChainCode("5000005") as ReadableMap).toHashMap()["address"])

        // statistics event: reported through the log reporter
        assertEquals("", call("putStatistics", """{"action":"rn_wallet_open"}""").resolved)
        assertTrue(LogProducerClient.SENT.any { it.content["action"] == "rn_wallet_open" })
    }

    @Test
    fun restoreSettingsRecordsTheBackupThatCurrentBackupThenReports() {
        openWallet()
        assertEquals(true, call("restoreSettings", """{"backupId":"mimo_backup_1.file42"}""").resolved)
        assertEquals("mimo_backup_1.file42", BackedUpWalletPrefs.getBackedFileInfo())
        assertEquals("mimo_backup_1.file42", call("getCurrentCloudBackup", null).resolved)
        // without a backup key the call is refused as an argument error
        assertEquals("-80000", call("restoreSettings", "{}").rejectedCode)
        // an action no handler has is refused the same way
        assertEquals("-80000", call("noSuchAction", null).rejectedCode)
    }

    @Test
    fun transferErrorIsShownAndADoneWithoutHashIsOnlyReported() {
        openWallet()
        call("sendError", """{"message":"gas too low"}""")
        assertEquals("gas too low", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        // a done transfer without its hash never reaches the chat; the reporter gets a line and JS a success
        assertTrue(call("sendDone", """{"toAddress":"0xab","amount":1.5,"hash":"","chain":{"chainCode":"1","hosts":[]},"token":{"icon":"","token":"ETH"}}""").rejectedCode == null)
        assertTrue(LogProducerClient.SENT.any { log -> log.content.values.any { it.contains("transferV2DoneFrom hash == null") } })
    }

    @Test
    fun doneTransferWithItsHashGoesToTheAddressOwnerAsAChatMessage() {
        // ben has a wallet; his app's start (IM login) binds its address to his account
        val ben = AccountRoutes.addAccount("rn-ben", "", "Ben")
        signIn(ben, "s-${ben.userId}", profile = true)
        ARouter.getInstance().navigation(ChainService::class.java).saveAddress("0xBE")
        // the binding runs at most once in 5 s of the process (an earlier test's login ran it): ben's start comes later
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMinutes(1))
        ChatLogin.loginAs(ben.userId)
        waitUntil("ben's bound address read back") { PersonalUserInfoManager.instance.userInfo.value.address == "0xBE" }
        // accounts of their own: the IM SDK keeps its local conversations for the whole process
        ChatLogin.loginAs("rn-ana")
        openWallet()
        // sent on the wallet's chain (ALG L2, the app's default); ben's app bound its main chain
        call("sendDone", """{"toAddress":"0xBE","amount":1.5,"hash":"0xh1","chain":{"chainCode":"5000005","hosts":["https://scan.test"]},"token":{"icon":"","token":"ETH"}}""")
        ChatLogin.waitFor("the transfer message") { ImRoutes.pending(ben.userId) == 1 }
        val params = (ImRoutes.drain(ben.userId).single().message.body as EMCustomMessageBody).params
        assertEquals(listOf("0xh1", "1.5", "https://scan.test"), listOf(params["hash"], params["amount"], params["host"]))
        IMManager.instance.api.logout()
    }

    @Test
    fun sharedTokenGoesToTheChatPickedInTheTargetPicker() {
        ChatLogin.loginAs("rn-ana")
        val wallet = openWallet()
        call("shareTokenByRN", """{"contract":"0xc0","tokenName":"USDT","tokenIcon":"","chainName":"Ethereum","chainCode":"1","chainIcon":""}""")
        shadowOf(Looper.getMainLooper()).idle()
        val picker = shadowOf(wallet).nextStartedActivityForResult
        assertEquals(MsgTargetSelectActivity::class.java.name, picker.intent.component?.className)
        shadowOf(wallet).receiveResult(picker.intent, android.app.Activity.RESULT_OK,
            android.content.Intent().putExtra("EXTRA_MULTI_SELECT_RESULT", MsgTargets(listOf(MsgTarget("rn-cai")))))
        ChatLogin.waitFor("the token card") { ImRoutes.pending("rn-cai") == 1 }
        // cai, from home: the chats line is the token's digest, and the chat shows the card with the token's name
        ChatLogin.loginAs("rn-cai")
        val home = AppWay.home()
        val chat = AppWay.chat(home, "[token]USDT")
        val rows = chat.findViewById<RecyclerView>(R.id.rv_chat)
        ChatLogin.waitFor("the token card row") { rows.laidOut().childCount == 1 }
        assertEquals("USDT", rows.getChildAt(0).findViewById<TextView>(R.id.tv_token_name).text.toString())
        assertEquals("Ethereum", rows.getChildAt(0).findViewById<TextView>(R.id.tv_chain_name).text.toString())
        IMManager.instance.api.logout()
    }

    @Test
    fun cloudBackupNeedsAGoogleAccount() {
        openWallet()
        // no Google account is signed in here: Drive answers nothing, and JS gets the Drive error
        assertEquals("-90000", call("getCloudBackupList", null).rejectedCode)
        assertEquals("-80000", call("recoverFromCloud", """{"password":""}""").rejectedCode)
    }

    @Test
    fun cloudBackupMadeWithAPasswordIsListedRecoveredOnlyWithItAndRemoved() {
        signIn(AccountRoutes.addAccount("rn-dee@example.com", "pw1234", nick = "Dee"), "s-dee", profile = true)
        val words = "legal winner thank year wave sausage worth useful legal winner thank yellow"
        ARouter.getInstance().navigation(ChainService::class.java).saveMnemonic(words)
        // home -> mine -> account security -> cloud backup: Google's sign-in first, then the wallet
        val security = AppWay.accountSecurity()
        security.findViewById<View>(R.id.tv_cloud_backup).performClick()
        try {
            PlayServices.signIn(security, "dee@gmail.test")
            lateinit var wallet: Intent
            waitUntil("the wallet") {
                generateSequence { shadowOf(security).nextStartedActivity }
                    .firstOrNull { it.component?.className == RNWalletActivity::class.java.name }?.also { wallet = it } != null
            }
            openWallet(wallet)
            fun map(promise: JsPromise) = (promise.resolved as WritableMap).toHashMap()

            val key = map(call("requestBackupCloud", """{"password":"pw-1"}"""))["backupId"] as String
            assertEquals(key, call("getCurrentCloudBackup", null).resolved)
            assertEquals(mapOf("account" to "dee@gmail.test", "list" to listOf(key)), map(call("getCloudBackupList", null)))
            assertEquals("-10002", call("recoverFromCloud", """{"password":"pw-2","backupId":"$key"}""").rejectedCode)
            assertEquals(words, map(call("recoverFromCloud", """{"password":"pw-1","backupId":"$key"}"""))["mnemonic"])
            assertEquals(true, call("removeCurrentBackup", "{}").resolved)
            assertEquals("", call("getCurrentCloudBackup", null).resolved)
            assertEquals(emptyList<Any>(), map(call("getCloudBackupList", null))["list"])
            assertTrue(DriveRoutes.files("dee@gmail.test").isEmpty())
        } finally {
            PlayServices.signOut()
        }
    }

    @Test
    fun imageUrlCachePathDownloadsTheImageToTheCache() {
        BackendServer.route("/img/coin.png") { BackendServer.Reply(200, "PNG-BYTES", "image/png") }
        openWallet()
        val url = BackendServer.baseUrl + "/img/coin.png"
        @Suppress("UNCHECKED_CAST")
        val out = (call("getImageUrlCachePath", """{"url":"$url"}""").resolved as com.facebook.react.bridge.WritableMap).toHashMap()
        assertEquals(url, out["url"])
        assertEquals("PNG-BYTES", File(out["path"] as String).readText())
    }
}
