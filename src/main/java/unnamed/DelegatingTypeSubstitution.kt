/*
 * Forwards each of the four overridden members to the wrapped delegate and returns its result
 * unchanged. For these calls it behaves exactly like the delegate, with annotations, type, and
 * type-with-variance arguments passed through as given.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.TypeProjection

class DelegatingTypeSubstitution(
  @JvmField val delegate: kotlin.reflect.jvm.internal.impl.types.p
) : kotlin.reflect.jvm.internal.impl.types.p() {
  override fun c(annotations: Annotations): Annotations {
    return delegate.c(annotations)
  }

  override fun d(type: AbstractKotlinType): TypeProjection {
    return delegate.d(type)
  }

  override fun e(): Boolean {
    return delegate.e()
  }

  override fun f(
    topLevelType: AbstractKotlinType,
    position: Variance
  ): AbstractKotlinType {
    return delegate.f(topLevelType, position)
  }
}
