/*
 * Decodes a collection by creating a builder, reading each element into it through a composite
 * decoder, then building the result, with subclasses supplying the builder operations and element
 * reading. Sequential decoders give the size up front, while others give element indices until
 * DECODE_DONE.
 */
package unnamed

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.ExperimentalSerializationApi

/**
 * Abstract serializer for collections.
 */
@OptIn(ExperimentalSerializationApi::class)
abstract class CollectionSerializerBase<Element, Collection, Builder>(
) : DescriptorSerializer<Collection> {

    abstract fun newBuilder(): Builder
    abstract fun getStartIndex(builder: Builder): Int
    abstract fun readElement(
        decoder: CompositeDecoder, index: Int, builder: Builder,
        checkIndex: Boolean
    )

    abstract fun iterator(collection: Collection): Iterator<Element>
    abstract fun size(collection: Collection): Int
    abstract fun toBuilder(collection: Collection): Builder
    abstract fun build(builder: Builder): Collection

    override fun deserialize(decoder: Decoder): Collection = decodeElements(decoder)

    internal fun decodeElements(decoder: Decoder): Collection {
        val builder = newBuilder()
        // Offset added to every decoded index, e.g. a start of 2 turns decoded index 0 into 2.
        val startIndex = getStartIndex(builder)
        val compositeDecoder = decoder.beginStructure(descriptor)
        // In sequential mode the size is read up front and elements are decoded in order.
        if (compositeDecoder.decodeSequentially()) {
            val size = compositeDecoder.decodeCollectionSize(descriptor)
            for (index in 0 until size) {
                readElement(
                    decoder = compositeDecoder,
                    index = startIndex + index,
                    builder = builder,
                    checkIndex = false,
                )
            }
        } else while (true) {
            val index = compositeDecoder.decodeElementIndex(descriptor)

            // Any other index may arrive in any order, so readElement is asked to check it.
            if (index == CompositeDecoder.DECODE_DONE) break

            readElement(
                decoder = compositeDecoder,
                index = startIndex + index,
                builder = builder,
                checkIndex = true,
            )
        }
        // Closes the structure after the last element and before the builder is turned into the
        // collection.
        compositeDecoder.endStructure(descriptor)
        return build(builder)
    }
}
