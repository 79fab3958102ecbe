/*
 * Serializes a LongArray element by element with LongSerializer. Decoding appends each long to a
 * LongArrayBuffer, and encoding writes the first size elements.
 */
package unnamed

public object LongArraySerializer : Serializer2<LongArray, LongArrayBuffer>(LongSerializer) {
    override fun LongArray.collectionSize(): Int = size
    override fun LongArray.toBuilder(): LongArrayBuffer = LongArrayBuffer(this)
    override fun empty(): LongArray = LongArray(0)
    override fun ValueDecoder.readElement(index: Int, builder: LongArrayBuffer, checkIndex: Boolean) {
        val value = readLong(descriptor, index)
        // This makes room before the write, because size is incremented as it is written.
        builder.checkCapacity()
        builder.data[builder.size++] = value
    }

    override fun LongArray.writeContent(encoder: ValueEncoder3, size: Int) {
        for (index in 0 until size) encoder.encodeLongElement(descriptor, index, this[index])
    }
}
