/*
 * Wraps a Byte constant; its type is the module's built-in BYTE primitive type, and its text reads
 * as a conversion call.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType

internal class ByteValue(value: Byte) : ValueBindingBase<Byte>(value) {
    override fun getType(module: ModuleDescriptor): KotlinType {
        val builtIns = module.builtIns
        val type = builtIns.t(PrimitiveType.BYTE)
        // On null the helper is called and a NullPointerException thrown, so callers never get a
        // null type.
        if (type == null) {
            KotlinBuiltIns.a(56)
            throw NullPointerException()
        }
        return type
    }

    /**
     * A value of 5 renders as 5.toByte().
     */
    override fun toString(): String = "$value.toByte()"
}
