/*
 * Keeps the user behind a biometric check. Once the fingerprint view is attached, it asks
 * BiometricHelper whether both the system and the setting allow biometrics. If they do, it shows
 * the prompt; if not, it shows a dialog that logs out. A successful prompt finishes this screen.
 * Most errors open a dialog that starts PasswordVerifyActivity through closeLockLauncher, and a
 * RESULT_OK from that activity also finishes this screen. The back icon and the back key both
 * finish every activity in the foreground tracker's stack instead of returning to the screen
 * underneath.
 */
package com.wellarix.mimolite.mine.settings.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.biometric.BiometricPrompt
import com.briberex.mimolite.common.app.BaseActivity
import com.briberex.mimolite.common.biometric.BiometricHelper
import com.wellarix.mimolite.mine.databinding.ActivityBiometricLoginBinding
import com.wellarix.mimolite.mine.settings.viewmodel.LoginTypeViewModel
import social.cyberflow.zapry.R
import unnamed.AppLifecycle
import unnamed.BiometricsCallback
import unnamed.ConfirmDialog
import unnamed.Logger
import unnamed.SystemUiUtils
import unnamed.WindowInsetsUtils
import unnamed.click
import unnamed.showToast

class BiometricLoginActivity : BaseActivity() {

    private val viewModel by viewModels<LoginTypeViewModel>()
    private val binding by lazy { ActivityBiometricLoginBinding.inflate(layoutInflater) }
    /**
     * Assigned in onCreate and read by showPasswordDialog, so the dialog's confirm must not run
     * before onCreate or the lateinit access throws.
     */
    lateinit var closeLockLauncher: ActivityResultLauncher<Intent>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.ivBack.click {
            // leaves the app the same way as the back key
            for (weakReference in AppLifecycle.foregroundTracker().activityStack) {
                weakReference.get()?.finish()
            }
        }
        binding.tvSwitchAccount.click {
            viewModel.logout()
        }

        // The Activity Result API requires registration before the activity reaches STARTED, which
        // is why this happens during onCreate and not when the dialog is confirmed.
        closeLockLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // Any result other than RESULT_OK leaves this screen showing.
            if (it.resultCode == Activity.RESULT_OK) {
                finish()
            }
        }
        // Posting runs the prompt after the view is attached, not inside onCreate itself.
        binding.ivFingerprint.post {
            startBiometricLogin()
        }
    }

    private fun startBiometricLogin() {
        val biometricHelper = BiometricHelper
        // Both flags must hold. For example, (true, false), with hardware present but the setting
        // off, takes the logout dialog branch.
        val (isSystemSupport, isSettingSupport) = biometricHelper.checkSupport(this)
        if (isSystemSupport && isSettingSupport) {
            biometricHelper.authenticate(this, object : BiometricsCallback {

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    finish()
                }

                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    Logger.d(
                        "BiometricLoginActivity",
                        "onAuthenticationError() called with: errorCode = $errorCode, errString = $errString"
                    )


                    // Lockout shows a toast and then the same password dialog that other errors
                    // get. User cancel and the negative button do nothing, so the screen stays up
                    // with no prompt.
                    when (errorCode) {
                        BiometricPrompt.ERROR_LOCKOUT -> {
                            this@BiometricLoginActivity.showToast(
                                getString(R.string.biometric_verification_enable_failed),
                                false
                            )
                            showPasswordDialog(this@BiometricLoginActivity)
                        }

                        BiometricPrompt.ERROR_USER_CANCELED -> {}
                        BiometricPrompt.ERROR_NEGATIVE_BUTTON -> {}
                        else -> {
                            showPasswordDialog(this@BiometricLoginActivity)
                        }
                    }
                }
            })

        } else {
            val cancelResId: Int = R.string.common_cancel
            ConfirmDialog(
                titleResId = R.string.common_tip,
                subtitleResId = R.string.biometric_fingerprint_disable_tip,
                cancelResId = cancelResId,
                confirmResId = R.string.account_login,
                confirmCallback = {
                    viewModel.logout()
                }
            ).show(supportFragmentManager, "BiometricLoginActivity")
        }
    }

    companion object {
        const val requestCode: Int = 0
        /**
         * Takes the activity as a parameter because the companion has no instance. Launching
         * through that activity's closeLockLauncher routes the password screen's result back to
         * the callback registered in onCreate.
         */
        fun showPasswordDialog(activity: BiometricLoginActivity) {
            val cancelResId: Int = R.string.common_cancel
            ConfirmDialog(
                iconResId = R.drawable.ic_fingerprint,
                subtitleResId = R.string.biometric_fingerprint_unable_recognize,
                cancelResId = cancelResId,
                confirmResId = R.string.biometric_password_login,
                confirmCallback = {
                    activity.closeLockLauncher.launch(
                        Intent(activity, PasswordVerifyActivity::class.java)
                    )
                }
            ).show(activity.supportFragmentManager, "BiometricLoginActivity")
        }
    }


    /**
     * Super is not called, so the default back handling never runs. Entries whose activity has
     * already been collected are skipped by the null check.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        // finish every open activity
        for (weakReference in AppLifecycle.foregroundTracker().activityStack) {
            val activity = weakReference.get()
            activity?.finish()
        }
    }

    /**
     * Shows the system UI and then applies the status bar style with its first argument set to
     * true.
     */
    override fun onShowSystemUI() {
        SystemUiUtils.showSystemUI(this)
        WindowInsetsUtils.setStatusBarStyle(true, window = window)
    }
}
