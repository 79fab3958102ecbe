package unnamed

/**
 * A serializer that can also return the serializer for a given index.
 */
interface IndexedSerializer<T>: Serializer3<T> {
    fun getDescriptorAt(index: Int): Serializer3<T>
}
