/*
 * Constant value holding a String. Its type is the module's built-in string type, and its text
 * form wraps the value in double quotes, so abc prints as "abc".
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor as ModuleContext
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue
import kotlin.reflect.jvm.internal.impl.types.KotlinType as ValueType

class StringLiteral(value: String) : ConstantValue<String>(value) {
    override fun getType(module: ModuleContext): ValueType = module.builtIns.stringType

    override fun toString() = "\"" + value + '"'
}
