package com.wellarix.mimolite.mine.settings.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import com.briberex.mimolite.common.app.BaseActivity
import com.briberex.mimolite.common.app.BaseViewModel
import com.wellarix.mimolite.mine.databinding.ActivityResetPasswordBinding
import com.wellarix.mimolite.mine.settings.viewmodel.ResetPasswordViewModel
import unnamed.ActionClickListener
import unnamed.ClearClickListener
import unnamed.CollectionUtils2
import unnamed.EnsurePasswordTextWatcher
import unnamed.EnsurePasswordVisibilityClickListener
import unnamed.OldPasswordInputWatcher
import unnamed.OldPasswordTextWatcher
import unnamed.PasswordTextWatcher
import unnamed.ProviderRegistry
import unnamed.SaveClickListener
import unnamed.SetPasswordVisibilityClickListener
import unnamed.SystemUiUtils
import unnamed.UiEventListener
import unnamed.ViewClickBinder
import unnamed.WindowInsetsUtils

/**
 * Screen for changing the account password; the old-password row is hidden when the caller passes
 * "pwd_set" as "0".
 */
class ResetPasswordActivity : BaseActivity() {
    private lateinit var binding: ActivityResetPasswordBinding
    var passwordVisible = false
    private val viewModel: ResetPasswordViewModel by viewModels()

    companion object {
        const val INITIAL_STATE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityResetPasswordBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        // Listeners receive this activity plus an int code; the codes differ per view, so keep
        // each pairing as it is.
        binding.ivBack.setOnClickListener(SaveClickListener(this, 6))
        binding.btnSave.setOnClickListener(ActionClickListener(this, 9))
        // Two separate watchers are attached to the old-password field, and both run on every
        // edit.
        binding.edtOldPwd.addTextChangedListener(OldPasswordTextWatcher(this))
        binding.edtOldPwd.addTextChangedListener(OldPasswordInputWatcher(this))
        binding.edtSetPassword.addTextChangedListener(PasswordTextWatcher(this))
        binding.edtEnsurePassword.addTextChangedListener(EnsurePasswordTextWatcher(this))
        ViewClickBinder.bindClick(ClearClickListener(this, 10), binding.ivOldPassword)
        ViewClickBinder.bindClick(SetPasswordVisibilityClickListener(this, 11), binding.ivSetPassword)
        ViewClickBinder.bindClick(
            EnsurePasswordVisibilityClickListener(this, 7),
            binding.ivEnsurePassword
        )

        // A missing extra becomes "", so only an explicit "0" hides the old-password tip and
        // field; any other value keeps them.
        val pwdSet = intent.getStringExtra("pwd_set") ?: ""
        if (pwdSet == "0") {
            binding.tvInputTips.visibility = View.GONE
            binding.edtOldPwd.visibility = View.GONE
        }
    }

    override fun onInitMVIViewModel(strategies: ProviderRegistry): List<BaseViewModel> {
        // Every event delivered to this listener closes the screen, whatever state it carries.
        strategies.register(object : UiEventListener {
            override fun onEvent(state: Any?) {
                finish()
            }
        })
        // Only this view model is handed back to the MVI base class for observing.
        return CollectionUtils2.listOf(viewModel)
    }

    override fun onShowSystemUI() {
        SystemUiUtils.applyTo(this)
        // Inset handling runs through the window, so it needs the activity window to exist at this
        // point.
        WindowInsetsUtils.applyWindowInsets(true, 0, 2, window)
    }
}
