/*
 * Serializes FloatArray on top of the shared primitive-array base class. Decoding appends each
 * decoded float to a FloatArrayBuilder, and empty() supplies a zero-length array. Encoding writes
 * elements one by one, always under this serializer's descriptor.
 */
package unnamed

object FloatArraySerializer : PrimitiveArraySerializerBase<Float, FloatArray, FloatArrayBuilder>(FloatElementSerializer) {
    override fun FloatArray.collectionSize(): Int = size

    override fun readElement(
        decoder: ValueDecoder,
        index: Int,
        builder: FloatArrayBuilder,
        checkIndex: Boolean,
    ) {
        builder.append(decoder.decodeFloatElement(descriptor, index))
    }

    override fun FloatArray.toBuilder(): FloatArrayBuilder = FloatArrayBuilder(this)

    override fun empty(): FloatArray = FloatArray(0)

    override fun writeContent(
        encoder: ElementEncoder,
        content: FloatArray,
        size: Int,
    ) {
        // Writes indexes 0 until size, so size must not exceed content.size or indexing throws.
        for (k in 0 until size) encoder.encodeFloatElement(descriptor, k, content[k])
    }
}
