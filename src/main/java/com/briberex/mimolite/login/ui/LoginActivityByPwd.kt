/*
 * Password login screen. It pre-fills the account field from the launching intent and decides
 * whether that account looks like an email address. The login, back, forget-password, clear and
 * show-password controls get listeners built with this activity. The login result comes back
 * through the view model's loginInfo and is handed to LoginFinishHandler. The same view model is
 * given to the base class through onInitMVIViewModel.
 */
package com.briberex.mimolite.login.ui

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.briberex.mimolite.common.app.BaseActivity
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.login.databinding.ActivityLoginByPwdBinding
import com.briberex.mimolite.login.viewmodel.LoginViewModel
import unnamed.AccountTextWatcher
import unnamed.DimenUtil
import unnamed.FocusChangeListener
import unnamed.KeyboardUtil
import unnamed.LoginClickListener
import unnamed.LoginFinishHandler
import unnamed.PasswordIconsWatcher
import unnamed.ProviderRegistry
import unnamed.PwdLoginClickListener
import unnamed.SystemUiUtils
import unnamed.ViewClickBinder
import unnamed.bindFocusListener
import unnamed.getButtonDrawable
import unnamed.WindowInsetsUtils

/**
 * 密码登录页面。
 */
class LoginActivityByPwd : BaseActivity() {

    lateinit var binding: ActivityLoginByPwdBinding

    val viewModel: LoginViewModel by viewModels()

    /**
     * A single-element array, so one mutable flag can be shared by reference; it starts as false.
     */
    val toggleState = booleanArrayOf(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginByPwdBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        val account =
            intent.getStringExtra("EXTRA_LOGIN_BY_PWD_ACTIVITY_ARGS")
        val isEmail = if (account.isNullOrEmpty()) false
        else Patterns.EMAIL_ADDRESS.matcher(account).matches()
        binding.edtInputAccount.setText(account)
        // The email flag is computed once and passed in here, so later edits to the account field
        // do not change it for this listener.
        ViewClickBinder.setClickListener(LoginClickListener(isEmail, this), binding.btnLoginByPwd)
        // Bound with this activity as lifecycle owner; each emitted login result is passed to
        // LoginFinishHandler together with this activity.
        viewModel.loginInfo.observe(
            this,
            Observer { data -> LoginFinishHandler.handleLoginSuccess(this, data) }
        )
        ViewClickBinder.setClickListener(PwdLoginClickListener(this, PwdLoginClickListener.CLOSE), binding.goBackBtn)
        // The watcher gets the password field's clear and eye icons, so those icons react to the
        // password text.
        binding.edtConfirmPwd.addTextChangedListener(PasswordIconsWatcher(binding.ivClearPwd, binding.ivEyeOff))
        ViewClickBinder.setClickListener(PwdLoginClickListener(this, PwdLoginClickListener.TOGGLE_PASSWORD), binding.ivEyeOff)
        ViewClickBinder.setClickListener(PwdLoginClickListener(this, PwdLoginClickListener.FORGET_PASSWORD), binding.tvForgetPassword)

        // Runs on the root view's pre-draw pass with -60 dp converted to pixels, so the pixel
        // offset depends on screen density.
        with(KeyboardUtil) { binding.root.runOnPreDraw(DimenUtil.dpToPx(-60)) }

        // Each input swaps its background drawable on focus change, passing the focus flag, so the
        // focused field can be drawn differently.
        binding.edtInputAccount.setOnFocusChangeListener(FocusChangeListener { hasFocus ->
            binding.edtInputAccount.background = getButtonDrawable(this, hasFocus)
        })

        binding.edtConfirmPwd.setOnFocusChangeListener(FocusChangeListener { hasFocus ->
            binding.edtConfirmPwd.background = getButtonDrawable(this, hasFocus)
        })
        ViewClickBinder.setClickListener(PwdLoginClickListener(this, PwdLoginClickListener.CLEAR_ACCOUNT), binding.ivClearAccount)
        ViewClickBinder.setClickListener(PwdLoginClickListener(this, PwdLoginClickListener.CLEAR_PASSWORD), binding.ivClearPwd)
        // Added after setText above, so the pre-filled account does not fire this watcher; only
        // later edits do.
        binding.edtInputAccount.addTextChangedListener(AccountTextWatcher(this))

    }

    /**
     * Returns only this screen's view model for the base class to manage.
     */
    override fun onInitMVIViewModel(strategies: ProviderRegistry): List<BaseViewModel> {
        return listOf(viewModel)
    }

    override fun onShowSystemUI() {
        SystemUiUtils.showSystemUI(this)
        WindowInsetsUtils.setStatusBarStyle(true, window = window)
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
