package com.briberex.mimolite.common.biometric

import android.app.Activity
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.common.component.service.MineComponentService
import unnamed.AppPreferences

/**
 * The app lock's state around leaving and returning to the app: [enteredBackground] is set when the app
 * went to the background; before sending the user to a system screen (Google sign-in, app settings) a
 * caller disarms the check with `setSystemActivityTrigger(false)`, so that return does not ask for the
 * lock, and arms it again with `true` once back (a picker's result or cancel).
 */
object BiometricHelper {

    private const val KEY_APP_LOCK = "app_lock_enabled"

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
