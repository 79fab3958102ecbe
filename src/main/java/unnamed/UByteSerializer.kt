/*
 * Serializes ByteFormatter as an inline primitive byte described as kotlin.UByte, writing and
 * reading its raw data byte.
 */
package unnamed

import kotlinx.serialization.encoding.Encoder

public object UByteSerializer : DescriptorSerializer<ByteFormatter> {
    override val descriptor: SerialDescriptor = SerialDescriptorFactory.createPrimitive("kotlin.UByte", PrimitiveKinds.BYTE)

    override fun serialize(encoder: Encoder, value: ByteFormatter) {
        // Going through encodeInlineElement with this descriptor lets the format see the
        // kotlin.UByte name before the byte is written; deserialize mirrors this.
        encoder.encodeInlineElement(descriptor).encodeByte(value.data)
    }

    override fun deserialize(decoder: Decoder): ByteFormatter {
        return ByteFormatter(decoder.decodeInlineElement(descriptor).decodeByte())
    }
}
