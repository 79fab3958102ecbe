package unnamed

import com.briberex.mimolite.sdk.im.entity.sdk.KeyInfo

/**
 * Both key id and value may be null, and a lookup may return null when nothing matches.
 */
interface KeyInfoProvider {
    fun saveKey(keyId: Int?, keyValue: String?)

    fun getKeyInfo(keyId: Int?, keyValue: String?): KeyInfo?
}
