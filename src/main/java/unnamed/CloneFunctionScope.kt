/*
 * Supplies a member scope for the given class whose only declared function is a generated clone,
 * built as an open, protected descriptor from the class's default type and the built-in Any type.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.builtIns
import kotlin.reflect.jvm.internal.impl.resolve.scopes.GivenFunctionsMemberScope
import kotlin.reflect.jvm.internal.impl.name.Name

class CloneFunctionScope(storageManager: StorageManager2, owner: ContainingClassDescriptor) :
    GivenFunctionsMemberScope(storageManager, owner) {
    companion object {
        /**
         * One shared Name, so every scope instance declares its function under the same
         * identifier.
         */
        val CLONE_NAME = Name.identifier("clone")
    }

    override fun computeDeclaredFunctions(): List<FunctionDescriptor> {
        val function =
            GeneratedFunctionDescriptor.create(
                containingClass,
                CLONE_NAME,
                CallableMemberDescriptor.Kind.DECLARATION,
                SourceOrigin.NO_SOURCE
            ).apply {
                initialize(
                    null,
                    containingClass.defaultType,
                    emptyList(),
                    emptyList(),
                    emptyList(),
                    containingClass.builtIns.anyType,
                    Modality.OPEN,
                    MemberVisibilities.PROTECTED
                )
            }
        // A one-element list, so this scope declares exactly one function.
        return listOf(function)
    }
}
