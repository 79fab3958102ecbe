package unnamed

/**
 * A payment check whose every passing path confirms: biometrics (the subclass acts in
 * onAuthenticationSucceeded) or the pay password ([onFallback] confirms).
 */
abstract class ConfirmAuthCallback : BiometricAuthCallback() {
    abstract fun onConfirm()

    override fun onFallback() {
        onConfirm()
    }
}
