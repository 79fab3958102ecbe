package unnamed

object StringSerializer : DescriptorSerializer {

    override val descriptor = PrimitiveDescriptor(
        "kotlin.String",
        PrimitiveKind.StringKind.instance,
    )

    override fun deserialize(decoder: Decoder) = decoder.decodeString()

    override fun serialize(encoder: Encoder2, value: Any) {
        // A non-String value throws ClassCastException here.
        encoder.encodeString(value as String)
    }
}
