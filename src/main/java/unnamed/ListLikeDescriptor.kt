package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind

/**
 * Descriptor of a list-like collection (ArrayListDescriptor, HashSetDescriptor): one element slot, its descriptor
 * [elementDescriptor], elements named by their index. Subclasses give the [serialName].
 */
@OptIn(ExperimentalSerializationApi::class)
abstract class ListLikeDescriptor(val elementDescriptor: SerialDescriptor) : IndexedElementsDescriptor("list") {
    override val kind: SerialKind get() = StructureKind.LIST
    override val elementsCount: Int = 1

    override fun getElementDescriptor(index: Int): SerialDescriptor {
        checkIndex(index)
        return elementDescriptor
    }

    override fun equals(other: Any?): Boolean =
        other is ListLikeDescriptor && elementDescriptor == other.elementDescriptor && serialName == other.serialName

    override fun hashCode(): Int = elementDescriptor.hashCode() * 31 + serialName.hashCode()

    override fun toString(): String = "$serialName($elementDescriptor)"
}

/** HashSetDescriptor's name for the same base. */
typealias CollectionLikeDescriptor = ListLikeDescriptor

/** What list and map descriptors share: elements named by their [indexKind] index, none optional or annotated. */
@OptIn(ExperimentalSerializationApi::class)
abstract class IndexedElementsDescriptor(private val indexKind: String) : SerialDescriptor {
    override fun getElementName(index: Int): String = index.toString()

    override fun getElementIndex(name: String): Int =
        name.toIntOrNull() ?: throw IllegalArgumentException("$name is not a valid $indexKind index")

    override fun isElementOptional(index: Int): Boolean {
        checkIndex(index)
        return false
    }

    override fun getElementAnnotations(index: Int): List<Annotation> {
        checkIndex(index)
        return emptyList()
    }

    protected fun checkIndex(index: Int) =
        require(index >= 0) { "Illegal index $index, $serialName expects only non-negative indices" }
}
