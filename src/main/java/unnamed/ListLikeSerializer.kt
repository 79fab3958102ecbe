/*
 * Base for list-like serializers. Decoding reads each element with the element serializer and
 * inserts it into the builder at its index. Encoding writes getSize elements taken from
 * entryIterator as indexed elements of one structure.
 */
package unnamed

import kotlinx.serialization.encoding.Encoder

abstract class ListLikeSerializer<Element:Any?, Collection:Any?, Builder:Any?>(
    private val elementSerializer: DescriptorSerializer<Element>
) : CollectionSerializerBase<Element, Collection, Builder>() {

    abstract override val descriptor: SerialDescriptor

    abstract fun insertElement(index: Int, builder: Builder, element: Element)

    override fun readElement(
        decoder: ValueDecoder,
        index:Int,
        builder: Builder,
        checkIndex: Boolean
    ) {
        insertElement(index, builder, decoder.readCustom(descriptor, index, elementSerializer, null))
    }

    override fun serialize(encoder: Encoder, value: Collection) {
        val size = getSize(value)
        val sd = descriptor
        val endStructure = encoder.beginStructure(sd)
        val i = entryIterator(value)
        // Exactly size elements are pulled from the iterator, so getSize and entryIterator must
        // agree on the count.
        for (index in 0 until size) {
            endStructure.encodeSerializableElement(descriptor, index, elementSerializer, i.next())
        }
        endStructure.endStructure(sd)
    }
}
