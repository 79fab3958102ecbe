// Stand-in for the React Native wallet bundle (MimoWalletRnSDK, JS; no JS engine here) where it answers the
// "signTransaction" event a DApp page's transaction sends (DAppBrowserActivity.sendData): it shows the transaction for the
// user to confirm, then signs and sends it through the app's chain service (Web3Manager, on the event's node) and hands
// the hash back through WalletSdkReactModule.otherAction("sendTransactionCallback"), as the bundle does.
package com.briberex.mimolite.lib.react.js

import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.common.component.service.ChainService
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReadableMap
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.web3j.utils.Convert
import org.web3j.utils.Numeric
import unnamed.AppLogger
import unnamed.ConfirmDialog
import unnamed.JsEventType
import kotlin.concurrent.thread

object WalletSdkJsStandIn {
    @JvmStatic
    fun onEvent(context: ReactContext, name: Any?, data: Any?) {
        if (name != JsEventType.SIGN_TRANSACTION.eventName) return
        val tx = (data as ReadableMap).toHashMap()
        val token = tx["token"] as Map<*, *>
        val activity = context.currentActivity as? FragmentActivity ?: return
        val value = Numeric.toBigInt(tx["value"] as String)
        ConfirmDialog(
            title = (tx["website"] as Map<*, *>)["name"] as String?,
            subtitle = "${Convert.fromWei(value.toBigDecimal(), Convert.Unit.ETHER).stripTrailingZeros().toPlainString()} -> ${tx["to"]}",
            confirmCallback = {
                thread {
                    runCatching {
                        val chain = ARouter.getInstance().navigation(ChainService::class.java)
                        runBlocking { chain.connectChain(tx["host"] as String, tx["chainCode"] as String?) }
                        val hash = chain.transaction(Numeric.toBigInt(token["gasPrice"] as String), Numeric.toBigInt(token["gas"] as String),
                            tx["to"] as String, value, tx["data"] as String?, (tx["chainId"] as String).toLong())
                        context.getNativeModule(WalletSdkReactModule::class.java)
                            .otherAction("sendTransactionCallback", Gson().toJson(mapOf("txId" to hash)), object : Promise {
                                override fun resolve(value: Any?) {}
                                override fun reject(code: String?, message: String?, throwable: Throwable?) {}
                            })
                    }.onFailure { AppLogger.error("WalletSdkJsStandIn", "sendTransaction: $it") }
                }
            },
        ).show(activity.supportFragmentManager, JsEventType.SIGN_TRANSACTION.eventName)
    }
}
