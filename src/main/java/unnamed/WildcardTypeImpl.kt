/*
 * Java WildcardType with at most one upper and one lower bound. A null upper bound reads as
 * Object, and STAR is the unbounded wildcard.
 */
package unnamed

import java.lang.reflect.Type
import java.lang.reflect.WildcardType

class WildcardTypeImpl(
    private val upperBound: Type?,
    private val lowerBound: Type?
) : WildcardType, Type {

    override fun getUpperBounds(): Array<Type> = arrayOf(upperBound ?: Any::class.java)

    override fun getLowerBounds(): Array<Type> = lowerBound?.let { arrayOf(it) } ?: arrayOf()

    /**
     * A lower bound wins: with both bounds set, the name is "? super L" and the upper bound is
     * left out.
     */
    override fun getTypeName(): String = when {
        lowerBound != null -> "? super ${lowerBound.typeName}"
        upperBound == null || upperBound == Any::class.java -> "?"
        else -> "? extends ${upperBound.typeName}"
    }

    /**
     * Equality compares bound arrays, so this can equal any WildcardType, including the JVM's own,
     * that has the same bounds.
     */
    override fun equals(other: Any?): Boolean = other is WildcardType
            && upperBounds.contentEquals(other.upperBounds)
            && lowerBounds.contentEquals(other.lowerBounds)

    override fun hashCode(): Int = upperBounds.contentHashCode() xor lowerBounds.contentHashCode()

    override fun toString(): String = typeName

    public companion object {
        val STAR:WildcardTypeImpl = WildcardTypeImpl(null, null)
    }
}
