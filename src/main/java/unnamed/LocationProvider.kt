/*
 * Interface for types that expose one read-only LocationInfo property.
 */
package unnamed

interface LocationProvider {
    val location: LocationInfo
}
