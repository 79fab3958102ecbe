/*
 * List items for topic media: a Media entry describing a local or remote file, or the
 * EmptyMediaItem singleton. Each item supplies a DiffCallback so list diffing can tell items apart
 * by identity and compare their content.
 */
package unnamed

import java.util.UUID

sealed class TopicMedia : ChatListItem() {
    /**
     * Each Media gets a random UUID key by default, so two entries built with the same paths are
     * still different items, while copy() keeps the key.
     */
    data class Media(
        val availablePath: String? = null,
        val realPath: String? = null,
        val mimeType: String? = null,
        val duration: Long = 0,
        val videoThumbnailPath: String? = null,
        val aspectRatio: Float = 0f,
        var remoteVideoThumbUrl: String? = null,
        var remoteUrl: String? = null,
        val key: UUID = UUID.randomUUID()
    ) : TopicMedia() {
        /**
         * The getter builds a new callback object on each access.
         */
        override val differenceComparator: DiffCallback
            get() = object : DiffCallback {
                override fun isTheSame(other: ChatListItem): Boolean {
                    // The && short-circuits, so the cast to Media runs only after isSameType
                    // passes; identity then rests on the key alone.
                    return ChatListItem.isSameType(this@Media, other) && (other as Media).key == key
                }

                override fun isContentTheSame(other: ChatListItem): Boolean {
                    // Data-class equality covers every field, including the key and the var remote
                    // URLs, so the same key with a different remoteUrl counts as changed content.
                    return this@Media == other
                }
            }
    }

    object EmptyMediaItem : TopicMedia() {
        override val differenceComparator: DiffCallback
            get() = EmptyItemDiffComparator()

        /**
         * A fresh comparator is created on each access. Because EmptyMediaItem is a single object,
         * any two empty items are the same item with the same content.
         */
        class EmptyItemDiffComparator : DiffCallback {
            override fun isTheSame(other: ChatListItem): Boolean {
                return ChatListItem.isSameType(EmptyMediaItem, other)
            }

            override fun isContentTheSame(other: ChatListItem): Boolean {
                return EmptyMediaItem == other
            }
        }
    }
}
