package unnamed

/**
 * Marker for components; declares no members.
 */
interface ComponentMarker
