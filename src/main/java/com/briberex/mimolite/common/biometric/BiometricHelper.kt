package com.briberex.mimolite.common.biometric

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.common.component.service.MineComponentService
import social.cyberflow.zapry.R
import unnamed.AppPreferences
import unnamed.BiometricsCallback

/**
 * The app lock's state around leaving and returning to the app: [enteredBackground] is set when the app
 * went to the background; before sending the user to a system screen (Google sign-in, app settings) a
 * caller disarms the check with `setSystemActivityTrigger(false)`, so that return does not ask for the
 * lock, and arms it again with `true` once back (a picker's result or cancel).
 */
object BiometricHelper {

    private const val KEY_APP_LOCK = "app_lock_enabled"
    private const val KEY_VERIFY_TYPE = "pay_verify_type"

    /** How payments are confirmed: not set up yet, with the pay password, or with biometrics. */
    enum class VerifyType { NOT_SETTING, PASSWORD, BIOMETRICS }

    @get:JvmName("instance")
    val instance: BiometricHelper get() = this

    @JvmStatic
    fun getInstance(): BiometricHelper = this

    /** The payment verify type the user chose (stored by name), [VerifyType.NOT_SETTING] until one is chosen. */
    @JvmStatic
    fun getVerifyType(): VerifyType =
        AppPreferences.getPreferences().getString(KEY_VERIFY_TYPE, null)
            ?.let { name -> VerifyType.values().firstOrNull { it.name == name } } ?: VerifyType.NOT_SETTING

    @JvmStatic
    fun setVerifyType(type: VerifyType) {
        AppPreferences.getPreferences().edit().putString(KEY_VERIFY_TYPE, type.name).apply()
    }

    private fun canAuthenticate(context: Context): Int =
        BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK)

    /** (hardware present, a biometric enrolled). */
    @JvmStatic
    fun checkAvailability(context: Context): Pair<Boolean, Boolean> = when (canAuthenticate(context)) {
        BiometricManager.BIOMETRIC_SUCCESS -> true to true
        BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> true to false
        else -> false to false
    }

    /** (the device can authenticate now, the user turned the app lock on). */
    @JvmStatic
    fun checkSupport(context: Context): Pair<Boolean, Boolean> = isSupportBiometric(context) to isEnabled()

    /** Whether the device can authenticate with a biometric now (hardware present and one enrolled). */
    @JvmStatic
    fun isSupportBiometric(context: Context): Boolean = canAuthenticate(context) == BiometricManager.BIOMETRIC_SUCCESS

    /** Sends the user to the system's biometric enrolment; the return from it does not ask for the app lock. */
    @JvmStatic
    fun enroll(activity: Activity) {
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Intent(Settings.ACTION_BIOMETRIC_ENROLL).putExtra(
                Settings.EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED, BiometricManager.Authenticators.BIOMETRIC_WEAK
            )
        } else {
            Intent(Settings.ACTION_SECURITY_SETTINGS)
        }
        setSystemActivityTrigger(false)
        activity.startActivity(intent)
    }

    /** Shows the system biometric prompt over [activity]; [callback] gets its outcome on the main thread. */
    @JvmStatic
    fun authenticate(activity: FragmentActivity, callback: BiometricPrompt.AuthenticationCallback) {
        val prompt = BiometricPrompt(activity, ContextCompat.getMainExecutor(activity), callback)
        showBiometricPrompt(activity, BiometricManager.Authenticators.BIOMETRIC_WEAK, prompt)
    }

    @JvmStatic
    fun authenticate(activity: FragmentActivity, callback: BiometricsCallback) {
        authenticate(activity, object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) =
                callback.onAuthenticationSucceeded(result)

            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) =
                callback.onAuthenticationError(errorCode, errString)
        })
    }

    /** Starts [prompt] with the app's title and a cancel button, for the given authenticator flags. */
    @JvmStatic
    fun showBiometricPrompt(activity: FragmentActivity, authenticators: Int, prompt: BiometricPrompt) {
        val info = BiometricPrompt.PromptInfo.Builder()
            .setTitle(activity.getString(R.string.biometrics))
            .setNegativeButtonText(activity.getString(R.string.common_cancel))
            .setAllowedAuthenticators(authenticators)
            .build()
        prompt.authenticate(info)
    }

    @JvmField
    @Volatile
    var enteredBackground: Boolean = false

    @Volatile
    var systemActivityTrigger: Boolean = true
        private set

    @JvmStatic
    fun setSystemActivityTrigger(trigger: Boolean) {
        systemActivityTrigger = trigger
    }

    /** Whether the user turned the app lock on (account security settings). */
    @JvmStatic
    fun isEnabled(): Boolean = AppPreferences.getPreferences().getBoolean(KEY_APP_LOCK, false)

    @JvmStatic
    fun setEnabled(enabled: Boolean) {
        AppPreferences.getPreferences().edit().putBoolean(KEY_APP_LOCK, enabled).apply()
    }

    /**
     * Called on every activity resume: after a return from the background, with the app lock on, the
     * lock verify screen is shown over [activity]. A return from a system screen the app opened itself
     * (check disarmed) is let through once and re-arms the check.
     */
    @JvmStatic
    fun checkLaunchAppLock(activity: Activity) {
        if (!enteredBackground) return
        enteredBackground = false
        if (!systemActivityTrigger) {
            systemActivityTrigger = true
            return
        }
        if (!isEnabled()) return
        ARouter.getInstance().navigation(MineComponentService::class.java)?.launchLockVerify(activity)
    }
}
