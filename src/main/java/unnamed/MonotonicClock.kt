package unnamed

/**
 * Marker supertype of TypeTokenMarker/TypeTokenMarkerAlt (they name it and use no member of it).
 */
interface MonotonicClock
