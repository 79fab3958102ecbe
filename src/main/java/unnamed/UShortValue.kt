/*
 * A constant value that holds a Short treated as UShort. getType uses the default type of a class
 * found across the module's dependencies, or an unsigned-type-not-found error type when none is
 * found. toString prints the signed value, e.g. -1 as -1.toUShort().
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.findClassAcrossModuleDependencies
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind

class UShortValue(value: Short) : NumberValue<Short>(value) {

    override fun getType(module: ModuleDescriptor): KotlinType = kotlin.reflect.jvm.internal.impl.builtins.g.a.S.run {
        module.findClassAcrossModuleDependencies(this)?.defaultType
    } ?: ErrorTypes.createErrorType(ErrorTypeKind.NOT_FOUND_UNSIGNED_TYPE, "UShort")

    override fun toString(): String = (value.toInt()).toString() + ".toUShort()"
}
