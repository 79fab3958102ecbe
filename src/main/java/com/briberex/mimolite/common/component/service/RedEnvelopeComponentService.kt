/*
 * Provider contract for the wallet and red-envelope module: it launches wallet screens, restarts
 * the wallet page, checks whether entry is allowed and sends events to the JS module.
 */
package com.briberex.mimolite.common.component.service

import android.content.Context
import android.os.Bundle
import com.alibaba.android.arouter.facade.template.IProvider
import unnamed.JsEventType

interface RedEnvelopeComponentService : IProvider {

    //钱包进来跳转页路由
    fun launchRNWallet(context: Context, optionBundle: Bundle, requestCode: Int)

    /**
     * 启动零钱余额明细
     */
    fun launchSmallChangeBalanceLog(activity: Context, token: String)

    /**
     * 启动口袋零钱
     */
    fun launchMyPocketMoneyOfAllTokens(context: Context)

    /**
     *  页面重启
     */
    fun restartRNWallet()

    /**
     * 验证是否可以进入红包页面
     */
    fun verifyEnable(context: Context): Boolean

    /**
     * The payload is a String-keyed map whose values may not be null, and is sent with a
     * JsEventType.
     */
    fun emitEventToJsModule(eventType: JsEventType, payload: Map<String, Any>)
}
