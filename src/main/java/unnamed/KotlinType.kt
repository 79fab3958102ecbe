/*
 * Base of a type model whose equality requires the same nullability and a passing equalTypes check
 * on both unwrapped types. The hash is computed once and cached in hashCodeValue, with 0 meaning
 * not yet computed.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeProjection

abstract class KotlinType : Annotated, TypeMarker {

    // cached hash code, 0 until first computed
    @JvmField
    var hashCodeValue: Int = 0

    abstract fun getMemberScope(): MemberScope
    abstract fun getConstructor(): TypeConstructor
    abstract fun getArguments(): List<TypeProjection>
    abstract fun isMarkedNullable(): Boolean
    final override fun getAnnotations(): Annotations {
        return kotlin.reflect.jvm.internal.impl.types.d.a(getAttributes())
    }

    abstract fun refine(kotlinTypeRefiner: kotlin.reflect.jvm.internal.impl.types.checker.e): KotlinType

    final override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is KotlinType) return false

        // Nullability is compared first, so a nullable and a non-nullable form differ before the
        // structural check runs.
        return isMarkedNullable() == other.isMarkedNullable() &&
                kotlin.reflect.jvm.internal.impl.types.checker.h.a.equalTypes(getUnwrappedType(),
                    other.getUnwrappedType())
    }

    final override fun hashCode(): Int {
        var cached: Int = hashCodeValue
        // A computed hash of 0 looks the same as an empty cache, so such a type recomputes its
        // hash on every call.
        if (cached != 0) return cached;

        cached = if (Catching.isErrorType(this)) {
            // Error types fall back to the identity hash from Any.
            super.hashCode()
        } else {
            // For example, constructor hash 2, arguments hash 3 and nullable give 31 * (31 * 2 +
            // 3) + 1 = 2016.
            31 * (31 * getConstructor().hashCode() + getArguments().hashCode()) + (if (isMarkedNullable()) 1 else 0)
        }
        hashCodeValue = cached

        return cached
    }

    abstract fun getAttributes(): kotlin.reflect.jvm.internal.impl.types.l

    abstract fun getUnwrappedType(): SimpleType
}
