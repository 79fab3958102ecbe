/*
 * Lets the user choose how a payment is verified, by password or by biometrics, and marks the
 * method currently set. Each option opens its own screen for a result. onResume works out again
 * whether biometrics are offered and which option carries the check icon, so the marks are
 * refreshed each time the user returns. A confirmed password result (request 100) opens the wallet
 * through openWallet once the screen is resumed and one more second has passed. Results from the
 * biometric screen are logged but start nothing here.
 */
package com.wellarix.mimolite.mine.settings.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.common.app.BaseActivity
import com.briberex.mimolite.common.biometric.BiometricHelper
import com.briberex.mimolite.common.component.service.RedEnvelopeComponentService
import com.wellarix.mimolite.mine.databinding.ActivityPayVerifyBinding
import social.cyberflow.zapry.R
import unnamed.Logger2
import unnamed.SystemUiUtils
import unnamed.ViewClickBinder
import unnamed.WalletLaunchParams
import unnamed.WindowInsetsUtils

/**
 * 支付验证 密码/人脸识别
 */
class PayVerifyActivity : BaseActivity() {

    private val binding: ActivityPayVerifyBinding by lazy {
        ActivityPayVerifyBinding.inflate(layoutInflater)
    }

    override fun onShowSystemUI() {
        SystemUiUtils.showSystemUI(this)
        WindowInsetsUtils.setStatusBarStyle(true, 0, window)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        //返回
        ViewClickBinder.setOnClick({
            finish()
        }, binding.ivBack)

        //密码
        ViewClickBinder.setOnClick({
            startActivityForResult(Intent(this, PasswordVerifyActivity::class.java),
                100)
        }, binding.tvPassword)

        ViewClickBinder.setOnClick({
            startActivityForResult(Intent(this, BiometricBootActivity::class.java),
                BiometricBootActivity.REQUEST_CODE)
        }, binding.tvBiometrics)
    }

    override fun onResume() {
        super.onResume()

        // The biometric entry and its divider are shown or hidden together, so on a device without
        // support only the password row remains.
        val isSupportBiometric = BiometricHelper.isSupportBiometric(this)
        binding.tvBiometrics.visibility = if (isSupportBiometric) View.VISIBLE else View.GONE
        binding.divider.visibility = if (isSupportBiometric) View.VISIBLE else View.GONE

        val verifyType = BiometricHelper.getVerifyType()
        // The third argument is the end drawable, and 0 clears it. NOT_SETTING clears both rows,
        // BIOMETRICS or PASSWORD puts the check on just that row, and any other type leaves the
        // icons as they were.
        when (verifyType) {
            BiometricHelper.VerifyType.NOT_SETTING -> {
                binding.tvBiometrics.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                binding.tvPassword.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            }

            BiometricHelper.VerifyType.BIOMETRICS -> {
                binding.tvBiometrics.setCompoundDrawablesRelativeWithIntrinsicBounds(0,
                    0,
                    R.drawable.svg_picture_select_check,
                    0)
                binding.tvPassword.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            }

            BiometricHelper.VerifyType.PASSWORD -> {
                binding.tvBiometrics.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                binding.tvPassword.setCompoundDrawablesRelativeWithIntrinsicBounds(0,
                    0,
                    R.drawable.svg_picture_select_check,
                    0)
            }

            else -> {}
        }

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger2.log(
            "PayVerifyActivity",
            "onActivityResult() called with: requestCode = $requestCode, resultCode = $resultCode, data = $data"
        )

        // Results other than RESULT_OK, such as the user backing out, get no action.
        when (resultCode) {
            Activity.RESULT_OK -> {
                when (requestCode) {
                    100 -> {
                        // onActivityResult runs before onResume, so launchWhenResumed holds the
                        // block until the screen is resumed, then waits 1000 ms before opening the
                        // wallet; the block is cancelled if the activity is destroyed first.
                        lifecycleScope.launchWhenResumed {
                            delay(1000)
                            openWallet(-1, "OpenBiometricBoot")
                        }
                    }
                }

            }
        }
    }

    /**
     * Wraps result in WalletLaunchParams.Action and passes its params and resultCode to the
     * service that ARouter resolves for RedEnvelopeComponentService.
     */
    fun openWallet(resultCode: Int, result: String) {
        val params = WalletLaunchParams.Action(result)
        ARouter.getInstance().navigation(RedEnvelopeComponentService::class.java)
            .launchRNWallet(this, params.toParams(), resultCode)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
