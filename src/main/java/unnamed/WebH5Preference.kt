/*
 * Single preference store whose data lives under the WEB_H5 name.
 */
package unnamed

import com.briberex.mimolite.common.storage.kv2.BasePreference

/**
 * web 相关的数据， 本地存储
 */
object WebH5Preference : BasePreference() {
    override fun getPrefName(): String {
        return "WEB_H5"
    }
}
