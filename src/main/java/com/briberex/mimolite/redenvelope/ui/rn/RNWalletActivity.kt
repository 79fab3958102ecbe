package com.briberex.mimolite.redenvelope.ui.rn

import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.common.component.service.ChainService
import com.briberex.mimolite.lib.react.model.RNWalletInfo
import com.briberex.mimolite.redenvelope.databinding.ActivityRnWalletBinding
import com.briberex.mimolite.redenvelope.viewmodel.WalletViewModel
import com.facebook.react.ReactApplication
import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactRootView
import com.facebook.react.bridge.Promise
import com.google.gson.Gson
import unnamed.AppContextHolder
import unnamed.AppLogger
import unnamed.DefaultConfig
import unnamed.MultiWalletInfo
import unnamed.WalletJsBridge

/**
 * Hosts the React Native wallet: the JS screen named by the launch bundle ("screen") is shown in the centre
 * container, and while this screen is in front it is the activity the bridge module's handlers run against.
 */
open class RNWalletActivity : AppCompatActivity(), WalletJsBridge {

    lateinit var binding: ActivityRnWalletBinding

    val walletViewModel: WalletViewModel by viewModels()

    /** The props the JS screen starts with; null until onCreate builds them. */
    var launchOptions: Bundle? = null
        private set

    /** The root view the JS screen renders into, in the centre container; null without an RN host. */
    private var reactRootView: ReactRootView? = null

    private val reactInstanceManager: ReactInstanceManager?
        get() = AppContextHolder.getApp().registry.values.filterIsInstance<ReactApplication>()
            .firstOrNull()?.reactNativeHost?.reactInstanceManager

    /** The launch props: the given bundle, or the intent's extras. */
    open fun buildLaunchBundle(bundle: Bundle?): Bundle = bundle ?: intent?.extras ?: Bundle()

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = ActivityRnWalletBinding.inflate(layoutInflater)
        setContentView(binding.root)
        launchOptions = buildLaunchBundle(null)
        AppLogger.info(TAG, "onCreate() screen = ${launchOptions?.getString("screen")}")
        reactRootView = reactInstanceManager?.let { manager ->
            ReactRootView(this).also {
                binding.clCenter.addView(it, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                it.startReactApplication(manager, "MimoWalletRnSDK", launchOptions)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        reactInstanceManager?.onHostResume(this)
    }

    override fun onDestroy() {
        reactInstanceManager?.onHostDestroy(this)
        reactRootView?.unmountReactApplication()
        super.onDestroy()
    }

    /** The wallet the JS side created or imported: kept by the chain service for the current user. */
    override fun setWalletInfo(walletInfo: RNWalletInfo) {
        AppLogger.info(TAG, "setWalletInfo() called")
        val chainService = ARouter.getInstance().navigation(ChainService::class.java)
        chainService.saveAddress(walletInfo.getAddress())
        chainService.savePrivateKey(walletInfo.getPrivateKey())
        chainService.saveMnemonic(walletInfo.getMnemonic())
    }

    private val chainService: ChainService get() = ARouter.getInstance().navigation(ChainService::class.java)

    /** The wallets the JS side made from one mnemonic: every chain's address and key, the mnemonic, the backup state. */
    override fun setMultiWalletInfo(walletInfo: MultiWalletInfo) {
        AppLogger.info(TAG, "setMultiWalletInfo() called")
        walletViewModel.saveMultiWallet(walletInfo)
    }

    /** The current user's wallet as JSON (address, mnemonic, privateKey), null when there is none. */
    override fun getWalletInfo(promise: Promise) {
        promise.resolve(walletViewModel.repository.getWallet()?.let { Gson().toJson(it) })
    }

    override fun removePrivateKey(promise: Promise) {
        chainService.savePrivateKey(null)
        promise.resolve(true)
    }

    override fun getWalletByChainCode(chainCode: String): Map<String, String?> =
        mapOf("address" to chainService.getAddressByChain(chainCode), "privateKey" to chainService.getPrivateKeyByChain(chainCode))

    /** The wallet screen has no scanner of its own. */
    override fun scan(promise: Promise) {
        promise.reject("-1", "scan is not available on the wallet screen", null)
    }

    override fun otherAction(action: String, data: String?, promise: Promise) {
        AppLogger.info(TAG, "otherAction() $action")
        promise.reject("-80000", "unknown action $action", null)
    }

    override fun dismissLoading() {
        DefaultConfig.hide()
    }

    companion object {
        private const val TAG = "RNWalletActivity"
    }
}
