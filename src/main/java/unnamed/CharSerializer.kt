/*
 * Serializes a Char as a primitive CHAR named kotlin.Char; serialize casts its Any value to Char,
 * so a value of any other type throws ClassCastException.
 */
package unnamed

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.SerialDescriptor

object CharSerializer : DescriptorSerializer<Any> {
    override val descriptor: SerialDescriptor = PrimitiveDescriptor("kotlin.Char", PrimitiveKind.CHAR)

    override fun deserialize(decoder: Decoder) = decoder.decodeChar()

    override fun serialize(encoder: Encoder, value: Any) = encoder.encodeChar(value as Char)
}
