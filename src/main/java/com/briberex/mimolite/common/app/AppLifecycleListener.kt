/*
 * Responds to app lifecycle events: on ON_STOP it sets BiometricHelper.enteredBackground to true
 * and logs, and on ON_START it only logs, so nothing in this class resets the flag.
 */
package com.briberex.mimolite.common.app

import androidx.annotation.Keep
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.briberex.mimolite.common.biometric.BiometricHelper
import unnamed.Logger2

/**
 * App生命周期回调
 */
@Keep
class AppLifecycleListener: LifecycleObserver {

    //进入后台
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onEnterBackground() {
        BiometricHelper.enteredBackground = true
        Logger2.log("AppLifecycleListener", "onEnterBackground() called")
    }

    //回到前台，不操作
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onEnterForeground() {
        Logger2.log("AppLifecycleListener", "onEnterForeground() called")
    }
}
