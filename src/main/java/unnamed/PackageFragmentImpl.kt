/*
 * Package fragment for a module and FqName whose memberScope getter returns MemberScope.a.b on
 * every call.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.name.FqName

public class PackageFragmentImpl : PackageFragmentDescriptorBase {
    public constructor(module: ModuleDescriptor, fqName: FqName) : super(module, fqName)

    public override val memberScope: MemberScope
        get() = MemberScope.a.b
}
