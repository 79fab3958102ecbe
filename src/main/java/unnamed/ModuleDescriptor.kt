package unnamed

import kotlin.reflect.jvm.internal.impl.builtins.e

interface ModuleDescriptor : NamedNode {
    fun getBuiltIns(): e

    fun getContributedFunctions(
        name: RequestKey,
        context: (SimpleName) -> Boolean
    ): Collection<RequestKey>

    /**
     * Both lookups return nullable results, so callers must handle an absent type alias or
     * capability.
     */
    fun findTypeAlias(name: RequestKey): ClassDescriptorHolder?

    fun isSubtypeOf(other: ModuleDescriptor): Boolean

    fun getSupertypes(): List<ModuleDescriptor>

    fun <T> getCapability(capability: Capability<T>): T?
}
