/*
 * Supplies the HashSet-specific steps for the h80 base. It creates new empty sets, reports their
 * size and builds its descriptor from the element serializer's descriptor. Insertion ignores the
 * index, so duplicate elements collapse.
 */
package unnamed

class j72<E>(eSerializer: DescriptorSerializer<E>) : h80<E, HashSet<E>, HashSet<E>>(eSerializer) {
    override val descriptor: HashSetDescriptor

    init {
        this.descriptor = HashSetDescriptor(eSerializer.descriptor)
    }

    override fun allocate(): HashSet<E> {
        return HashSet<E>()
    }

    override fun sizeOf(set: HashSet<E>): Int {
        return set.size
    }

    override fun unsupportedBuild(set: HashSet<E>): HashSet<E> {
        throw NullPointerException()
    }

    override fun toBuilder(set: HashSet<E>): HashSet<E> {
        return set
    }

    override fun insertElement(index: Int, set: HashSet<E>, element: E) {
        set.add(element)
    }
}
