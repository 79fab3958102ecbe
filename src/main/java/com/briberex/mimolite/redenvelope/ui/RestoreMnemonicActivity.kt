/*
 * Opens the shared RN wallet screen at the mnemonic recovery screen and, when a recovered wallet
 * comes back, stores its mnemonic and restarts the wallet. buildLaunchBundle copies the given
 * bundle or the intent extras, adds the screen key and passes the copy to the parent.
 * setWalletInfo and setMultiWalletInfo each save the mnemonic through the wallet view model's
 * Web3j manager, finish this activity and ask the RedEnvelopeComponentService, found through
 * ARouter, to restart the RN wallet.
 */
package com.briberex.mimolite.redenvelope.ui

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.common.component.service.RedEnvelopeComponentService
import com.briberex.mimolite.lib.react.model.RNWalletInfo
import com.briberex.mimolite.redenvelope.ui.rn.RNWalletActivity
import unnamed.AppLogger
import unnamed.MultiWalletInfo

class RestoreMnemonicActivity : RNWalletActivity() {

    override fun buildLaunchBundle(bundle: Bundle?): Bundle {
        var launchBundle: Bundle? = bundle

        // When no bundle is passed, the intent extras are used, or an empty Bundle if there are
        // none.
        if (launchBundle == null) {
            launchBundle = intent?.extras ?: Bundle()
        }

        // Working on a copy keeps the caller's bundle or the intent extras from gaining the added
        // screen key.
        val args = Bundle(launchBundle)
        args.putString("screen", "MnemonicRecoverAuth")
        return super.buildLaunchBundle(args)
    }

    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
    }

    override fun setWalletInfo(walletInfo: RNWalletInfo) {
        AppLogger.log("RestoreMnemonicActivity", "setWalletInfo() called")
        val mnemonic = walletInfo.getMnemonic()
        // A null mnemonic skips saving, but the activity still finishes and the wallet still
        // restarts.
        if (mnemonic != null) {
            walletViewModel.repository.getWeb3jManager().saveMnemonic(mnemonic)
        }
        finish()
        ARouter.getInstance().navigation(RedEnvelopeComponentService::class.java).restartRNWallet()
    }

    override fun setMultiWalletInfo(walletInfo: MultiWalletInfo) {
        AppLogger.log("RestoreMnemonicActivity", "setMultiWalletInfo() called")
        walletViewModel.repository.getWeb3jManager().saveMnemonic(walletInfo.mnemonic)
        finish()
        ARouter.getInstance().navigation(RedEnvelopeComponentService::class.java).restartRNWallet()
    }
}
