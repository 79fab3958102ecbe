/*
 * A key-value preference store that takes its file name from the HuanXin wrapper's configuration.
 */
package unnamed

import com.briberex.mimolite.common.storage.kv2.BasePreference
import com.briberex.mimolite.sdk.im.huanxin.HuanXinWrapper

object ImPreference : BasePreference() {
    override fun getPrefName(): String {
        val config = HuanXinWrapper.instance.config
        // requireNotNull throws IllegalArgumentException while the config is null, so the wrapper
        // must be initialized before the file name is requested.
        requireNotNull(config) { "plz call init first" }
        return config.atKVFile
    }
}
