/*
 * Binds an email address to the account: the user types an address, asks BindEmailViewModel to
 * send a verification code, then submits the address and code. Sending a code starts a 60-second
 * countdown; its ticks rewrite the send button, and its running flag blocks further requests.
 * Observed view-model results show toasts. On a successful bind, the activity returns result code
 * 1002 with the email and finishes. Each password field gets its own eye toggle, backed by a
 * separate visibility flag.
 */
package com.wellarix.mimolite.mine.settings.view

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.briberex.mimolite.common.app.BaseActivity
import com.wellarix.mimolite.mine.databinding.ActivityBindEmailBinding
import com.wellarix.mimolite.mine.settings.viewmodel.BindEmailViewModel
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import social.cyberflow.zapry.R
import unnamed.DeviceIdentity
import unnamed.EyeIconTextWatcher
import unnamed.PasswordVisibilityToggle
import unnamed.SystemUiUtils
import unnamed.ViewClickBinder
import unnamed.WindowInsetsUtils
import unnamed.showToast

class BindEmailActivity : BaseActivity() {

    private val viewModel: BindEmailViewModel by viewModels<BindEmailViewModel>()

    private lateinit var binding: ActivityBindEmailBinding
    /**
     * Set true by onTick and false by onFinish. While it is true, requestVerifyCode refuses to
     * send another code.
     */
    private var timerRunning = false

    // 60-second cooldown before another verification code can be requested
    private val resendTimer = object : CountDownTimer(60_000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            timerRunning = true
            // Shows whole seconds left, rounded down: at 59,400 ms remaining the text is 59
            // followed by the seconds string.
            binding.tvSendVerifyCode.text =
                "${millisUntilFinished / 1000}${getString(R.string.common_seconds)}"
        }

        override fun onFinish() {
            timerRunning = false
            binding.tvSendVerifyCode.text = getString(R.string.common_resend)
            cancel()
        }
    }

    private fun requestVerifyCode(udid: String) = lifecycleScope.launch {
        val email = binding.edtInputAccount.text.toString().trim()
        // A running cooldown and a blank address both end here with the same toast; no request is
        // made and the timer is not restarted.
        if (timerRunning || email.isBlank()) {
            showToast(this@BindEmailActivity, getString(R.string.register_please_input_email), true)
        } else {
            resendTimer.start()
            viewModel.sendVerifyCode(
                codeType = 2,
                uuid = udid,
                openUdid = email,
            )
        }
    }

    override fun onShowSystemUI() {
        SystemUiUtils.enableEdgeToEdge(this)
        WindowInsetsUtils.setStatusBarStyle(true, 0, this.window)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityBindEmailBinding.inflate(LayoutInflater.from(this))
        // If the device id cannot be read, code requests still go out, with an empty uuid.
        val accountId = try { DeviceIdentity.getUuid().toString() } catch (e: Exception) { "" }

        // Either extra hides the password section, and the two extras are checked independently.
        if (intent.getStringExtra("pwd_set") == "1") {
            binding.clSetPwd.visibility = View.GONE
        }
        if (intent.getBooleanExtra("changeEmail", false)) {
            binding.clSetPwd.visibility = View.GONE
        }
        // The bind click (kind 7 of the R8-merged ClickAction): the trimmed address and the code as typed.
        ViewClickBinder.click({
            viewModel.bindEmail(binding.edtInputAccount.text.toString().trim(), binding.edtInputVerifyCode.text.toString())
        }, binding.btnBindEmail)
        ViewClickBinder.click({ requestVerifyCode(accountId) }, binding.tvSendVerifyCode)
        ViewClickBinder.click({ finish() }, binding.ivBack)

        // Each password field keeps its own flag, shared by reference with its toggle so that
        // successive clicks flip the same state.
        val inputPwdVisible = Ref.BooleanRef()
        binding.edtInputPwd.addTextChangedListener(EyeIconTextWatcher(binding.ivInputEyeOff))
        ViewClickBinder.click(
            PasswordVisibilityToggle(inputPwdVisible, binding.edtInputPwd, binding.ivInputEyeOff),
            binding.ivInputEyeOff
        )
        val confirmPwdVisible = Ref.BooleanRef()
        binding.edtConfirmPwd.addTextChangedListener(EyeIconTextWatcher(binding.ivConfirmEyeOff))
        ViewClickBinder.click(
            PasswordVisibilityToggle(confirmPwdVisible, binding.edtConfirmPwd, binding.ivConfirmEyeOff),
            binding.ivConfirmEyeOff
        )

        viewModel.bindSuccess.observe(this) { success ->
            if (success) {
                val intent = Intent(this, BindEmailActivity::class.java)
                // Returns the untrimmed field text, whereas bindEmail was given the trimmed
                // address.
                intent.putExtra("email", binding.edtInputAccount.text.toString())
                setResult(1002, intent)
                showToast(this@BindEmailActivity, getString(R.string.mine_binded_email), true)
                finish()
            }
        }
        viewModel.codeSent.observe(this) { sent ->
            if (sent) showToast(this, getString(R.string.register_verification_code_sent), true)
        }
        viewModel.errorMessage.observe(this) { msg ->
            showToast(this, msg.toString(), true)
        }

        // The layout is attached only after listeners and observers are set up; views are usable
        // earlier because the binding was inflated first.
        setContentView(binding.root)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops pending ticks so they no longer write to the button once the activity is gone.
        resendTimer.cancel()
    }

}
