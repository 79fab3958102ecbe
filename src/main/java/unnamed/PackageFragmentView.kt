/*
 * Contract for a package fragment provider that also exposes its owning module, its qualified name
 * and the scope of its members.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProvider
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.name.FqName

public interface PackageFragmentView : PackageFragmentProvider {
    public val container: ModuleDescriptor

    public val fqName: FqName

    public val memberScope: MemberScope
}
