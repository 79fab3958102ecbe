package unnamed

/**
 * Marker for optional values; declares no members.
 */
interface ValueMarker
