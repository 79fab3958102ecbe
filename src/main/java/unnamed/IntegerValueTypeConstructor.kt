/*
 * Provides a fixed type constructor with no parameters, no supertypes and no declaration
 * descriptor. It is not denotable and has a constant string form.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor

class IntegerValueTypeConstructor : TypeConstructor {
    override val parameters: List<TypeParameterDescriptor> = emptyList()
    /**
     * Supertypes is null rather than an empty collection, so callers must handle null.
     */
    override val supertypes: Collection<AbstractKotlinType>?
        get() = null
    override fun getDeclarationDescriptor(): ChainNode? = null
    override val isDenotable: Boolean
        get() = false
    override fun getBuiltIns(): kotlin.reflect.jvm.internal.impl.builtins.e {
        return null!!
    }

    override fun toString(): String = "IntegerValueType(0)"

}
