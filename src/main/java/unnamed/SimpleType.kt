/*
 * An abstract type that is its own unwrapped form, which subclasses cannot change. Subclasses
 * supply copies with the nullability, attributes or annotations replaced.
 */
package unnamed

abstract class SimpleType : AbstractKotlinType() {
    final override val unwrappedType: SimpleType get() = this

    abstract fun makeNullableAs(newNullability: Boolean): SimpleType

    abstract fun replaceAttributes(newAttributes: kotlin.reflect.jvm.internal.impl.types.checker.e): SimpleType
    abstract fun replaceAnnotations(newAnnotations: kotlin.reflect.jvm.internal.impl.types.l): SimpleType
}
