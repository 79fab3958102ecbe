package unnamed

/**
 * Serializes a Char as a primitive value. serialize casts value to Char and throws on any other
 * type.
 */
object CharSerializer : DescriptorSerializer {
    override val descriptor: SerialDescriptor = PrimitiveDescriptor("kotlin.Char", PrimitiveKind.CharKind)

    override fun deserialize(decoder: Decoder) = decoder.decodeChar()

    override fun serialize(encoder: Encoder2, value: Any) = encoder.encodeChar(value as Char)
}
