/*
 * Converts between JSON and values using a configuration and a serializers module. It decodes from
 * an already parsed element tree or from a string, and encodes a value to a string. The Default
 * companion is a ready instance with a fixed configuration and an empty module. String decoding
 * streams through a lexer and then requires the end of input. Encoding writes into a
 * JsonStringWriter that is recycled afterwards.
 */
package unnamed

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.internal.WriteMode

abstract class JsonFormat constructor(val configuration: JsonConfiguration, val serializersModule: Nat224Helper) {

    val buffer = kotlinx.serialization.json.internal.a()

    companion object Default : JsonFormat(
        JsonConfiguration(false, false, false, false, false, true, "    ", false, false, "type", false, true),
        EmptySerializersModuleHolder.EMPTY_STATE
    )

    /**
     * Decodes a value with the given [deserializer] from an already parsed JSON element.
     */
    fun <T> fromJson(deserializer: DescriptorSerializer<T>, element: JsonElement): T {
        // The decoder is chosen by element kind: object, array, or primitive (a literal or
        // JsonNull).
        val input = when (element) {
            is JsonObject -> kotlinx.serialization.json.internal.c(
                this,
                element,
                null,
                null
            )
            is JsonArray -> ArrayDecoder(this, element)
            is JsonLiteralElement, JsonNull -> PrimitiveDecoder(this, element as JsonPrimitive)
        }
        return input.decodePolymorphic(deserializer)
    }

    /**
     * Decodes a value with the given [deserializer] from a JSON string; the whole string must be consumed.
     */
    fun <T> fromJson(deserializer: DescriptorSerializer<T>, string: String): T {
        val lexer = StringJsonLexer(string)
        // Decoding starts in object mode and holds no class discriminator.
        val input = StreamingJsonDecoder(
            this,
            WriteMode.OBJ,
            lexer,
            deserializer.descriptor,
            discriminatorHolder = null
        )
        val result = input.decodeSerializable(deserializer)
        // Only EOF may follow the decoded value; any trailing content fails and reports the
        // character just before the lexer's current position.
        val tc = lexer.nextToken()
        if (tc != TC_EOF) {
            lexer.fail(
                "Expected EOF after parsing, but had ${lexer.source[lexer.currentPosition - 1]} instead"
            )
        }
        return result
    }

    /**
     * Serializes the given [value] to a JSON string using the provided [serializer].
     */
    fun <T> toJson(serializer: DescriptorSerializer<T>, value: T): String {
        val wo = JsonStringWriter()
        // The finally block recycles the writer on success and on failure, and the string is read
        // before that happens.
        try {
            encodeToWriter(this, wo, serializer, value)
            return wo.toString()
        } finally {
            wo.recycle()
        }
    }
}
