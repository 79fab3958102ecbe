/*
 * Gives an element serializer the size and iterator of any Collection by casting the object.
 */
package unnamed

abstract class CollectionSerializer<E, C : Collection<E>, B>(
    elementSerializer: DescriptorSerializer
) : ElementSerializer(elementSerializer) {
    override fun size(o: Any): Int = (o as C).size
    override fun iterator(o: Any): Iterator<*> = (o as C).iterator()
}
