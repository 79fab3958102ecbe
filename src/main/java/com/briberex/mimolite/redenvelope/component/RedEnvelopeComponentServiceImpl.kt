package com.briberex.mimolite.redenvelope.component

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.common.component.service.ChainService
import com.briberex.mimolite.common.component.service.RedEnvelopeComponentService
import com.briberex.mimolite.redenvelope.ui.rn.RNWalletActivity
import com.briberex.mimolite.redenvelope.viewmodel.model.CoinKey
import com.facebook.react.ReactApplication
import com.facebook.react.ReactNativeHost
import com.facebook.react.bridge.Arguments
import com.facebook.react.modules.core.DeviceEventManagerModule
import unnamed.AppContextHolder
import unnamed.AppLogger
import unnamed.JsEventType
import java.util.concurrent.Executors

/**
 * The red envelope component as other parts see it: opens the React Native wallet and the balance screens,
 * restarts the wallet's React context, and sends events to its JS side.
 */
@Route(path = "/redEnvelope/RedEnvelopeComponentService")
class RedEnvelopeComponentServiceImpl : RedEnvelopeComponentService {

    override fun init(context: Context) {
        // The wallet's React context is started from the main thread and built in the background, so the wallet opens without that wait.
        Handler(Looper.getMainLooper()).post { runTask(this, context) }
    }

    override fun launchRNWallet(context: Context, optionBundle: Bundle, requestCode: Int) {
        AppLogger.info(TAG, "launchRNWallet() called with: requestCode = $requestCode")
        val intent = Intent(context, RNWalletActivity::class.java).putExtras(optionBundle)
        if (context is Activity && requestCode >= 0) {
            context.startActivityForResult(intent, requestCode)
        } else {
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun launchSmallChangeBalanceLog(activity: Context, token: String) {
        // The balance log reads the coin under "TOKEN"; the token given here is the chain's own coin.
        val intent = Intent().setComponent(ComponentName(activity, BALANCE_LOG_ACTIVITY)).putExtra("TOKEN", CoinKey(token, ""))
        if (activity !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
    }

    override fun launchMyPocketMoneyOfAllTokens(context: Context) {
        val intent = Intent().setComponent(ComponentName(context, POCKET_MONEY_ACTIVITY))
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** Drops the wallet's React context (a wallet was restored or removed) and builds it again. */
    override fun restartRNWallet() {
        val host = reactNativeHost() ?: return
        host.reactInstanceManager.destroy()
        host.reactInstanceManager.createReactContextInBackground()
    }

    /** The wallet can be opened only when the current user has one. */
    override fun verifyEnable(context: Context): Boolean =
        !ARouter.getInstance().navigation(ChainService::class.java)?.getAddress().isNullOrEmpty()

    override fun emitEventToJsModule(eventType: JsEventType, payload: Map<String, Any>) {
        val reactContext = reactNativeHost()?.reactInstanceManager?.currentReactContext ?: run {
            AppLogger.warn(TAG, "emitEventToJsModule: no React context for ${eventType.eventName}")
            return
        }
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
            .emit(eventType.eventName, Arguments.makeNativeMap(payload))
    }

    companion object {
        private const val TAG = "RedEnvelopeComponentService"
        private const val BALANCE_LOG_ACTIVITY = "com.briberex.mimolite.redenvelope.ui.BalanceLogActivity"
        private const val POCKET_MONEY_ACTIVITY = "com.briberex.mimolite.redenvelope.ui.MyPocketMoneyOfAllTokensActivity"
        private val executor = Executors.newSingleThreadExecutor()

        private fun reactNativeHost(): ReactNativeHost? =
            AppContextHolder.getApp().registry.values.filterIsInstance<ReactApplication>().firstOrNull()?.reactNativeHost

        /** Prepares the wallet's React context in the background. */
        @JvmStatic
        fun runTask(service: RedEnvelopeComponentServiceImpl, context: Context) {
            AppLogger.info(TAG, "runTask() preparing the wallet for ${context.packageName}")
            reactNativeHost()?.reactInstanceManager?.createReactContextInBackground()
        }
    }
}
