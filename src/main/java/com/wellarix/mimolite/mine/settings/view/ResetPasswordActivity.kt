/*
 * Runs the password-change screen: it inflates the view binding, wires the back and save buttons,
 * attaches text watchers to the three password fields and click handlers to their icons, and hides
 * the old-password field and its tip when the intent's pwd_set extra is "0". Pressing save passes
 * the field texts to the view model's resetPassword. Any ResetPasswordEvent delivered through the
 * registry closes the activity, and onInitMVIViewModel returns the view model as a one-item list.
 */
package com.wellarix.mimolite.mine.settings.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import com.briberex.mimolite.common.app.BaseActivity
import com.briberex.mimolite.common.app.BaseViewModel
import com.wellarix.mimolite.mine.databinding.ActivityResetPasswordBinding
import com.wellarix.mimolite.mine.settings.viewmodel.ResetPasswordViewModel
import unnamed.ClearClickListener
import unnamed.CollectionUtils2
import unnamed.EnsurePasswordTextWatcher
import unnamed.EnsurePasswordVisibilityClickListener
import unnamed.OldPasswordInputWatcher
import unnamed.OldPasswordWatcher
import unnamed.PasswordTextWatcher
import unnamed.ProviderRegistry
import unnamed.SetPasswordVisibilityClickListener
import unnamed.SystemUiUtils
import unnamed.MessageProvider
import unnamed.ResetPasswordEvent
import unnamed.ViewClickBinder
import unnamed.WindowInsetsUtils

class ResetPasswordActivity : BaseActivity() {
    lateinit var binding: ActivityResetPasswordBinding
    /**
     * Starts false. It is public and mutable, so code holding this activity, such as the listeners
     * built with `this`, can read or change it.
     */
    var passwordVisible = false
    /**
     * Created lazily on first access and scoped to this activity through the viewModels delegate.
     */
    private val viewModel: ResetPasswordViewModel by viewModels()

    companion object {
        const val INITIAL_STATE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any binding access below, because binding is lateinit and reading it
        // earlier throws.
        binding = ActivityResetPasswordBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        // Listeners receive this activity plus an int code; the codes differ per view, so keep
        // each pairing as it is.
        // (the R8-merged SaveClickListener kind 6 / ActionClickListener kind 9 name screens of other parts
        // that are not in the build; their two branches for this screen, as they are)
        binding.ivBack.setOnClickListener { finish() }
        binding.btnSave.setOnClickListener {
            // The texts are read at click time, in the order old, confirm, new. Keep this order
            // matched to resetPassword's parameters.
            viewModel.resetPassword(
                binding.edtOldPwd.text.toString(),
                binding.edtEnsurePassword.text.toString(),
                binding.edtSetPassword.text.toString()
            )
        }
        // Both watchers on the old-password field run on every change, in the order they were
        // added.
        binding.edtOldPwd.addTextChangedListener(OldPasswordWatcher(this))
        binding.edtOldPwd.addTextChangedListener(OldPasswordInputWatcher(this))
        binding.edtSetPassword.addTextChangedListener(PasswordTextWatcher(this))
        binding.edtEnsurePassword.addTextChangedListener(EnsurePasswordTextWatcher(this))
        ViewClickBinder.bindClick(ClearClickListener(this, 10), binding.ivOldPassword)
        ViewClickBinder.bindClick(SetPasswordVisibilityClickListener(this, 11), binding.ivSetPassword)
        ViewClickBinder.bindClick(
            EnsurePasswordVisibilityClickListener(this, 7),
            binding.ivEnsurePassword
        )

        // A missing extra becomes "", so only an explicit "0" hides the fields. For example, "1",
        // "" or no extra at all leaves both views visible.
        val pwdSet = intent.getStringExtra("pwd_set") ?: ""
        if (pwdSet == "0") {
            binding.tvInputTips.visibility = View.GONE
            binding.edtOldPwd.visibility = View.GONE
        }
    }

    override fun onInitMVIViewModel(strategies: ProviderRegistry): List<BaseViewModel> {
        // The handler ignores the event's contents, so any ResetPasswordEvent finishes the screen.
        strategies.register(object : MessageProvider<ResetPasswordEvent>() {
            override fun handle(state: ResetPasswordEvent) {
                finish()
            }
        })
        return CollectionUtils2.listOf(viewModel)
    }

    override fun onShowSystemUI() {
        SystemUiUtils.showSystemUI(this)
        WindowInsetsUtils.setStatusBarStyle(true, 0, window)
    }
}
