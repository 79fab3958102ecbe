/*
 * Type-checker state that hands its subtype test to a function stored on the custom type system
 * context.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.TypeCheckerState
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypePreparator

class IsSubtypeCheckerState(
  @JvmField val context: CustomTypeSystemContext,
  preparator: KotlinTypePreparator,
  refiner: kotlin.reflect.jvm.internal.impl.types.checker.e
) :
  TypeCheckerState(
    true, true,
    context,
    preparator,
    refiner
  ) {

  /**
   * Both arguments must be AbstractKotlinType, otherwise require throws IllegalArgumentException
   * before the checker runs.
   */
  override fun b(subType: KotlinTypeLike, superType: KotlinTypeLike): Boolean {
    require(subType is AbstractKotlinType)
    require(superType is AbstractKotlinType)
    // Both the stored checker and its result are cast without checks, so a non-Boolean result
    // fails with ClassCastException.
    return (context.subtypeChecker as Function2<Any?, Any?, Any?>).invoke(subType, superType) as Boolean
  }
}
