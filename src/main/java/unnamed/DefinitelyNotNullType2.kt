/*
 * Wraps a simple type as a definitely-not-null type, printed as "T & Any", that always reports
 * itself non-nullable. Instances come from the companion's makeDefinitelyNotNull. It returns an
 * existing wrapper unchanged. It returns null when the type cannot have undefined nullability or
 * when the checks below reject it. Otherwise it wraps the non-null lower bound. Copies made by
 * withAttributes and replaceDelegate keep the markedNullable flag, and resolveClassifier passes it
 * on.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.TypeCheckerState
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor

class DefinitelyNotNullType2(
  @JvmField val delegate: AbstractKotlinType2,
  @JvmField val markedNullable: Boolean
) :
  DelegatingType(),
  TypeContext,
  DefinitelyNotNullMarker {

  /**
   * Always false, whatever the delegate's own nullability.
   */
  override fun isNullable(): Boolean {
    return false
  }

  /**
   * Asking for a nullable type drops the wrapper and makes the delegate nullable. Asking for
   * non-null returns this unchanged, because it already is non-null.
   */
  override fun withNullability(nullable: Boolean): AbstractKotlinType2 {
    return if (nullable) {
      delegate.withNullability(nullable)
    } else {
      this
    }
  }

  override fun withAttributes(newAttributes: kotlin.reflect.jvm.internal.impl.types.l): AbstractKotlinType2 {
    return DefinitelyNotNullType2(delegate.withAttributes(newAttributes), markedNullable)
  }

  override fun resolveClassifier(replacement: AbstractKotlinType): SimpleType {
    return definitelyNotNull(replacement.unwrappedType, markedNullable)
  }

  override fun delegateType(): AbstractKotlinType2 {
    return delegate
  }

  override fun replaceDelegate(newDelegate: AbstractKotlinType2): DelegatingType {
    return DefinitelyNotNullType2(newDelegate, markedNullable)
  }

  override fun toString(): String {
    return "${delegate} & Any"
  }

  /**
   * Always false, even when the markedNullable field is true. The field is only carried into
   * copies and into resolveClassifier.
   */
  override val isMarkedNullable: Boolean
    get() = false

  companion object Factory {
    fun makeDefinitelyNotNull(
      type: SimpleType,
      markedNullable: Boolean
    ): DefinitelyNotNullType2? {
      // An already-wrapped type is returned as is, so wrappers never nest.
      val result: DefinitelyNotNullType2? = if (type is DefinitelyNotNullType2) {
        type
      } else {
        // Only these kinds qualify: a ContentProvider constructor, a type-parameter descriptor, a
        // captured type or a stub type. Anything else gives null.
        val canHaveUndefinedNullability = type.constructor is ContentProvider ||
          type.constructor.descriptor() is TypeParameterDescriptor || type is CapturedSimpleType
          || type is StubSimpleType
        // Branches are tried in order. Stub types, and marked-nullable type parameters, defer to a
        // helper check. An uninitialised descriptor always qualifies, while a descriptor that is
        // not an InitializableDescriptor falls through, since null == false is false. The last
        // branch qualifies only when the final type-checker call returns false for the lower
        // bound.
        val makesSense = if (!canHaveUndefinedNullability) {
          false
        } else if (type is StubSimpleType) {
          kotlin.reflect.jvm.internal.impl.types.q.g(type)
        } else if ((type.constructor.descriptor() as? InitializableDescriptor)?.initialized == false) {
          true
        } else if (markedNullable && type.constructor.descriptor() is TypeParameterDescriptor) {
          kotlin.reflect.jvm.internal.impl.types.q.g(type)
        } else {
          !kotlin.reflect.jvm.internal.impl.types.a.a(
            kotlin.reflect.jvm.internal.impl.types.checker.a.a(
              false, true,
              kotlin.reflect.jvm.internal.impl.types.checker.h.a_4
            ), KotlinHelpers.lowerIfFlexible(type), TypeCheckerState.b.b_2.a
          )
        }
        if (makesSense) {
          if (type is FlexibleTypeDelegate) {
            // the bound constructors are compared, the result is not used
            type.lowerBound.constructor == type.upperBound.constructor
          }

          // Only the lower bound is kept, so for a flexible type the upper bound is dropped from
          // the result.
          DefinitelyNotNullType2(KotlinHelpers.lowerIfFlexible(type).withNullability(false), markedNullable)
        } else {
          null
        }
      }
      return result
    }
  }
}
