/*
 * Serializes lists as ArrayList. insert fills a fresh empty list, which toResult returns as is.
 * The descriptor wraps the element's descriptor.
 */
package unnamed

class ArrayListSerializer<E>(
    element: DescriptorSerializer<E>
) : CollectionSerializer<E, ArrayList<E>, ArrayList<E>>(element) {

    override val descriptor: SerialDescriptor = ArrayListDescriptor(element.descriptor)

    override fun builder(): ArrayList<E> = arrayListOf()

    override fun toResult(builder: ArrayList<E>): ArrayList<E> = builder

    override fun toBuilder(collection: ArrayList<E>): ArrayList<E> {
        throw NullPointerException()
    }

    override fun size(builder: ArrayList<E>): Int = builder.size

    /**
     * add(index, ...) needs 0 <= index <= size, otherwise it throws IndexOutOfBoundsException.
     */
    override fun insert(index: Int, builder: ArrayList<E>, element: E) {
        builder.add(index, element)
    }
}
