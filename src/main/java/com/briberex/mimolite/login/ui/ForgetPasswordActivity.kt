/*
 * Lets a user reset a forgotten password by email. One handler checks the address and requests a
 * verification code, and the save button checks every field and submits the reset. Both network
 * calls run in lifecycleScope between showing and hiding the shared loading indicator, and each
 * shows the server's message in a toast. The code-send layout holds the entered code and a timer
 * that starts only after a successful send. A successful reset closes the screen, and the email
 * field is prefilled from the launching intent.
 */
package com.briberex.mimolite.login.ui

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import com.briberex.mimolite.common.app.BaseActivity
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.login.databinding.ActivityForgetPasswordBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AppLogger
import unnamed.DefaultConfig
import unnamed.DeviceIdentity
import unnamed.ForgetPasswordRequester
import unnamed.SendEmailCodeRequester
import unnamed.SystemUiUtils
import unnamed.ToastUtils
import unnamed.ViewClickBinder
import unnamed.WindowInsetsUtils

class ForgetPasswordActivity : BaseActivity() {

    private lateinit var binding: ActivityForgetPasswordBinding
    fun showError(msg: String) {
        AppLogger.debug(logTag, msg)
        ToastUtils.showToast(this, msg, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityForgetPasswordBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        // Runs when the send control is tapped. An empty or malformed address stops here with an
        // error toast, and no request is made.
        binding.clCodeSendLayout.onClickSend = {
            val account = binding.etEmail.text?.toString()?:""
            if ((account.isEmpty() || (!Patterns.EMAIL_ADDRESS.matcher(account).matches()))) {
                showError("is not email")
            } else {
                lifecycleScope.launch {
                    DefaultConfig.loading.show(this@ForgetPasswordActivity)
                    // Falls back to an empty device id when it cannot be obtained
                    val deviceId = try {
                        DeviceIdentity.getDeviceUUID().toString()
                    } catch (e: Exception) {
                        ""
                    }
                    val result = SendEmailCodeRequester(deviceId, account, 3).request()
                    DefaultConfig.loading.hide()
                    // Only a successful send starts the layout's timer, while the toast below is
                    // shown for success and failure alike.
                    if (result is ApiResult.Success) {
                        binding.clCodeSendLayout.startTimer()
                    }
                    ToastUtils.showToast(this@ForgetPasswordActivity, result.message(), true)
                }
            }
        }
        ViewClickBinder.setClickListener({ finish() }, binding.ivBackArrow)
        ViewClickBinder.setClickListener({
            val newPass = binding.etPassword.text?.toString()?:""
            val newPass2 = binding.etPassword2.text?.toString()?:""
            val code = binding.clCodeSendLayout.code
            val account = binding.etEmail.text?.toString()?:""

            // Checks run in this order and only the first failing one is reported, so an empty
            // account with an empty code shows just "account empty". The email format is not
            // checked again here.
            if (account.isEmpty()) {
                showError("account empty")
            } else if (code.isEmpty()) {
                showError("code empty")
            } else if (newPass.isEmpty()) {
                showError("password empty")
            } else if (newPass2.isEmpty()) {
                showError("password2 empty")
            } else if (newPass != newPass2) {
                showError("password mismatch")
            } else {
                AppLogger.info(logTag, "real sendConfirm")
                lifecycleScope.launch {
                    DefaultConfig.loading.show(this@ForgetPasswordActivity)
                    delay(100L)
                    val result = ForgetPasswordRequester(
                        account, newPass, newPass2, code
                    ).request()
                    DefaultConfig.loading.hide()
                    ToastUtils.showToast(this@ForgetPasswordActivity, result.message(), true)
                    // On failure the screen stays open with its fields intact, so the user can
                    // correct them and tap save again.
                    if (result is ApiResult.Success) {
                        finish()
                    }
                }
            }
        }, binding.btnSave)
        // Prefilled after the listeners are set. A missing extra gives an empty field, which both
        // handlers reject.
        binding.etEmail.setText(intent.getStringExtra("EXTRA_ACCOUNT")?:"")
    }

    override fun onShowSystemUI() {
        SystemUiUtils.showSystemUI(this)
        WindowInsetsUtils.setStatusBarStyle(true, window = window)
    }
}
