/*
 * An application delegate registered with ARouter under a route path, which sets up React Native.
 * init gives it a base context. onCreate runs the React initializer and then SoLoader.
 * reactNativeHost creates one host on first access and returns that same host on every later call.
 */
package com.briberex.mimolite.lib.react.context

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.briberex.mimolite.lib.react.AbsReactApplication
import com.facebook.react.ReactNativeHost
import com.facebook.soloader.SoLoader

import java.io.IOException

import unnamed.AppReactNativeHost
import unnamed.BaseContextWrapper
import unnamed.ReactInitializer
import unnamed.Logger2

@Route(path = "/application/ApplicationDelegate", name = "RNWalletApplicationDelegate")
class RNApplicationDelegate : AbsReactApplication() {
    override fun init(context: Context) {
        // ContextWrapper accepts a base context only once, so init must be called a single time,
        // before anything that needs this object's context.
        attachBaseContext(BaseContextWrapper(context))
    }

    override fun onCreate() {
        super.onCreate()
        Logger2.log("RNApplicationDelegate", "onCreate() called")
        ReactInitializer.initialize(this, null)
        try {
            // SoLoader.init declares IOException; it is rethrown unchecked, so a failed native
            // setup stops onCreate instead of being ignored.
            SoLoader.init(this, 0)
        } catch (e: IOException) {
            throw RuntimeException(e)
        }
    }

    override val reactNativeHost: ReactNativeHost
        get() {
            // The host is created once and shared process-wide
            if (AppReactNativeHost.instance == null) {
                AppReactNativeHost.instance = AppReactNativeHost(this)
            }
            return AppReactNativeHost.instance!!
        }
}
