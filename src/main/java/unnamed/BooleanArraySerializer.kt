/*
 * Serializes boolean arrays one element at a time through the base class, which supplies the
 * descriptor, the size and the builder. When decoding, each boolean read is appended to a
 * BooleanArrayBuilder.
 */
package unnamed

/**
 * Serializer for *boolean* arrays.
 */
object BooleanArraySerializer : PrimitiveArraySerializerBase<BooleanArray, BooleanArrayBuilder>(BooleanSerializer) {

    override fun toBuilder(content: BooleanArray): BooleanArrayBuilder = BooleanArrayBuilder(content)

    override fun collectionSize(o: BooleanArray): Int = o.size

    override fun empty(): BooleanArray = BooleanArray(0)

    override fun writeContent(encoder: ElementEncoder, content: BooleanArray, size: Int) {
        // Writes only the first size elements, each under its own index.
        for (index in 0 until size) encoder.encodeBooleanElement(descriptor, index, content[index])
    }

    override fun readElement(decoder: ValueDecoder, index: Int, builder: BooleanArrayBuilder, flag: Boolean) {
        val decoded = decoder.readBoolean(descriptor, index)
        builder.append(decoded)
    }
}
