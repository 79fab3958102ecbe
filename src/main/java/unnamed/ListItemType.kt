package unnamed

/**
 * Marker for list item kinds; declares no members.
 */
interface ListItemType
