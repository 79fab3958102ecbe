/*
 * Provider contract with a single entry point that starts login from a scanned code.
 */
package com.briberex.mimolite.common.component.service

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface LoginComponentService : IProvider {

    /**
     * 扫码登录 免登
     */
    fun launchScanAuthLogin(context: Context, code: String)
}
