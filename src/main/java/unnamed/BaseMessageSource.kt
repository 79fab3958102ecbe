package unnamed

/**
 * Marker for message sources; declares no members.
 */
interface BaseMessageSource
