package com.briberex.mimolite.lib.react.js

import com.briberex.mimolite.lib.react.js.handler.AbsReactNativeModuleHandler
import com.briberex.mimolite.lib.react.js.handler.constant.RNReject
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import unnamed.AppLogger

/**
 * The bridge module's one entry point: JS names an action, and the registered handler of that name
 * runs it against the current activity.
 */
abstract class AbsReactNativeModule(context: ReactApplicationContext) :
    ReactContextBaseJavaModule(context) {

    open fun action(action: String, params: String?, promise: Promise) {
        val handler = AbsReactNativeModuleHandler.handlers.firstOrNull { it.handlerName == action }
        if (handler == null) {
            AppLogger.error("MimoReactNativeModule", "no handler for action $action")
            promise.reject(RNReject.ARGUMENT_ERROR.code.toString(), RNReject.ARGUMENT_ERROR.msg, Exception("unknown action $action"))
            return
        }
        handler.handle(params, promise, currentActivity)
    }
}
