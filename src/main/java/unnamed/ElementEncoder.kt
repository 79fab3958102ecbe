/*
 * Declares the per-element write calls of a structured encoder. Each call takes the structure's
 * descriptor and the element's index. There is one method per primitive kind, plus methods for
 * nested serializable values, inline values and ending the structure.
 */
package unnamed

public interface ElementEncoder {

    /**
     * Returns an InlineEncoder for the element at index instead of writing a value itself.
     */
    public fun encodeInlineElement(descriptor: DescriptorImpl, index: Int): InlineEncoder

    public fun encodeBooleanElement(descriptor: DescriptorImpl, index: Int, value: Boolean)

    public fun encodeByteElement(descriptor: DescriptorImpl, index: Int, value: Byte)

    public fun encodeShortElement(descriptor: DescriptorImpl, index: Int, value: Short)

    public fun encodeIntElement(descriptor: ElementDescriptor, index: Int, value: Int)

    public fun encodeLongElement(descriptor: ElementDescriptor, index: Int, value: Long)

    public fun encodeFloatElement(descriptor: DescriptorImpl, index: Int, value: Float)

    public fun encodeDoubleElement(descriptor: DescriptorImpl, index: Int, value: Double)

    public fun encodeCharElement(descriptor: DescriptorImpl, index: Int, value: Char)

    public fun encodeStringElement(descriptor: ElementDescriptor, index: Int, value: String)

    /**
     * Unlike encodeSerializableElement, this accepts a null value, while T itself is limited to
     * non-null types.
     */
    public fun <T : Any> encodeNullableSerializableElement(
        descriptor: ElementDescriptor, index: Int, serializer: DescriptorSerializer<T>, value: T?
    )

    public fun <T> encodeSerializableElement(
        descriptor: ElementDescriptor, index: Int, serializer: SerialSaver<T>, value: T
    )

    public fun endStructure(descriptor: ElementDescriptor)

    public fun shouldEncodeElementDefault(descriptor: ElementDescriptor): Boolean
}
