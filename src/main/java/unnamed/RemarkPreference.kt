/*
 * Preference store whose file name comes from the chat SDK's configuration.
 */
package unnamed

import com.briberex.mimolite.common.storage.kv2.BasePreference
import com.briberex.mimolite.sdk.im.huanxin.HuanXinWrapper

object RemarkPreference : BasePreference() {
    override fun getPrefName(): String {
        val kv = HuanXinWrapper.getInstance().sdkConfig
        // Throws IllegalArgumentException if the SDK config is not set up yet.
        requireNotNull(kv) { "plz call init first" }
        return kv.remarkKVFile
    }
}
