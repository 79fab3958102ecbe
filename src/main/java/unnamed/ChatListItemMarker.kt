/*
 * Declares a marker interface that adds no members to ListItemType.
 */
package unnamed

interface ChatListItemMarker : ListItemType
