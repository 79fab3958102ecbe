/*
 * Registered under an ARouter path so other modules can reach login features through the shared
 * LoginComponentService interface. init only writes a debug log, and launchScanAuthLogin starts
 * the scan-auth screen with the given QR code id passed as an intent extra.
 */
package com.briberex.mimolite.login.component.service

import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.briberex.mimolite.common.component.service.LoginComponentService
import com.briberex.mimolite.login.ui.ScanAuthLoginActivity
import unnamed.AppLogger

@Route(name = "登录组件服务", path = "/login/LoginComponentService")
class LoginComponentServiceImpl : LoginComponentService {

    override fun init(context: Context) {
        AppLogger.debug("LoginComponentService", "init")
    }

    override fun launchScanAuthLogin(context: Context, qrcodeId: String) {
        val intent = Intent(context, ScanAuthLoginActivity::class.java)
        intent.putExtra("qrcode_id", qrcodeId)
        context.startActivity(intent)
    }
}
