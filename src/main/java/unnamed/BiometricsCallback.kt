package unnamed

import androidx.biometric.BiometricPrompt

/** The two outcomes of a biometric prompt a screen acts on: recognised, or ended with an error. */
interface BiometricsCallback {
    fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult)

    fun onAuthenticationError(errorCode: Int, errString: CharSequence)
}
