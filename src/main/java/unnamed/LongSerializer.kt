/*
 * Serializes any Number as a long primitive through toLong, so fractional parts are dropped.
 * Decoding always returns a Long, whatever type was encoded.
 */
package unnamed

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.SerialDescriptor

public object LongSerializer : DescriptorSerializer<Any> {
    override val descriptor: SerialDescriptor = PrimitiveDescriptor("kotlin.Long", PrimitiveKind.LONG)
    override fun serialize(encoder: Encoder, value: Any) = encoder.encodeLong((value as Number).toLong())
    override fun deserialize(decoder: Decoder): Any = decoder.decodeLong()
}
