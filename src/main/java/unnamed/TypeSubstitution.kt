package unnamed

import kotlin.reflect.jvm.internal.impl.types.p
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.TypeProjection

class TypeSubstitution(
    val parameters: Array<TypeParameterDescriptor>,
    val arguments: Array<TypeProjection>,
    val nullable: Boolean
) : p() {
    override fun d(key: AbstractKotlinType): TypeProjection? {
        // Only a type whose classifier is a TypeParameterDescriptor can be substituted; any other key yields
        // null, meaning no substitution.
        val testTp = key.constructor.classifier as? TypeParameterDescriptor ?: return null
        // The index bound and the typeConstructor match both guard against a parameter from
        // another declaration that shares the same index.
        if (testTp.index < this.parameters.size
            && this.parameters[testTp.index].typeConstructor == testTp.typeConstructor
        ) {
            return arguments[testTp.index]
        }
        return null
    }

    /**
     * With no arguments this substitution has nothing to replace.
     */
    override fun e(): Boolean {
        return this.arguments.isEmpty()
    }

    override fun b(): Boolean {
        return nullable
    }
}
