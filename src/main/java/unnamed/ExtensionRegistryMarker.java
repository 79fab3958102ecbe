/*
 * Marker interface that adds no members to ProtoList.
 */
package unnamed;

public interface ExtensionRegistryMarker extends ProtoList {}
