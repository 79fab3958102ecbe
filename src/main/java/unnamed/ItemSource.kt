/*
 * Declares an item source with details, an active flag and its items.
 */
package unnamed

interface ItemSource : ItemSourceBase, ItemSourceMarker {
    val details: JavaAnnotatedElement
    val isActive: Boolean
    val items: List<SourceItem>
}
