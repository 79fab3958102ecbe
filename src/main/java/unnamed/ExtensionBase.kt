package unnamed

/**
 * Marker for extensions; declares no members.
 */
interface ExtensionBase
