/*
 * Marker interface that adds nothing to ExtensionBase beyond its type.
 */
package unnamed

public interface ExtensionMarker : ExtensionBase
