/*
 * Serializes UShort as an inline value whose bits are stored as a Short.
 */
package unnamed

public object UShortSerializer : KSerializer<UShort> {
    override val descriptor: SerialDescriptor =
        SerialDescriptorFactory.create("kotlin.UShort", ShortSerializerSource)

    override fun serialize(encoder: Encoder, value: UShort) {
        // toShort keeps the bits, so 65535 is written as -1 and read back as 65535.
        encoder.encodeInline(descriptor).encodeShort(value.toShort())
    }

    override fun deserialize(decoder: Decoder): UShort =
        decoder.decodeInline(descriptor).decodeShort().toUShort()
}
