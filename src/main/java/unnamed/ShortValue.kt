/*
 * Wraps a Short constant, typed as the module's built-in Short type. toString gives a Kotlin
 * source form, for example 5 becomes "5.toShort()".
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType

class ShortValue(value: Short) : ValueBindingBase<Short>(value) {
    override fun getType(module: ModuleDescriptor): KotlinType = module.builtIns.getPrimitiveKotlinType(PrimitiveType.SHORT)

    override fun toString(): String {
        // Converting to Int prints the plain number before the suffix; -3 gives "-3.toShort()".
        return value.toInt().toString() + ".toShort()"
    }
}
