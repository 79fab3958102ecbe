/*
 * Marker interface adding no members to ReflectionMarker.
 */
package unnamed

interface TypeMarker : ReflectionMarker
