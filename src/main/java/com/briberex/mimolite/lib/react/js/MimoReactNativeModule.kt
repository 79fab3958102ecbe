/*
 * Exposes a React Native bridge module whose action call is passed straight to
 * AbsReactNativeModule. The constructor is private, so instances come only from create, which
 * keeps the newest one in a weak reference that does not hold it or its context alive.
 */
package com.briberex.mimolite.lib.react.js

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import java.lang.ref.WeakReference

class MimoReactNativeModule private constructor(context: ReactApplicationContext) :
    AbsReactNativeModule(context) {

    @ReactMethod
    override fun action(action: String, params: String?, promise: Promise) {
        super.action(action, params, promise)
    }

    override fun getName(): String {
        // JavaScript finds the module by this string, so renaming it changes the key under
        // NativeModules.
        return "MimoReactNativeModule"
    }

    companion object {

        @Volatile
        @JvmField
        var weakInstance: WeakReference<MimoReactNativeModule>? = null

        /** The package creates the module through here, so weakInstance always names the live one. */
        fun create(context: ReactApplicationContext): MimoReactNativeModule =
            MimoReactNativeModule(context).also { weakInstance = WeakReference(it) }
    }
}
