/*
 * A generic class that implements MonotonicClock and declares no members of its own.
 */
package unnamed

class TypeTokenMarker<T> : MonotonicClock
