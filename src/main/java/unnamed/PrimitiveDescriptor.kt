/*
 * Describes a primitive kotlinx.serialization type by only a serial name and a PrimitiveKind:
 * never nullable or inline, with no annotations and zero elements. Every per-element query throws
 * IllegalStateException, because there is no index it could answer for. Two descriptors are equal
 * when both name and kind match, and the hash mixes the same two fields, so equal descriptors hash
 * alike.
 */
package unnamed

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor

class PrimitiveDescriptor constructor(
    override val serialName: String,
    override val kind: PrimitiveKind
) : SerialDescriptor {
    override val isNullable: Boolean
        get() = false

    override val elementsCount: Int
        get() = 0

    override fun getElementName(index: Int): String =
        throw IllegalStateException("Primitive descriptor does not have elements")

    override fun getElementIndex(name: String): Int =
        throw IllegalStateException("Primitive descriptor does not have elements")

    override fun getElementAnnotations(index: Int): List<Annotation> =
        throw IllegalStateException("Primitive descriptor does not have elements")

    override fun getElementDescriptor(index: Int): SerialDescriptor =
        throw IllegalStateException("Primitive descriptor does not have elements")

    override val annotations: List<Annotation>
        get() = emptyList()

    override fun isElementOptional(index: Int): Boolean =
        throw IllegalStateException("Primitive descriptor does not have elements")

    override val isInline: Boolean
        get() = false

    override fun equals(other: Any?): Boolean =
        other is PrimitiveDescriptor &&
                serialName == other.serialName &&
                kind == other.kind

    /**
     * For example, a name hash of 100 and a kind hash of 7 give 100 + 31 * 7 = 317.
     */
    override fun hashCode(): Int = serialName.hashCode() + 31 * kind.hashCode()

    override fun toString(): String = "PrimitiveDescriptor($serialName)"
}
