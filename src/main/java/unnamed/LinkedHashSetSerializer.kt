/*
 * Serializer for LinkedHashSet built on CollectionSerializer. Elements are added to a fresh set in
 * arrival order, and that set is returned as the result.
 */
package unnamed

internal class LinkedHashSetSerializer<E>(eSerializer: DescriptorSerializer<E>) :
    CollectionSerializer<E, LinkedHashSet<E>, LinkedHashSet<E>>(eSerializer) {
    override val descriptor: SerialTypeDescriptor = LinkedHashSetDescriptor(eSerializer.descriptor)

    override fun builder(): LinkedHashSet<E> = LinkedHashSet()
    override fun builderSize(from: LinkedHashSet<E>): Int = from.size
    override fun toBuilder(from: LinkedHashSet<E>): LinkedHashSet<E> = throw NullPointerException()
    override fun toResult(from: LinkedHashSet<E>): LinkedHashSet<E> = from
    /**
     * index is ignored. A duplicate element leaves the set unchanged, because add keeps the first
     * copy.
     */
    override fun insert(index: Int, toResult: LinkedHashSet<E>, element: E) {
        toResult.add(element)
    }
}
