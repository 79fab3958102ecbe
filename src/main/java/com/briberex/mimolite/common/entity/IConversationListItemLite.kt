/*
 * Declares the read-only properties each implementing list item supplies, plus a shared constant
 * of minus one.
 */
package com.briberex.mimolite.common.entity

interface IConversationListItemLite {
    val id: String
    val timestamp: Long
    val unread: Int
    val msgStatusInt: Int
    val messageForDisplay: CharSequence

    companion object {
        const val NO_DISTURB = -1
    }
}
