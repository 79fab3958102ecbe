package unnamed

import com.tencent.mmkv.MMKV

/** App-wide key-value flags, kept in the default MMKV store. */
object KvStorage {
    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean): Boolean = MMKV.defaultMMKV().decodeBool(key, defaultValue)
}
