/*
 * Constant value for an unsigned byte, stored as a signed Byte.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.builtins.g
import kotlin.reflect.jvm.internal.impl.descriptors.FindClassInModuleKt
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind

/**
 * Unsigned byte constant value.
 */
class UByteValue(byteValue: Byte) : NumberValue<Byte>(byteValue) {
    /**
     * Resolves a class through FindClassInModuleKt.a; if none is found, returns an error type of
     * kind NOT_FOUND_UNSIGNED_TYPE named UByte.
     */
    override fun getType(module: ModuleDescriptor): KotlinType {
        return FindClassInModuleKt.a(
            module, g.a.R
        )?.getDefaultType() ?: ErrorTypeFactory.createErrorType(ErrorTypeKind.NOT_FOUND_UNSIGNED_TYPE, "UByte")
    }

    /**
     * Renders as source text, so a stored value of -1 prints as -1.toUByte().
     */
    override fun toString(): String = "$value.toUByte()"
}
