/*
 * Serializes a JsonObject as a map from string keys to JSON elements, handing both directions to a
 * KeyValueMapSerializer once the encoder or decoder has been checked as JSON-specific. The nested
 * descriptor wraps a map descriptor but gives its own serial name, MAP kind and non-nullable,
 * non-inline flags.
 */
package unnamed

import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.json.JsonElementSerializer
import kotlinx.serialization.json.JsonObject

object JsonObjectSerializer : KSerializer<JsonObject> {
    override val descriptor: SerialDescriptor = JsonObjectDescriptor

    override fun deserialize(decoder: Decoder): JsonObject {
        // Runs before any map entries are read from the decoder.
        decoder.verifyJsonDecoder()
        return JsonObject(
            (KeyValueMapSerializer(StringSerializer, JsonElementSerializer).deserialize(decoder))
        )
    }

    override fun serialize(encoder: Encoder, value: JsonObject) {
        encoder.verifyJsonEncoder()
        (KeyValueMapSerializer(StringSerializer, JsonElementSerializer).serialize(encoder, value))
    }

    object JsonObjectDescriptor : SerialDescriptor {
        override val serialName: String = "kotlinx.serialization.json.JsonObject"

        /**
         * Element counts, indices, annotations and child descriptors all come from this map
         * descriptor, while names, kind and flags are set here.
         */
        val original: SerialDescriptor =
            KeyValueMapDescriptor(StringSerializer.descriptor, JsonElementSerializer.descriptor)

        override val isNullable: Boolean
            get() = false

        override fun getElementIndex(name: String): Int = original.getElementIndex(name)

        override val elementsCount: Int
            get() = original.elementsCount

        /**
         * Names each element by its index without asking the map descriptor, so index 2 is named
         * "2".
         */
        override fun getElementName(index: Int): String = index.toString()

        override fun getElementAnnotations(index: Int): List<Annotation> = original.getElementAnnotations(index)

        override fun getElementDescriptor(index: Int): SerialDescriptor = original.getElementDescriptor(index)

        override val annotations: List<Annotation>
            get() = emptyList()

        override val kind: SerialKind
            get() = StructureKind.MAP

        // the map descriptor is still asked, but entries are never optional
        override fun isElementOptional(index: Int): Boolean {
            original.isElementOptional(index)
            return false
        }

        override val isInline: Boolean
            get() = false
    }
}
