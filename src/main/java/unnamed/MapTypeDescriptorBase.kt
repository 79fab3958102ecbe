package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind

/**
 * Descriptor of a map (HashMapTypeDescriptor, LinkedHashMapDescriptor) named [serialName]: two element slots, even
 * indices for keys ([keyDescriptor]), odd ones for values ([valueDescriptor]).
 */
@OptIn(ExperimentalSerializationApi::class)
open class MapTypeDescriptorBase(
    override val serialName: String,
    val keyDescriptor: SerialDescriptor,
    val valueDescriptor: SerialDescriptor
) : IndexedElementsDescriptor("map") {
    override val kind: SerialKind get() = StructureKind.MAP
    override val elementsCount: Int = 2

    override fun getElementDescriptor(index: Int): SerialDescriptor {
        checkIndex(index)
        return if (index % 2 == 0) keyDescriptor else valueDescriptor
    }

    override fun equals(other: Any?): Boolean =
        other is MapTypeDescriptorBase && serialName == other.serialName &&
            keyDescriptor == other.keyDescriptor && valueDescriptor == other.valueDescriptor

    override fun hashCode(): Int = (serialName.hashCode() * 31 + keyDescriptor.hashCode()) * 31 + valueDescriptor.hashCode()

    override fun toString(): String = "$serialName($keyDescriptor, $valueDescriptor)"
}

/** LinkedHashMapDescriptor's name for the same base. */
typealias MapDescriptor = MapTypeDescriptorBase
