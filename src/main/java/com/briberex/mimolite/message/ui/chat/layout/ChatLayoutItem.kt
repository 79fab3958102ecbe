/*
 * Defines the chat layout list entries, each supplying its own diff comparator so a list differ
 * can tell whether two entries are the same item and whether their contents changed. MediaItem is
 * identified by emotionId and compares contents through full-value equals over its four fields.
 * EmptyItem is a singleton that matches only itself.
 */
package com.briberex.mimolite.message.ui.chat.layout

import unnamed.DiffCallback
import unnamed.ChatListItem

sealed class ChatLayoutItem: ChatListItem() {

    class MediaItem(
        val emotionId: String,
        val remoteUrl: String?,
        val width: Int?,
        val height: Int?): ChatLayoutItem() {
        /**
         * A new comparator is built on each access. isTheSame checks only emotionId, so an item
         * whose url or size changes counts as the same item with changed content. For example,
         * emotionId "a" with width 100 and then 200 gives isTheSame true and isContentTheSame
         * false.
         */
        override val differenceComparator: DiffCallback get() {
            return object : DiffCallback {
                override fun isTheSame(other: ChatListItem): Boolean {
                    return if (isSameType(this@MediaItem, other)) {
                        other as MediaItem
                        emotionId == other.emotionId
                    } else false
                }

                override fun isContentTheSame(other: ChatListItem): Boolean {
                    return this@MediaItem == other
                }
            }
        }

        /**
         * equals and hashCode use the same four fields, so equal items always hash equally; null
         * fields contribute 0 to the hash.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MediaItem) return false

            if (emotionId != other.emotionId) return false
            if (remoteUrl != other.remoteUrl) return false
            if (width != other.width) return false
            if (height != other.height) return false

            return true
        }

        override fun hashCode(): Int {
            var result = emotionId.hashCode()
            result = 31 * result + (remoteUrl?.hashCode() ?: 0)
            result = 31 * result + (width?.hashCode() ?: 0)
            result = 31 * result + (height?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Media(emotionId=$emotionId, remoteUrl=$remoteUrl, width=$width, height=$height)"
        }
    }

    object EmptyItem: ChatLayoutItem() {
        private class EmptyItemComparator: DiffCallback {
            override fun isTheSame(other: ChatListItem): Boolean {
                return if (isSameType(EmptyItem, other)) true
                else false
            }

            override fun isContentTheSame(other: ChatListItem): Boolean {
                return EmptyItem == other
            }

        }
        /**
         * Because EmptyItem is an object, the equality check in isContentTheSame is effectively
         * identity, and a fresh comparator is created per access.
         */
        override val differenceComparator: DiffCallback get() = EmptyItemComparator()
    }
}
