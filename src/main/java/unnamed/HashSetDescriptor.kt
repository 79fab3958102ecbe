/*
 * Describes a HashSet for serialization, reusing the collection descriptor logic with the given
 * element descriptor.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

class HashSetDescriptor(elementDesc: SerialDescriptor) :
    CollectionLikeDescriptor(elementDesc) {
    override val serialName: String
        get() = "kotlin.collections.HashSet"
}
