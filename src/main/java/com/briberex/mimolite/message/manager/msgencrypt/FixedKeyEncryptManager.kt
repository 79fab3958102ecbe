/*
 * Supplies the same message key, at version 1, for every conversation and requested version. The
 * first read of the lazy singleton also registers it in ManagerHolder.manager.
 */
package com.briberex.mimolite.message.manager.msgencrypt

import com.briberex.mimolite.sdk.im.entity.sdk.KeyInfo
import unnamed.EnvConfig
import unnamed.KeyInfoProvider
import unnamed.ManagerHolder

internal class FixedKeyEncryptManager: KeyInfoProvider {

    companion object {
        val instance: FixedKeyEncryptManager by lazy {
            val manager = FixedKeyEncryptManager()
            ManagerHolder.manager = manager
            return@lazy manager
        }
    }

    /** The message key: the "mimo.msgKey" setting, else the built-in one. */
    private val keyInfo: KeyInfo = KeyInfo(EnvConfig.current().msgKey ?: "FIXED_MSG_KEY_PLACEHOLDER", 1)

    /**
     * Nothing is stored or fetched here, so saveKey has no effect.
     */
    override fun saveKey(keyVersion: Int?, conversationId: String) {
    }

    override fun getKeyInfo(keyVersion: Int?, conversationId: String): KeyInfo? {
        return keyInfo
    }
}
