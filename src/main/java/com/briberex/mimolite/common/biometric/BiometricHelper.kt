package com.briberex.mimolite.common.biometric

/**
 * The app lock's state around leaving and returning to the app: [enteredBackground] is set when the app
 * went to the background; a return caused by a system screen the app opened itself (Google sign-in, a
 * picker) is marked with [setSystemActivityTrigger] so it does not count as leaving.
 */
object BiometricHelper {

    @JvmField
    @Volatile
    var enteredBackground: Boolean = false

    @Volatile
    var systemActivityTrigger: Boolean = false
        private set

    @JvmStatic
    fun setSystemActivityTrigger(trigger: Boolean) {
        systemActivityTrigger = trigger
    }
}
