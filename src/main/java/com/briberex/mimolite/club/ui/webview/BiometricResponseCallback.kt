/*
 * Sends a result back to the page's window.ethereum bridge once a biometric prompt ends, whether
 * it succeeded or fell back. The result string comes from resultProvider, which runs only at
 * callback time. It is paired with requestId so the page can match the reply to its request.
 */
package com.briberex.mimolite.club.ui.webview

import androidx.biometric.BiometricPrompt

import unnamed.BiometricAuthCallback

class BiometricResponseCallback(
    private val resultProvider: () -> String,
    private val requestId: Long,
    private val fragment: DAppFragment
) : BiometricAuthCallback() {
    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        // Built only after authentication succeeds, so the value reflects state at that moment.
        val jsResult = resultProvider()
        fragment.evaluateJavascript("window.ethereum.sendResponse(${requestId}, '$jsResult')")
    }

    // Responds the same way when the prompt is passed over without a biometric check
    override fun onFallback() {
        val jsResult = resultProvider()
        fragment.evaluateJavascript("window.ethereum.sendResponse(${requestId}, '$jsResult')")
    }
}
