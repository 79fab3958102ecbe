/*
 * Activity screen for registering with an email address. It fills in the email from the intent,
 * wires the invite-code and password watchers and eye toggles, and sends verification codes with a
 * 60-second resend cooldown. Create account runs submitRegister, which checks that the two
 * passwords match. It then registers through viewModel, first validating the invite code when one
 * was entered. isCountingDown is shared by the resend click handler and VerifyCodeTimer, and
 * onDestroy cancels the timer.
 */
package com.briberex.mimolite.login.ui

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.briberex.mimolite.login.databinding.ActivityLoginByEmailBinding
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import social.cyberflow.zapry.R
import unnamed.ConfirmEyeClickListener
import unnamed.ConfirmEyeWatcher
import unnamed.DefaultConfig
import unnamed.DeviceIdentity
import unnamed.MultiClickListener
import unnamed.InviteTextWatcher
import unnamed.PasswordEyeWatcher
import unnamed.ResourceUtils
import unnamed.SystemUiUtils
import unnamed.WindowInsetsUtils
import unnamed.bindClick
import unnamed.bindFocusListener
import unnamed.getButtonDrawable
import unnamed.showToast

/**
 * Register with email code page
 */
class RegisterWithEmailActivity : RegisterBaseActivity() {

    lateinit var binding: ActivityLoginByEmailBinding
    @JvmField
    var isCountingDown: Boolean = false

    @JvmField
    val verifyCodeTimer = VerifyCodeTimer()

    companion object {
        // Passed as the scene argument to sendVerifyCode.
        const val DEFAULT_SCENE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginByEmailBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        val isInputPwdOpen = Ref.BooleanRef()
        val isConfirmPwdOpen = Ref.BooleanRef()
        // A missing EMAIL extra leaves the account empty. The resend handler keeps this captured
        // value and does not read the edited field text.
        val account = intent.getStringExtra("EMAIL") ?: ""

        //User uniqueness
        val uuid = try {
            // If the device id lookup throws, uuid becomes an empty string, so sending a code
            // still proceeds.
            DeviceIdentity.getUuid().toString()
        } catch (e: Exception) {
            ""
        }

        binding.edtInputAccount.setText(account)

        // Create account button
        binding.createAccountBtn.bindClick {
            submitRegister()
        }
        // Invite code
        binding.edtInvite.addTextChangedListener(InviteTextWatcher(this))

        // Input password eye
        binding.edtInputPwd.addTextChangedListener(PasswordEyeWatcher(this))

        // Confirm Password eye
        binding.edtConfirmPwd.addTextChangedListener(ConfirmEyeWatcher(this))

        // First password eye
        binding.ivInputEyeOff.bindClick(MultiClickListener(1, isInputPwdOpen,
            this))

        // Second password eye
        binding.ivConfirmEyeOff.bindClick(ConfirmEyeClickListener(1, isConfirmPwdOpen,
            this))

        // Resend code
        binding.tvSendVerifyCode.bindClick {
            // Clicks made while the countdown runs are ignored. Otherwise the send request is
            // launched and the cooldown restarts.
            if (!isCountingDown) {
                lifecycleScope.launch {
                    viewModel.sendVerifyCode(DEFAULT_SCENE, uuid, account)
                }
                verifyCodeTimer.start()
            }
        }

        // Return to previous page
        binding.ivGoBack.bindClick {
            finish()
        }

        // Code focus
        binding.edtInputVerifyCode.bindFocusListener {
            binding.edtInputVerifyCode.background = getButtonDrawable(this, it)
        }

        // Input pwd focus
        binding.edtInputPwd.bindFocusListener {
            binding.edtInputPwd.background = getButtonDrawable(this, it)
        }

        // Confirm pwd focus
        binding.edtConfirmPwd.bindFocusListener {
            binding.edtConfirmPwd.background = getButtonDrawable(this, it)
        }

        initObserve()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops pending ticks, which would otherwise write into the binding after the activity is
        // destroyed.
        verifyCodeTimer.cancel()
    }

    private fun submitRegister() {
        val accountPwd = binding.edtInputPwd.text.toString()
        val confirmPwd = binding.edtConfirmPwd.text.toString()
        val authCode = binding.edtInputVerifyCode.text.toString()
        val account = binding.edtInputAccount.text.toString()
        val inviteCode = binding.edtInvite.text.toString().trim()

        // A mismatch stops before any viewModel call. Two empty passwords are equal, so they pass
        // this check.
        if (accountPwd != confirmPwd) {
            showToast(resources.getString(R.string.register_password_to_be_the_same), true)
            return
        }

        lifecycleScope.launch {
            // inviteCode was trimmed, so an invite that is only whitespace also skips validation
            // and registers with an empty code.
            if (inviteCode.isEmpty()) {
                viewModel.register(binding.edtInputAccount.text.toString(), accountPwd, authCode, inviteCode)
                DefaultConfig.loading.show(this@RegisterWithEmailActivity)
                return@launch
            }
            val res = viewModel.checkInviteCodeValid(inviteCode)
            if (res) {
                viewModel.register(account, accountPwd, authCode, inviteCode)
                DefaultConfig.loading.show(this@RegisterWithEmailActivity)
            } else {
                // On an invalid invite, the tip shows, delayOnLifecycle hides it again, and the
                // invite field is styled red. Registration is not attempted.
                val llErrorTip = binding.llErrorTip
                binding.llErrorTip.visibility =  View.VISIBLE
                delayOnLifecycle(this@RegisterWithEmailActivity, llErrorTip) {
                    binding.llErrorTip.visibility = View.GONE
                }
                binding.edtInvite.setTextColor(ResourceUtils.getColor(R.color.red_2nd))
                binding.edtInvite.setBackgroundResource(R.drawable.btn_invalid_invite_code)
                return@launch
            }
        }
    }

    override fun onShowSystemUI() {
        SystemUiUtils.showSystemUI(this)
        WindowInsetsUtils.setStatusBarStyle(true, Color.TRANSPARENT, window)
    }

    /**
     * Runs for 60000 ms and ticks every 1000 ms.
     */
    inner class VerifyCodeTimer: CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            isCountingDown = true
            // Integer division drops the remainder. For example, 42500 ms shows as 42 followed by
            // the seconds string.
            val timeText = (millisUntilFinished / 1000).toString() + getString(R.string.common_seconds)
            binding.tvSendVerifyCode.text = timeText
        }

        override fun onFinish() {
            isCountingDown = false
            // At the end, the label switches to the resend text and new clicks can send again.
            binding.tvSendVerifyCode.text = getString(R.string.common_resend)
        }
    }
}
