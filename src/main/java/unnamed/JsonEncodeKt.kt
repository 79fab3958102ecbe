/*
 * Encodes value into writer as a JSON object, using a pretty-print writer when configured, with
 * one encoder slot for each WriteMode.
 */
package unnamed

import kotlinx.serialization.json.internal.WriteMode

public fun <T> JsonFormat.encodeValue(writer: JsonStringWriter, serializer: DescriptorSerializer<T>, value: T) {
    StreamingFormatEncoder(if (configuration.prettyPrint) JsonPrettyPrintWriter(writer, this) else PrimitiveWriter(writer), this, WriteMode.OBJ, arrayOfNulls<FormatEncoder>(WriteMode.entries.size)).encodeSerializable(serializer, value)
}
