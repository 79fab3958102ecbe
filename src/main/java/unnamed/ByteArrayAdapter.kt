/*
 * Serializes a byte-array wrapper one element at a time and hands UnsignedByteSerializer to
 * Serializer2 as the element serializer. Each decodeInto call appends one byte to a
 * ByteArrayBuilder, and encodeTo writes the first count bytes as inline elements.
 */
package unnamed

class ByteArrayAdapter : Serializer2<ByteArrayWrapper2, ByteArrayBuilder>(
    UnsignedByteSerializer
) {
    override fun collectionSize(value: ByteArrayWrapper2): Int {
        return value.bytes.size
    }

    override fun toBuilder(value: ByteArrayWrapper2): ByteArrayBuilder {
        return ByteArrayBuilder(value.bytes)
    }

    override fun newEmptyValue(): ByteArrayWrapper2 {
        return ByteArrayWrapper2(byteArrayOf())
    }

    override fun decodeInto(
        decoder: ValueDecoder,
        fieldNumber: Int,
        builder: ByteArrayBuilder,
        hasIncompatibleEncoding: Boolean
    ) {
        // Reads the nested element at fieldNumber and takes a single byte from it.
        // Counter.increment runs on the builder before the byte is stored.
        val decodeInlineElement = decoder
            .readNested(
                descriptor,
                fieldNumber
            ).readByte()
        Counter.increment(builder)
        // Stores the byte at the current size and then post-increments size, so bytes end up in
        // the order they were decoded.
        builder.buffer[builder.size++] = decodeInlineElement
    }

    override fun encodeTo(encoder: ElementEncoder, value: ByteArrayWrapper2, count: Int) {
        val bytes: ByteArray = value.bytes
        var i = 0
        // count must not exceed bytes.size, or bytes[i] throws.
        while (i < count) {
            encoder.encodeInlineElement(descriptor, i).writeByte(bytes[i])
            i++
        }
    }

    companion object {
        @JvmField
        val DEFAULT: ByteArrayAdapter = ByteArrayAdapter()
    }
}
