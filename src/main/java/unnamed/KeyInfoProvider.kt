package unnamed

import com.briberex.mimolite.sdk.im.entity.sdk.KeyInfo

/** Gives the message-encryption key of a conversation by key version (null version: the latest). */
interface KeyInfoProvider {
    /** Asks for the key of [keyVersion] to be fetched and kept, when it is not known yet. */
    fun saveKey(keyVersion: Int?, conversationId: String)

    fun getKeyInfo(keyVersion: Int?, conversationId: String): KeyInfo?
}
