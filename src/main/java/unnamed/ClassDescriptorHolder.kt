/*
 * Gives a named node access to its owning qualified name, a class descriptor, its member scope and
 * type parameters, and an emptiness test.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.impl.c
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.name.FqName

internal interface ClassDescriptorHolder : NamedNode {

    val owner: FqName

    val classDescriptor: c

    fun isEmpty(): Boolean

    val memberScope: MemberScope

    val typeParameters: List<PackageFragmentView>
}
