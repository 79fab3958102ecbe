/*
 * Map serializer for HashMap values. It builds a HashMap descriptor from the key and value
 * descriptors and creates empty HashMaps as builders. It gives the base class size, serialized
 * size and entry iteration by casting the value to a map.
 */
package unnamed

class HashMapSerializer<K:Any?, V:Any?>(
    keySerializer: DescriptorSerializer<K>,
    valueSerializer: DescriptorSerializer<V>
) : MapSerializerBase<K, V>(keySerializer, valueSerializer) {

    override val descriptor: HashMapTypeDescriptor = HashMapTypeDescriptor(
        keySerializer.descriptor,
        valueSerializer.descriptor
    )

    override fun createEmpty(): Any = HashMap<K, V>()

    override fun getSerializedSize(`$this$serializedSize`: Any): Int {
        // Counts two serialized slots per entry, one key and one value, so 3 entries give 6.
        return (`$this$serializedSize` as HashMap<*, *>).size * 2
    }

    override fun entryIterator(`$this$entryIterator`: Any): Iterator<*> {
        return (`$this$entryIterator` as Map<*, *>).entries.iterator()
    }

    override fun getSize(`$this$size`: Any): Int {
        return (`$this$size` as Map<*, *>).size
    }

    override fun fromPlain(`$this$fromPlain`: Any): Any {
        throw NullPointerException()
    }

    override fun asHashMap(`$this$asHashMap`: Any):Any = `$this$asHashMap` as HashMap<K, V>
}
