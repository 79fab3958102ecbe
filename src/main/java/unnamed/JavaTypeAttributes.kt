/*
 * Records how a type is used, together with flexibility, raw and annotation-parameter flags, a
 * default type and a set of visited type parameters. withFlexibility and withExcludedType return
 * copies with one field changed and leave this instance as it is. Equality and hashing skip the
 * visited set, so two attributes that differ only there compare equal and hash alike.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeFlexibility
import kotlin.reflect.jvm.internal.impl.types.TypeUsage
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor

data class JavaTypeAttributes(
    override val howThisTypeIsUsed: TypeUsage,
    val flexibility: JavaTypeFlexibility = JavaTypeFlexibility.INFLEXIBLE,
    val isRaw: Boolean = false,
    val isForAnnotationParameter: Boolean = false,
    override val visitedTypeParameters: Set<TypeParameterDescriptor>? = null,
    override val defaultType: AbstractKotlinType2? = null
) : JavaTypeAttributes2(
    howThisTypeIsUsed = howThisTypeIsUsed,
    defaultType = defaultType,
    visitedTypeParameters = visitedTypeParameters
) {

    fun withFlexibility(flexibility: JavaTypeFlexibility) =
        copy(flexibility = flexibility)

    override fun equals(other: Any?): Boolean {
        if (other !is JavaTypeAttributes) {
            return false
        }

        // visitedTypeParameters is deliberately left out of the comparison
        return (other.defaultType == defaultType &&
                other.howThisTypeIsUsed == howThisTypeIsUsed &&
                other.flexibility == flexibility &&
                other.isRaw == isRaw &&
                other.isForAnnotationParameter == isForAnnotationParameter)
    }

    override fun hashCode(): Int {
        // A null defaultType hashes to 0 through Kotlin's nullable hashCode.
        var result = defaultType.hashCode()
        // The += adds 31*result to result, so each step gives 32*result plus the field's hash;
        // starting from 1 with a hash of 2 yields 1+31+2=34.
        result += 31 * result + howThisTypeIsUsed.hashCode()
        result += 31 * result + flexibility.hashCode()
        result += 31 * result + (if (isRaw) 1 else 0)
        result += 31 * result + (if (isForAnnotationParameter) 1 else 0)
        return result
    }

    override fun toString(): String =
        "JavaTypeAttributes(" +
                "howThisTypeIsUsed=$howThisTypeIsUsed, " +
                "flexibility=$flexibility, " +
                "isRaw=$isRaw, " +
                "isForAnnotationParameter=$isForAnnotationParameter, " +
                "visitedTypeParameters=$visitedTypeParameters, " +
                "defaultType=$defaultType" +
                ")"

    /**
     * With no visited set yet, the copy holds only typeParameter; otherwise it gets a new set with
     * the parameter added.
     */
    override fun withExcludedType(typeParameter: TypeParameterDescriptor) =
        copy(
            visitedTypeParameters = visitedTypeParameters?.plusElement(typeParameter) ?: setOf(typeParameter)
        )
}
