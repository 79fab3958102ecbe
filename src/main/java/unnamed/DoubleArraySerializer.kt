/*
 * Serializes a DoubleArray as a list of Double elements: writing emits each of the first size
 * values by index, and reading appends each decoded value to a growable DoubleArrayBuffer.
 */
package unnamed

object DoubleArraySerializer: Serializer2<Double, DoubleArray, DoubleArrayBuffer>(DoubleSerializer) {
    override fun writeContent(encoder: ElementEncoder, content: DoubleArray, size: Int) {
        for (i in 0 until size) {
            encoder.encodeDoubleElement(descriptor, i, content[i])
        }
    }

    override fun DoubleArray.toBuilder(): DoubleArrayBuffer = DoubleArrayBuffer(this)

    override fun DoubleArray.sizeOf(): Int = size

    override fun readElement(decoder: ProtoMessageMarker, index: Int, builder: DoubleArrayBuffer, forceUpdate: Boolean) {
        val value = decoder.decodeDoubleElement(descriptor, index)
        // ensureCapacity runs before the store, which writes at the current size and then
        // increments it.
        builder.ensureCapacity()
        builder.data[builder.size++] = value
    }

    override fun empty(): DoubleArray = DoubleArray(0)
}
