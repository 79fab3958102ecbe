/*
 * Declares three Boolean tests: over binary data, over text, and over text paired with an integer.
 */
package unnamed

import okio.ByteString

/**
 * Message handle
 */
interface WebSocketHandle {
        fun matchesBytes(data: ByteString): Boolean
        fun matchesText(text: String): Boolean
        fun matchesKeyedText(i: Int, text: String): Boolean
    }
