package unnamed

import com.briberex.mimolite.lib.react.model.RNWalletInfo
import com.facebook.react.bridge.Promise

/** What a screen hosting the RN wallet SDK answers to the SDK's JS calls (through WalletSdkReactModule). */
interface WalletJsBridge {
    fun getWalletInfo(promise: Promise)
    fun setWalletInfo(walletInfo: RNWalletInfo)
    fun setMultiWalletInfo(walletInfo: MultiWalletInfo)
    fun removePrivateKey(promise: Promise)
    fun getWalletByChainCode(chainCode: String): Map<String, String?>
    fun scan(promise: Promise)
    fun otherAction(action: String, data: String?, promise: Promise)
    fun dismissLoading()

    /** The JS side's log lines go to the app log. */
    fun putLogs(data: String?) {
        Companion.putLogs(data)
    }

    companion object {
        fun putLogs(message: String?) {
            AppLogger.info("WalletJsBridge", message ?: "")
        }
    }
}
