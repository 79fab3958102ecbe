/*
 * Shows the confirmation screen for a scanned QR-code login and sends the user's choice to agree
 * or deny. The QR id is read from the intent first, because the loading request and both button
 * handlers depend on it. A rotating icon spins until the view model returns the QR info. Then the
 * loading area is hidden, the login options are shown, and a notice appears if another device is
 * logged in. Tapping agree or deny calls authLogin with status 2 or 3, and a successful login
 * finishes the activity.
 */
package com.briberex.mimolite.login.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.briberex.mimolite.common.app.BaseActivity
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.login.databinding.ActivityScanAuthLoginBinding
import com.briberex.mimolite.login.viewmodel.LoginViewModel
import unnamed.ProviderRegistry
import unnamed.Logger2
import unnamed.SystemUiUtils
import unnamed.ViewClickBinder
import unnamed.WindowInsetsUtils

/**
 * name：ScanAuthLoginActivity
 * description：扫码登录页面
 */
@Route(path = "/login/ScanAuthLoginActivity")
class ScanAuthLoginActivity : BaseActivity() {

    companion object {
        /** Hands an observed value to the login-finished observer (ObserverDispatcher3 kind 0). */
        @JvmStatic
        fun observeLoginFinished(callback: (Any?) -> Unit, value: Any?) = callback(value)

        /** Hands an observed value to the QR info observer (ActivityCallbackObserver kind 1). */
        @JvmStatic
        fun observeQrInfo(callback: (Any?) -> Unit, value: Any?) = callback(value)

        /**
         * Log tag used when cancelling the loading animation fails.
         */
        const val TAG = "ScanAuthLoginActivity"

        // 扫码id
        const val QRCODE_ID = "qrcode_id"

        // 授权登录状态同意
        const val AUTH_STATUS_AGREE = 2

        // 授权登录状态拒绝
        const val AUTH_STATUS_DENY = 3
    }

    /**
     * Backing field for binding, filled in onCreate; reading binding before that throws.
     */
    private var _binding: ActivityScanAuthLoginBinding? = null
    private val binding
        get() = _binding!!
    private val viewModel by viewModels<LoginViewModel>()
    /**
     * Null when the intent has no qrcode_id extra; then no info is requested and the agree and
     * deny taps do nothing.
     */
    private var qrcodeId: String? = null
    /**
     * Cached so startLoadingAnim reuses one instance; stopLoadingAnim clears it, so the next start
     * builds a new one.
     */
    private var anim: Animation? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityScanAuthLoginBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        // Must run before initView and initViewModel, since both read qrcodeId.
        getArguments()
        initView(binding)
        initViewModel()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopLoadingAnim()
    }

    private fun getArguments() {
        val intent = intent
        qrcodeId = intent.getStringExtra(QRCODE_ID)
    }

    private fun initView(binding: ActivityScanAuthLoginBinding) {
        startLoadingAnim()
        ViewClickBinder.setClickListener(View.OnClickListener {
            finish()
        }, binding.ivBack)
        ViewClickBinder.setClickListener(View.OnClickListener {
            qrcodeId?.let {
                viewModel.authLogin(AUTH_STATUS_AGREE, it)
            }
        }, binding.btnLogin)
        ViewClickBinder.setClickListener(View.OnClickListener {
            qrcodeId?.let {
                viewModel.authLogin(AUTH_STATUS_DENY, it)
            }
        }, binding.tvDenyLogin)
    }

    private fun initViewModel() {
        qrcodeId?.let {
            viewModel.getQrLoginInfo(qrcodeId!!)
        }
        viewModel.qrInfoView.observe(this) {
            stopLoadingAnim()
            binding.llLoading.visibility = View.GONE
            binding.llLoginOp.visibility = View.VISIBLE
            // A null hasLogin, or any value other than 1, keeps the notice hidden.
            binding.tvOtherDeviceLogged.visibility =
                if (it.hasLogin != null && it.hasLogin == 1) View.VISIBLE else View.GONE
        }
        viewModel.qrLoginSuccessView.observe(this) {
            finish()
        }
    }

    private fun startLoadingAnim() {
        if (anim == null) {
            // Turns 0 to 360 degrees around the view's centre (0.5 of its own width and height).
            anim = RotateAnimation(
                0F,
                360F,
                Animation.RELATIVE_TO_SELF,
                0.5F,
                Animation.RELATIVE_TO_SELF,
                0.5F
            ).apply {
                // Linear interpolation keeps the speed constant, so with 600 ms per turn the icon
                // spins at a steady rate.
                interpolator = LinearInterpolator()
                // Integer.MAX_VALUE repeats, so the icon keeps spinning until it is cancelled.
                repeatCount = Integer.MAX_VALUE
                duration = 600
                fillAfter = true
            }
        }
        binding.ivLoading.startAnimation(anim)
    }

    private fun stopLoadingAnim() {
        // When anim is already null this does nothing, so later calls such as the one in
        // onDetachedFromWindow are no-ops.
        anim?.let {
            try {
                it.cancel()
            } catch (e: Exception) {
                // A failed cancel is only logged, and anim is still cleared below.
                Logger2.log(TAG, Log.getStackTraceString(e))
            }
            anim = null
        }
    }

    /**
     * Returns the one view model this screen uses.
     */
    override fun onInitMVIViewModel(strategies: ProviderRegistry): List<BaseViewModel> {
        return listOf(viewModel)
    }

    override fun onShowSystemUI() {
        SystemUiUtils.showSystemUI(this)
        WindowInsetsUtils.setStatusBarStyle(true, window = window)
    }

}
