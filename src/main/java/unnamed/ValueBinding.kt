package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType

/**
 * A value bound to an owner (ValueBindingBase, ValueAccessor): holds the bound value. The constant-value subclasses
 * (CharValue, ShortValue, IntTypeValue) give its type in a module.
 */
abstract class ValueBinding<T>(@JvmField var value: T) {
    abstract fun getType(module: ModuleDescriptor): KotlinType
}
