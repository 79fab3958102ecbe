/*
 * Wraps a Float constant. Its type is the module's built-in float type, and a missing type ends in
 * NullPointerException.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType

class FloatValue(value: Float) : NumberWrapper<Float>(value) {
    override fun toString() = "$value.toFloat()"

    override fun getType(module: ModuleDescriptor) = module.getBuiltIns().t(PrimitiveType.FLOAT) ?: run {
        KotlinBuiltIns.a(60)
        throw NullPointerException()
    }
}
