/*
 * A second generic class that implements MonotonicClock without declaring any members.
 */
package unnamed

class TypeTokenMarkerAlt<T> : MonotonicClock
