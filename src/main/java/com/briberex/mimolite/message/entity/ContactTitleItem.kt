/*
 * A chat-list title row that holds only its text, with a comparator for list diffing.
 */
package com.briberex.mimolite.message.entity

import unnamed.ChatListItem
import unnamed.DiffCallback

class ContactTitleItem(val title: String) : ChatListItem() {
    override val differenceComparator: DiffCallback
        get() = object : DiffCallback {
            override fun isContentTheSame(other: ChatListItem): Boolean {
                return this@ContactTitleItem == other
            }

            // Any other item, of any type, counts as the same item, so the redraw decision rests
            // on isContentTheSame.
            override fun isTheSame(other: ChatListItem): Boolean {
                return true
            }
        }
}
