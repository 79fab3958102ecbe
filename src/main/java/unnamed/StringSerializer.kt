/*
 * Serializer declared over Any that reads and writes a string primitive. serialize casts its
 * value, so anything other than a String fails with ClassCastException.
 */
package unnamed

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object StringSerializer : DescriptorSerializer<Any> {

    override val descriptor = PrimitiveDescriptor(
        "kotlin.String",
        PrimitiveKind.STRING,
    )

    override fun deserialize(decoder: Decoder) = decoder.decodeString()

    override fun serialize(encoder: Encoder, value: Any) {
        encoder.encodeString(value as String)
    }
}
