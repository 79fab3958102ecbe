package com.wellarix.mimolite.mine.settings.view

import android.app.Activity
import android.os.Bundle
import androidx.biometric.BiometricPrompt
import com.briberex.mimolite.common.app.BaseActivity
import com.briberex.mimolite.common.biometric.BiometricHelper
import unnamed.Logger2

/**
 * Turns on biometrics as the payment verify type: asks for the biometric once and, when it is recognised,
 * stores [BiometricHelper.VerifyType.BIOMETRICS] and answers RESULT_OK; any error leaves the type as it was.
 */
class BiometricBootActivity : BaseActivity() {

    companion object {
        const val REQUEST_CODE = 101
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) return
        BiometricHelper.authenticate(this, object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                BiometricHelper.setVerifyType(BiometricHelper.VerifyType.BIOMETRICS)
                setResult(Activity.RESULT_OK)
                finish()
            }

            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                Logger2.log("BiometricBootActivity", "biometric error $errorCode $errString")
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        })
    }
}
