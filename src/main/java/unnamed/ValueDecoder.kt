/*
 * Declares the reads a deserializer performs: primitives, strings, nested elements and custom
 * values. Every read takes a descriptor. All except readEnumValue also take an element index, and
 * skipField takes only a descriptor. LongArraySerializer calls readLong once per element.
 */
package unnamed

public interface ValueDecoder {
    public fun readNested(descriptor: ArrayTypeDescriptor, index: Int): ElementDecoder
    public fun readString(descriptor: FieldDescriptor, index: Int): String
    public fun readLong(descriptor: FieldDescriptor, index: Int): Long
    public fun readChar(descriptor: ArrayTypeDescriptor, index: Int): Char
    public fun readFloat(descriptor: ArrayTypeDescriptor, index: Int): Float
    public fun readInt(descriptor: FieldDescriptor, index: Int): Int
    public fun readShort(descriptor: ArrayTypeDescriptor, index: Int): Short
    public fun readEnumValue(descriptor: FieldDescriptor): Int
    public fun readDouble(descriptor: ArrayTypeDescriptor, index: Int): Double
    public fun readByte(descriptor: ArrayTypeDescriptor, index: Int): Byte
    public fun reset()
    public fun skipField(descriptor: FieldDescriptor)
    /**
     * previousValue defaults to null, so callers with no earlier value can leave it out.
     */
    public fun <T> readCustom(
        descriptor: FieldDescriptor,
        index: Int,
        loader: SerialLoader<T>,
        previousValue: T? = null
    ): T
    /**
     * Unlike readCustom, this returns Any? and takes a ValueLoader, and previousValue has no
     * default.
     */
    public fun readNullableCustom(
        descriptor: FieldDescriptor,
        index: Int,
        loader: ValueLoader,
        previousValue: Any?
    ): Any?
    public fun readBoolean(descriptor: ArrayTypeDescriptor, index: Int): Boolean

    public val context: Nat224Helper
}
