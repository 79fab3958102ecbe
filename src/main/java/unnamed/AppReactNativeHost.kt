/*
 * Configures the React Native host with developer support off, "index" as the JS entry module,
 * Hermes on and the new architecture off.
 */
package unnamed

import android.app.Application
import com.briberex.mimolite.lib.react.js.MimoReactNativePackage
import com.facebook.react.PackageList
import com.facebook.react.ReactPackage
import com.facebook.react.defaults.DefaultReactNativeHost

class AppReactNativeHost(context: Application) : DefaultReactNativeHost(context) {
    companion object {
        @Volatile
        var instance: AppReactNativeHost? = null
    }
    override fun getUseDeveloperSupport(): Boolean {
        return false
    }

    /**
     * The added package is appended after every autolinked package that PackageList returns.
     */
    override fun getPackages(): MutableList<ReactPackage> =
        PackageList(this).packages.apply {
            // 在此处添加你的自定义包
            add(MimoReactNativePackage())
        }

    override fun getJSMainModuleName(): String = "index"

    override val isNewArchEnabled: Boolean = false
    override val isHermesEnabled: Boolean = true
}
