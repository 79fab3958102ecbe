package com.briberex.mimolite.redenvelope.ui.rn

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.common.component.service.ChainService
import com.briberex.mimolite.lib.react.model.RNWalletInfo
import com.briberex.mimolite.redenvelope.databinding.ActivityRnWalletBinding
import com.facebook.react.ReactApplication
import com.facebook.react.ReactInstanceManager
import unnamed.AppContextHolder
import unnamed.AppLogger

/**
 * Hosts the React Native wallet: the JS screen named by the launch bundle ("screen") is shown in the centre
 * container, and while this screen is in front it is the activity the bridge module's handlers run against.
 */
open class RNWalletActivity : AppCompatActivity() {

    lateinit var binding: ActivityRnWalletBinding

    /** The props the JS screen starts with; null until onCreate builds them. */
    var launchOptions: Bundle? = null
        private set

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
        reactInstanceManager?.createReactContextInBackground()
    }

    override fun onResume() {
        super.onResume()
        reactInstanceManager?.onHostResume(this)
    }

    override fun onDestroy() {
        reactInstanceManager?.onHostDestroy(this)
        super.onDestroy()
    }

    /** The wallet the JS side created or imported: kept by the chain service for the current user. */
    open fun setWalletInfo(walletInfo: RNWalletInfo) {
        AppLogger.info(TAG, "setWalletInfo() called")
        val chainService = ARouter.getInstance().navigation(ChainService::class.java)
        chainService.saveAddress(walletInfo.getAddress())
        chainService.savePrivateKey(walletInfo.getPrivateKey())
        chainService.saveMnemonic(walletInfo.getMnemonic())
    }

    companion object {
        private const val TAG = "RNWalletActivity"
    }
}
