/*
 * Exposes a type alias declaration as a TypeConstructor. Supertypes come from the underlying
 * type's constructor, parameters from the alias's type-constructor parameters, and built-ins from
 * the declaration; it is always denotable. Each read of supertypes or parameters casts the
 * declaration, so it must be a ResolvedTypeAliasDescriptor.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.descriptors.impl.AbstractTypeAliasDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.builtIns
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor

class TypeAliasTypeConstructor(override val declaration: AbstractTypeAliasDescriptor) : TypeConstructor {
    override val supertypes: Collection<AbstractKotlinType> get() = (declaration as ResolvedTypeAliasDescriptor).underlyingType.constructor.supertypes
    override val parameters: List<TypeParameterDescriptor> get() = (declaration as ResolvedTypeAliasDescriptor).typeConstructorParameters
    override val builtIns: KotlinBuiltIns get() = declaration.builtIns

    override val isDenotable: Boolean
            get() = true

    override fun toString() = "[typealias ${declaration.name.e()}]"

}
