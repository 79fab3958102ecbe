/*
 * Encrypts and decrypts strings with AES in GCM mode, using a key derived from a password. The
 * ciphertext and the IV are packed into one string of two Base64 parts, "ciphertext:iv". The
 * output of encrypt is the input of decrypt, and both run inside Catching.runSafely.
 */
package com.briberex.mimolite.common.util

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import java.security.MessageDigest
import unnamed.Catching

object AesCodecUtil {
    fun decrypt(encryptedText: String, password: String): String? {
        return Catching.runSafely {
            val md = MessageDigest.getInstance("MD5")
            // MD5 always yields 16 bytes, so every password gives an AES-128 key.
            val key = md.digest(password.toByteArray())

            // Format is "<base64 ciphertext>:<base64 iv>"
            val parts = encryptedText.split(":")

            val encryptedBytes = Base64.decode(parts[0], Base64.NO_WRAP)
            val iv = Base64.decode(parts[1], Base64.NO_WRAP)

            var cipher = Cipher.getInstance("AES/GCM/NoPadding")
            // The 128-bit tag length must match encryption. A wrong key, a wrong IV or an altered
            // ciphertext makes doFinal throw.
            cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), GCMParameterSpec(128, iv))
            String(cipher.doFinal(encryptedBytes))
        }
    }

    fun encrypt(plainText: String, password: String): String? {
        return Catching.runSafely {
            val md = MessageDigest.getInstance("MD5")
            val key = md.digest(password.toByteArray())

            var cipher = Cipher.getInstance("AES/GCM/NoPadding")
            // No IV is passed here, so the cipher makes its own, which is read back on the next
            // line.
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"))

            val iv = cipher.iv

            val encrypted = cipher.doFinal(plainText.toByteArray())

            val data = Base64.encodeToString(encrypted, Base64.NO_WRAP)
            val ivStr = Base64.encodeToString(iv, Base64.NO_WRAP)
            "$data:$ivStr"
        }
    }
}
