/*
 * Decoder whose tags are element names taken from the descriptor. Subclasses can override
 * getElementName to change the tag for a given element.
 */
package unnamed

import kotlinx.serialization.internal.TaggedDecoder

internal abstract class StringTaggedDecoder : TaggedDecoder<String>() {
    final override fun C(descriptor: ElementDescriptor, index: Int): String {
        val nestedName = getElementName(descriptor, index)
        kotlin.collections.c.c2(b_3)
        return nestedName
    }

    open fun getElementName(desc: ElementDescriptor, index: Int): String =
        desc.getElementName(index)
}
