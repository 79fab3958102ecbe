package unnamed

import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.createCapturedIfNeeded
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitution
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor

class CapturedTypeSubstitution(substitution: TypeSubstitution, val captured: Boolean) : DelegatingTypeProjection(substitution) {
   /**
    * Contravariant captured types are approximated only when captured is true.
    */
   override fun approximateContravariantCapturedTypes() = captured

   /**
    * Wraps a non-null delegated projection as captured when needed, passing the descriptor only if
    * it is a TypeParameterDescriptor.
    */
   override fun get(type: AbstractKotlinType): ProjectedType? {
      return delegate.get(type)?.let {
         val descriptor = type.constructor.declarationDescriptor
         return@let it.createCapturedIfNeeded(if (descriptor is TypeParameterDescriptor) descriptor else null)
      }
   }
}
