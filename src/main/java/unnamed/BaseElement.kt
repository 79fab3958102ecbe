package unnamed

/**
 * Marker for elements that hold a value; declares no members.
 */
interface BaseElement
