/*
 * kotlinx.serialization serializer that reads and writes a Short through the decoder's and
 * encoder's primitive short calls.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.SerialDescriptor

object ShortSerializerSource : KSerializer<Short> {

    override fun deserialize(decoder: Decoder): Short {
        return decoder.decodeShort()
    }


    override fun serialize(encoder: Encoder, value: Short) {
        encoder.encodeShort(value)
    }
    /**
     * Describes the value as a SHORT primitive named kotlin.Short. It is created once, when the
     * object is initialized.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveDescriptor("kotlin.Short", PrimitiveKind.SHORT)
}
