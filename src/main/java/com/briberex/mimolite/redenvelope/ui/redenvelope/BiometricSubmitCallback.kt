/*
 * Sends the envelope request through the activity's submit when either onFallback fires or
 * biometric authentication succeeds, after the base class handles the success result.
 */
package com.briberex.mimolite.redenvelope.ui.redenvelope

import androidx.biometric.BiometricPrompt
import unnamed.BiometricAuthCallback

class BiometricSubmitCallback(private val activity: SendRedEnvelopeActivity) : BiometricAuthCallback() {
    override fun onFallback() {
        activity.submit()
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        super.onAuthenticationSucceeded(result)
        activity.submit()
    }
}
