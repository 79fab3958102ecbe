/*
 * Supplies the declared members of a function-type class. h casts b to FunctionClassDescriptor and
 * builds at most one invoke descriptor, and the descriptor's kind decides whether it is made at
 * all and whether it is suspending.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.e
import kotlin.reflect.jvm.internal.impl.resolve.scopes.GivenFunctionsMemberScope

class FunctionClassMemberScope(
    storageManager: ReflectStorageManager,
    containingClass: FunctionClassDescriptor,
) : GivenFunctionsMemberScope(
    storageManager,
    containingClass,
) {
    public override fun h(): List<e> {
        val descriptor = this.b as FunctionClassDescriptor
        // Function gets a plain invoke, SuspendFunction gets one created with true, and any other
        // kind gets an empty list.
        return when (descriptor.g_2) {
            FunctionKind.Function -> listOf(InvokeDescriptor.Factory.create(descriptor, false))
            FunctionKind.SuspendFunction -> listOf(InvokeDescriptor.Factory.create(descriptor, true))
            else -> emptyList()
        }
    }
}
