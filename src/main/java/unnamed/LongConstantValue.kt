/*
 * Wraps a Long constant and reports its type as the module's built-in LONG. If the built-ins
 * lookup returns null, the call at the next step runs and a NullPointerException is thrown.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType

class LongConstantValue(value: Long) :
    ValueBindingBase<Long>(value) {
    override fun getType(module: ModuleDescriptor): KotlinType =
        module.builtIns.t(PrimitiveType.LONG)
            ?: run {
                kotlin.reflect.jvm.internal.impl.builtins.e.a(59)
                throw NullPointerException()
            }

    /**
     * The value is followed by the literal suffix, so 5 prints as "5.toLong()".
     */
    override fun toString(): String =
        "$value.toLong()"
}
