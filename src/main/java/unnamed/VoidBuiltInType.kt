/*
 * Passes null to NumberWrapper and resolves its type from the module's built-ins as nullable; a
 * null lookup throws NullPointerException.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.builtins.e

class VoidBuiltInType : NumberWrapper<Void>(null) {
    override fun getType(module: ModuleDescriptor): AbstractKotlinType {
        val type: SimpleKotlinType? = module.getBuiltIns().o().withNullability(true)
        if (type == null) {
            e.a(49)
            throw NullPointerException()
        }
        return type
    }
}
