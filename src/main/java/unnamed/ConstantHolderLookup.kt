/*
 * Extension helpers that record a lookup from a class or package scope, skipping the location read
 * for the Default holder.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation

fun ConstantHolder.recordFromClass(from: NoLookupLocation, scopeOwner: ClassDescriptor, name: MemberName) {
    if (this !== ConstantHolder.Default) from.location
}

fun ConstantHolder.recordFromPackage(
    from: NoLookupLocation,
    scopeOwner: PackageFragmentView,
    name: MemberName
) {
    // Package lookups notify the container before the Default check, so this runs for every
    // holder.
    scopeOwner.container.recordLookup()
    name.asString()

    if (this !== ConstantHolder.Default) from.location
}
