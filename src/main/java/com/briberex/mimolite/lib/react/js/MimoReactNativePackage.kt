package com.briberex.mimolite.lib.react.js

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext

/** Registers the app's bridge module with the React Native host. */
class MimoReactNativePackage : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> =
        listOf(MimoReactNativeModule.create(reactContext), WalletSdkReactModule.create(reactContext))
}
