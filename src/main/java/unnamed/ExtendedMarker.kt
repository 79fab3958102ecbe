/*
 * Marker interface that extends ListItemType and adds no members.
 */
package unnamed

interface ExtendedMarker :
    ListItemType
