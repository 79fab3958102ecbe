/*
 * Provides a screen for creating an account. It prefills the account field from the launching
 * intent, wires focus, clear and visibility listeners on the inputs, and submits when the create
 * button is clicked. A click launches a coroutine on the activity's lifecycle scope that calls
 * submitRegister. An empty invite code goes straight to registration. A non-empty one is first
 * checked through the view model, and if that check fails the invite field is marked instead of
 * registering.
 */
package com.briberex.mimolite.login.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.briberex.mimolite.login.databinding.ActivityRegisterAccountBinding
import kotlinx.coroutines.launch
import unnamed.DefaultConfig
import unnamed.FocusChangeListener
import unnamed.InviteCodeWatcher
import unnamed.PasswordIconsWatcher
import unnamed.ClearIconFocusListener
import unnamed.ClearTextClickListener
import unnamed.EyeToggleClickListener
import unnamed.GoBackClickListener
import unnamed.KeyboardUtil
import unnamed.ResourceUtils
import unnamed.SystemUiUtils
import unnamed.TogglePasswordVisibilityClickListener
import unnamed.ViewClickBinder
import unnamed.bindFocusListener
import unnamed.getButtonDrawable
import unnamed.WindowInsetsUtils

class RegisterAccountActivity : RegisterBaseActivity() {

    /**
     * Assigned first thing in onCreate, before any listener or submit path can read it; being
     * lateinit, an earlier read throws.
     */
    lateinit var binding: ActivityRegisterAccountBinding

    /**
     * One-element arrays, so the flag inside can be flipped in place while the field reference
     * stays val.
     */
    val pwdValidState = booleanArrayOf(false)
    val confirmValidState = booleanArrayOf(false)

    companion object {
        const val initialValue: Int = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before every binding access below, and setContentView receives this same root
        // so the bound views are the ones on screen.
        binding = ActivityRegisterAccountBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        // Account comes from the launching intent and may be null; it only prefills the account
        // field, and the field's current text is what is submitted.
        var account = intent.getStringExtra("EXTRA_REGISTER_ACCOUNT_ACTIVITY_ARGS")

        binding.edtInputAccount.setText(account)

        // The invite code is trimmed but the password is passed exactly as typed, so its spaces
        // are kept; the account text is read only when the coroutine body runs.
        ViewClickBinder.setClickListener({
            val inviteCode = binding.edtInvite.text.toString().trim()
            val pwd = binding.edtInputPwd.text.toString()
            lifecycleScope.launch {
                submitRegister(inviteCode, binding.edtInputAccount.text.toString(), pwd)
            }
        }, binding.createAccountBtn)

        binding.edtInvite.addTextChangedListener(InviteCodeWatcher(this))

        ViewClickBinder.setClickListener(GoBackClickListener(this, 4), binding.ivGoBack)

        binding.edtInputAccount.setOnFocusChangeListener(FocusChangeListener { hasFocus ->
            binding.edtInputAccount.background = getButtonDrawable(this, hasFocus)
        })

        binding.edtInputPwd.setOnFocusChangeListener(FocusChangeListener { hasFocus ->
            binding.edtInputPwd.background = getButtonDrawable(this, hasFocus)
        })

        binding.edtConfirmPwd.setOnFocusChangeListener(FocusChangeListener { hasFocus ->
            binding.edtConfirmPwd.background = getButtonDrawable(this, hasFocus)
        })

        // Setup password clear functionality
        binding.edtInputPwd.apply {
            addTextChangedListener(
                PasswordIconsWatcher(
                    clearIcon = binding.ivClearPwd,
                    eyeOffIcon = binding.ivEyeOff
                )
            )
            ViewClickBinder.setClickListener(
                ClearTextClickListener(this, 3),
                binding.ivClearPwd
            )
            setOnFocusChangeListener(ClearIconFocusListener(binding.ivClearPwd))
        }

        // Setup confirm password clear functionality  
        binding.edtConfirmPwd.apply {
            addTextChangedListener(
                PasswordIconsWatcher(
                    clearIcon = binding.ivClearConfirmPwd,
                    eyeOffIcon = binding.ivConfirmEyeOff
                )
            )
            ViewClickBinder.setClickListener(
                ClearTextClickListener(this, 3),
                binding.ivClearConfirmPwd
            )
            setOnFocusChangeListener(ClearIconFocusListener(binding.ivClearConfirmPwd))
        }

        // Setup invite field focus change
        binding.edtInvite.setOnFocusChangeListener(FocusChangeListener { hasFocus ->
            binding.edtInvite.background = getButtonDrawable(this, hasFocus)
        })

        // Initially hide eye icons
        binding.ivEyeOff.visibility = View.GONE
        binding.ivConfirmEyeOff.visibility = View.GONE

        // Setup eye toggle clicks for password visibility
        ViewClickBinder.setClickListener(TogglePasswordVisibilityClickListener(this, 5), binding.ivEyeOff)
        ViewClickBinder.setClickListener(EyeToggleClickListener(this, 2), binding.ivConfirmEyeOff)

        // Setup focus change for input fields
        binding.edtInputPwd.setOnFocusChangeListener(FocusChangeListener { hasFocus ->
            binding.edtInputPwd.background = getButtonDrawable(this, hasFocus)
        })

        binding.edtConfirmPwd.setOnFocusChangeListener(FocusChangeListener { hasFocus ->
            binding.edtConfirmPwd.background = getButtonDrawable(this, hasFocus)
        })

        KeyboardUtil.handleKeyboardVisibility(binding.root, -50)

        initObserve()
    }

    suspend fun submitRegister(
        inviteCodeString: String,
        accountString: String?,
        pwdString: String,
    ) {
        // Example: an invite field holding two spaces trims to empty, so no validity check is made
        // and registration runs at once.
        if (inviteCodeString.isEmpty()) {
            register(accountString, pwdString)
        } else {
            // Suspends until the view model answers; because the coroutine lives in
            // lifecycleScope, it is cancelled if the activity is destroyed first.
            val validResult = viewModel.checkInviteCodeValid(inviteCodeString)
            if (validResult) {
                register(accountString, pwdString)
            } else {
                // On a rejected code nothing is registered; the delayed callback hides the tip
                // again, while the red text colour and invalid background set here remain.
                binding.llErrorTip.visibility = View.VISIBLE
                binding.edtInvite.setTextColor(ResourceUtils.getColor(social.cyberflow.zapry.R.color.red_2nd))
                delayOnLifecycle(this, binding.llErrorTip) {
                    binding.llErrorTip.visibility = View.GONE
                }
                binding.edtInvite.setBackgroundResource(social.cyberflow.zapry.R.drawable.btn_invalid_invite_code)
            }
        }
    }

    private fun register(accountString: String?, pwdString: String) {
        // The invite code is read from the field again rather than passed in, trimmed the same
        // way; a null account becomes an empty string and the third argument is always null.
        viewModel.register(accountString ?: "", pwdString, null, binding.edtInvite.text.toString().trim())
        // The loading indicator is reached only on the registering path, never after a failed
        // invite check.
        DefaultConfig.loading.show(this)
    }

    /**
     * Restores the system bars, then applies the status bar style to this activity's window.
     */
    override fun onShowSystemUI() {
        SystemUiUtils.showSystemUI(this)
        WindowInsetsUtils.setStatusBarStyle(true, window = window)
    }
}
