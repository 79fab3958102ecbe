/*
 * Generic class with no members of its own, marked as a ValueMarker.
 */
package unnamed

class OptionalValue<T> : ValueMarker
