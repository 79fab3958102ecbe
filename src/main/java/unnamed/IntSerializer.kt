package unnamed

object IntSerializer : ValueSerializer {
    override val descriptor: SerialDescriptor = PrimitiveDescriptor("kotlin.Int", PrimitiveKind.IntKind)

    /**
     * The value must be an Int, otherwise the cast throws ClassCastException.
     */
    override fun serialize(encoder: Encoder2, value: Any) = encoder.encodeInt(value as Int)

    override fun deserialize(decoder: Decoder) = decoder.decodeInt()
}
