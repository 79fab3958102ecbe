/*
 * Declares two checks on a ChatListItem: item sameness and content sameness.
 */
package unnamed

interface DiffCallback {

    fun isTheSame(item: ChatListItem): Boolean

    fun isContentTheSame(item: ChatListItem): Boolean
}
