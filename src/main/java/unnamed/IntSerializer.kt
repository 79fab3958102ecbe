/*
 * Serializes a value declared as Any as a primitive Int under the kotlin.Int descriptor.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.SerialDescriptor

object IntSerializer : KSerializer<Any> {
    override val descriptor: SerialDescriptor = PrimitiveDescriptor("kotlin.Int", PrimitiveKind.INT)

    /**
     * The cast means a non-Int value throws ClassCastException. deserialize always yields an Int.
     */
    override fun serialize(encoder: Encoder, value: Any) = encoder.encodeInt(value as Int)

    override fun deserialize(decoder: Decoder) = decoder.decodeInt()
}
