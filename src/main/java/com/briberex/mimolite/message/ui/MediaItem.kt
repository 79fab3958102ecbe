/*
 * Models the feedback media grid as a sealed item type with two kinds: picked or uploaded media,
 * and a single add tile. Each kind gives a DiffCallback that tells the list whether two entries
 * are the same row and whether their contents changed. A Media row is identified by its key, which
 * is a fresh random UUID unless one is passed in. Its contents are compared with data-class
 * equality.
 */
package com.briberex.mimolite.message.ui

import java.util.UUID
import unnamed.ChatListItem
import unnamed.DiffCallback

sealed class MediaItem :ChatListItem() {

    /**
     * Two Media built from the same path get different keys and so count as different rows. copy()
     * keeps the key, so copy(remoteUrl = url) is the same row with changed contents.
     */
    data class Media(
        val availablePath: String? = null,
        val realPath: String? = null,
        val mimeType: String? = null,
        val aspectRatio: Float = 0F,
        val remoteUrl: String? = null,
        val key: UUID =UUID.randomUUID(),
    ) :MediaItem() {
        /**
         * A new comparator object is built on each access, and it captures this Media for both
         * checks.
         */
        override val differenceComparator: DiffCallback get() {
            return object : DiffCallback {

                override fun isContentTheSame(other: ChatListItem): Boolean {
                    // Equality covers every constructor property, key included, so a Media is
                    // never content-equal to an item of another type.
                    return this@Media == other
                }

                override fun isTheSame(other: ChatListItem): Boolean {
                    if (!ChatListItem.isSameType(this@Media, other)) {
                        return false
                    }

                    return (other as Media).key == this@Media.key
                }

            }
        }
    }

    /**
     * As a singleton object, only one add tile instance exists.
     */
    object AddItem :MediaItem() {

        override val differenceComparator: DiffCallback get() {
            return AddItemDiffComparator()
        }

        private class AddItemDiffComparator : DiffCallback {

            override fun isContentTheSame(other: ChatListItem): Boolean {
                return AddItem == other
            }

            /**
             * Any AddItem counts as the same row because only one instance exists.
             */
            override fun isTheSame(other: ChatListItem): Boolean {
                if (!ChatListItem.isSameType(AddItem, other)) {
                    return false
                }

                return true
            }

        }
    }
}
