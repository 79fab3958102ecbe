/*
 * Serializes a ShortArray as a collection of short elements, decoding them into a growable
 * builder.
 */
package unnamed

object ShortArraySerializer : Serializer2<ShortArray>(ShortSerializerSource) {
    override fun collectionSize(content: Any): Int {
        return (content as ShortArray).size
    }

    override fun toBuilder(content: Any): Any {
        return ShortArrayBuilder(content as ShortArray)
    }

    override fun empty(): Any {
        return ShortArray(0)
    }

    override fun readElement(decoder: ElementDecoder, index: Int, builder: Any, checkIndex: Boolean) {
        val value = decoder.decodeShortElement(descriptor, index)
        Counter.increment(builder as ShortArrayBuilder)
        val s = builder.buffer
        // Writes at the builder's current size and then increments it, so elements are appended in
        // decode order. The index only selects which element to decode.
        s[builder.size++] = value
    }

    override fun writeContent(encoder: ElementEncoder, content: Any, size: Int) {
        val data = content as ShortArray
        // Only the first size elements are encoded, so size must not exceed the array's length.
        for (i in 0 until size) {
            encoder.encodeShortElement(descriptor, i, data[i])
        }
    }
}
