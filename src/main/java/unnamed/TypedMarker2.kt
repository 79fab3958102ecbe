package unnamed

/**
 * Carries a type parameter T but adds no members to ValueEmitter.
 */
class TypedMarker2<T> : ValueEmitter {
}
