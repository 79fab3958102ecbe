package com.briberex.mimolite.common.storage.file

import android.util.Base64
import com.tencent.mmkv.MMKV
import unnamed.AppLogger
import java.security.KeyStore
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Encrypts wallet secrets (mnemonic, private keys) before they are stored: AES-GCM with the app's key. The key
 * lives in the Android key store where the device has one; elsewhere it is kept in the app's private store.
 * A stored value is "iv:ciphertext", both Base64.
 */
object KeyStoreManager {
    private const val TAG = "KeyStoreManager"
    private const val ALIAS = "mimo_wallet_key"
    private const val TRANSFORMATION = "AES/GCM/NoPadding"

    private val key: SecretKey by lazy { androidKeyStoreKey() ?: localKey() }

    private fun androidKeyStoreKey(): SecretKey? = try {
        val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
        (keyStore.getKey(ALIAS, null) as? SecretKey) ?: run {
            val spec = android.security.keystore.KeyGenParameterSpec.Builder(
                ALIAS, android.security.keystore.KeyProperties.PURPOSE_ENCRYPT or android.security.keystore.KeyProperties.PURPOSE_DECRYPT
            ).setBlockModes(android.security.keystore.KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(android.security.keystore.KeyProperties.ENCRYPTION_PADDING_NONE).build()
            KeyGenerator.getInstance("AES", "AndroidKeyStore").apply { init(spec) }.generateKey()
        }
    } catch (e: Exception) {
        AppLogger.warn(TAG, "no Android key store here: $e")
        null
    }

    private fun localKey(): SecretKey {
        val kv = MMKV.mmkvWithID("key_store")
        val stored = kv.getString(ALIAS, null)
        if (!stored.isNullOrEmpty()) return SecretKeySpec(Base64.decode(stored, Base64.NO_WRAP), "AES")
        val bytes = ByteArray(32).also { SecureRandom().nextBytes(it) }
        kv.putString(ALIAS, Base64.encodeToString(bytes, Base64.NO_WRAP))
        return SecretKeySpec(bytes, "AES")
    }

    /** The encrypted form of [plain], or null when encryption fails. */
    fun encrypt(plain: String): String? = try {
        val cipher = Cipher.getInstance(TRANSFORMATION).apply { init(Cipher.ENCRYPT_MODE, key) }
        val out = cipher.doFinal(plain.toByteArray(Charsets.UTF_8))
        Base64.encodeToString(cipher.iv, Base64.NO_WRAP) + ":" + Base64.encodeToString(out, Base64.NO_WRAP)
    } catch (e: Exception) {
        AppLogger.error(TAG, "encrypt failed: $e")
        null
    }

    /** The plain text of a value [encrypt] made, or null when it is not one (or the key has changed). */
    fun decrypt(encrypted: String): String? = try {
        val (iv, body) = encrypted.split(":", limit = 2).let { it[0] to it[1] }
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(128, Base64.decode(iv, Base64.NO_WRAP)))
        String(cipher.doFinal(Base64.decode(body, Base64.NO_WRAP)), Charsets.UTF_8)
    } catch (e: Exception) {
        AppLogger.error(TAG, "decrypt failed: $e")
        null
    }

    /**
     * Checks a value stored before the key store was used: one that the current key cannot read is reported,
     * since only its owner can enter it again. True when the value is empty or readable.
     */
    fun migrate(value: String): Boolean {
        if (value.isEmpty() || decrypt(value) != null) return true
        AppLogger.warn(TAG, "migrate: a stored value is not in the key store format")
        return false
    }
}
