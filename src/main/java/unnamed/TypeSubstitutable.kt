/*
 * Declarations that can be substituted with a TypeSubstitutor, giving a result of the same
 * declaration type or null.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptorNonRoot
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor

interface TypeSubstitutable<T : DeclarationDescriptorNonRoot> {
    fun substitute(substitutor: TypeSubstitutor): T?
}
