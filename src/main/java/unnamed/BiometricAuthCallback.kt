package unnamed

import androidx.biometric.BiometricPrompt

/**
 * A biometric prompt callback for payment confirmations: a dismissal by the user (cancel, the negative
 * button) is [onCancel]; any other error ends the check as [onVerifyFailed].
 */
abstract class BiometricAuthCallback : BiometricPrompt.AuthenticationCallback() {

    open fun onCancel() {}

    open fun onVerifyFailed() {}

    /** The check passed another way than biometrics (the pay password). */
    open fun onFallback() {}

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        when (errorCode) {
            BiometricPrompt.ERROR_USER_CANCELED, BiometricPrompt.ERROR_NEGATIVE_BUTTON,
            BiometricPrompt.ERROR_CANCELED -> onCancel()
            else -> onVerifyFailed()
        }
    }
}
