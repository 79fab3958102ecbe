/*
 * A marker interface extending ReflectionMarker that declares no members of its own.
 */
package unnamed

interface SizedCollection : ReflectionMarker
