/*
 * Declares lookups over a module-like node: contributed functions filtered by a name predicate,
 * type alias search by qualified name, subtyping against other modules, supertypes and typed
 * capabilities.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.builtins.e
import kotlin.reflect.jvm.internal.impl.name.FqName

interface ModuleDescriptor : NamedNode {
    fun getBuiltIns(): e

    fun getContributedFunctions(
        name: FqName,
        context: (SimpleName) -> Boolean
    ): Collection<FqName>

    fun findTypeAlias(name: FqName): ClassDescriptorHolder?

    fun isSubtypeOf(other: ModuleDescriptor): Boolean

    fun getSupertypes(): List<ModuleDescriptor>

    fun <T> getCapability(capability: Capability<T>): T?
}
