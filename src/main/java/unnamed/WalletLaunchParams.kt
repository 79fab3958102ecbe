package unnamed

import android.os.Bundle

/** Start options of the RN wallet host that ask it to run one of its actions on opening. */
sealed class WalletLaunchParams {

    /** Opens the wallet and runs [action] there (e.g. "PayPasswordSetting", "PayPasswordAuth", "OpenBiometricBoot"). */
    class Action(val action: String) : WalletLaunchParams() {
        override fun toParams(): Bundle = RNPage.Wallet(null, null, false).toBundle().also {
            it.putString("action", action)
        }
    }

    abstract fun toParams(): Bundle
}
