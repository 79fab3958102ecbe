/*
 * Message states: CREATE 0, INPROGRESS 1, SUCCESS 2, FAIL 3. Declaration order differs, so an
 * entry's ordinal is not its value.
 */
package com.briberex.mimolite.sdk.im.constant

enum class MsgStatus(val value: Int) {
    SUCCESS(2),
    FAIL(3),
    INPROGRESS(1),
    CREATE(0)
}
