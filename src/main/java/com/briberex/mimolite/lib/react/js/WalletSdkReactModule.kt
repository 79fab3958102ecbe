package com.briberex.mimolite.lib.react.js

import com.briberex.mimolite.lib.react.model.RNWalletInfo
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.google.gson.Gson
import java.lang.ref.WeakReference
import unnamed.MultiWalletInfo
import unnamed.WalletJsBridge

/**
 * The wallet SDK's bridge module: JS calls reach the host screen (a [WalletJsBridge], e.g. the DApp
 * browser), and the app sends wallet events (sign a transaction, balances) to JS through it.
 */
class WalletSdkReactModule private constructor(context: ReactApplicationContext) :
    ReactContextBaseJavaModule(context) {

    override fun getName(): String = "WalletSdkReactModule"

    private val bridge: WalletJsBridge? get() = currentActivity as? WalletJsBridge

    /** The bridge; with none, [promise] is rejected so the JS caller still gets an answer. */
    private fun bridgeFor(promise: Promise): WalletJsBridge? =
        bridge.also { if (it == null) promise.reject("NO_BRIDGE", "Wallet bridge is not available", null) }

    fun emitEventToJsModule(eventName: String, params: ReadableMap?) {
        reactApplicationContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
            .emit(eventName, params)
    }

    @ReactMethod
    fun getWalletInfo(promise: Promise) {
        bridgeFor(promise)?.getWalletInfo(promise)
    }

    @ReactMethod
    fun setWalletInfo(json: String) {
        bridge?.setWalletInfo(Gson().fromJson(json, RNWalletInfo::class.java))
    }

    @ReactMethod
    fun setMultiWalletInfo(json: String) {
        bridge?.setMultiWalletInfo(Gson().fromJson(json, MultiWalletInfo::class.java))
    }

    @ReactMethod
    fun removePrivateKey(promise: Promise) {
        bridgeFor(promise)?.removePrivateKey(promise)
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    fun getWalletByChainCode(chainCode: String): WritableMap =
        Arguments.makeNativeMap(bridge?.getWalletByChainCode(chainCode) ?: emptyMap())

    @ReactMethod
    fun scan(promise: Promise) {
        bridgeFor(promise)?.scan(promise)
    }

    @ReactMethod
    fun putLogs(data: String?) {
        bridge?.putLogs(data) ?: WalletJsBridge.putLogs(data)
    }

    @ReactMethod
    fun otherAction(action: String, data: String?, promise: Promise) {
        bridgeFor(promise)?.otherAction(action, data, promise)
    }

    @ReactMethod
    fun dismissLoading() {
        bridge?.dismissLoading()
    }

    companion object {
        @Volatile
        @JvmField
        var weakInstance: WeakReference<WalletSdkReactModule>? = null

        fun create(context: ReactApplicationContext): WalletSdkReactModule =
            WalletSdkReactModule(context).also { weakInstance = WeakReference(it) }
    }
}
