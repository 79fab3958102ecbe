/*
 * A single shared ChatListItem instance that has no data of its own.
 */
package unnamed

object PlaceholderItem : ChatListItem()
