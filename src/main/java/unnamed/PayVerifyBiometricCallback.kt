/*
 * Biometric callback for PayVerifyActivity: success opens the wallet, and failure does nothing.
 */
package unnamed

import androidx.biometric.BiometricPrompt

import com.wellarix.mimolite.mine.settings.view.PayVerifyActivity

/**
 * 生物识别验证通过的回调
 */
class PayVerifyBiometricCallback(private val activity: PayVerifyActivity) : BiometricAuthCallback() {
    override fun onVerifyFailed() {
        // 生物识别验证失败,不进入钱包
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        // The base handling runs first, then openWallet is called with -1 and the source
        // "PayPasswordSetting".
        super.onAuthenticationSucceeded(result)
        // 生物识别验证通过,进入钱包
        activity.openWallet(-1, "PayPasswordSetting")
    }
}
