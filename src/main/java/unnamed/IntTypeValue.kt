/*
 * Wraps an Int whose type is reported as the module's built-in Int type.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor

class IntTypeValue(value: Int) : ValueBindingBase<Int>(value) {
    override fun getType(module: ModuleDescriptor): AbstractKotlinType = module.builtIns.intType
}
