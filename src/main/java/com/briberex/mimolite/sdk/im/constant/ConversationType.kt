/*
 * Chat kinds with integer codes, PRIVATE 1 and GROUP 3. fromCode and Int.toIMConversationType
 * return null for any other code, for example 2.
 */
package com.briberex.mimolite.sdk.im.constant

enum class ConversationType(val code: Int) {
    PRIVATE(1),
    GROUP(3);

    companion object {
        fun fromCode(code: Int): ConversationType? {
            entries.forEach {
                if (it.code == code) return it
            }
            return null
        }

        fun Int.toIMConversationType(): ConversationType? = fromCode(this)
    }
}
