/*
 * Encodes a tribe id as a Base64 string by adding a key to it, character by character; the key
 * comes from the MD5 hex digest of a fixed string.
 */
package com.briberex.mimolite.message.manager

import android.util.Base64
import java.security.MessageDigest
import unnamed.Logger2

@Suppress("SpellCheckingInspection")
object TribeEncodeUtil {
    private const val TAG = "TribeEncodeUtil"

    fun encodeTribeId(tribeId: String): String {
        val tribeUnsignedId = tribeId
            .dropWhile { it == '0' }

        // Leading zeros are dropped first, so "007" and "7" both give "0|7", and an all-zero id
        // gives just "0|".
        val normalizedId = "0|$tribeUnsignedId"
        val argData = MessageDigest.getInstance("MD5")
            .digest("SALT_PLACEHOLDER".toByteArray())
            .joinToString("") { "%02x".format(it) }

        val loopSize = 13
        var j = 0
        var k = ""
        // The key has one char per id char and cycles through digest indices 0..12, so a 15-char
        // id uses 0..12, then 0 and 1.
        repeat(normalizedId.length) {
            if (j == loopSize) j = 0
            k += argData[j++]
        }

        var xored = byteArrayOf()
        normalizedId.forEachIndexed { index, char ->
            val valueUp = char.code + (k[index].code % 256)
            // toByte keeps the low 8 bits: '9' (57) plus 'f' (102) is 159, which is stored as -97.
            xored += valueUp.toByte()
        }
        val result = Base64.encodeToString(xored, Base64.NO_WRAP)
        Logger2.i(TAG, "encodeTribeId $tribeId -> encoded")
        return result
    }
}
