/*
 * Constant holding an Int printed as unsigned, e.g. 5 prints as 5.toUInt(). Its type is the
 * default type of the class looked up in the module, or a NOT_FOUND_UNSIGNED_TYPE error type named
 * UInt when none is found.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.builtins.g
import kotlin.reflect.jvm.internal.impl.descriptors.FindClassInModuleKt
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind

class UIntValue(value: Int) : NumberValue<Int>(value) {
    override fun getType(module: ModuleDescriptor): KotlinType {
        val uIntClass = FindClassInModuleKt.a(module, g.a.T)
        val type = uIntClass?.defaultType
        return type ?: ErrorUtils.createErrorType(ErrorTypeKind.NOT_FOUND_UNSIGNED_TYPE, "UInt")
    }

    override fun toString(): String = "$value.toUInt()"
}
