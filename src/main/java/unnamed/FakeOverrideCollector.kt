/*
 * Collects fake overrides into members and treats any conflict between a super member and a
 * current one as fatal.
 */
package unnamed

import java.util.ArrayList

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.OverridingUtil
import kotlin.reflect.jvm.internal.impl.resolve.scopes.GivenFunctionsMemberScope

internal class FakeOverrideCollector(
    val members: ArrayList<NamedNode>,
    val scope: GivenFunctionsMemberScope
) : ConflictResolver() {

    override fun addFakeOverride(fakeOverride: CallableMemberDescriptor) {
        // OverridingUtil.r is applied to each fake override, with null, before it is added to
        // members.
        OverridingUtil.r(fakeOverride, null)
        members.add(fakeOverride)
    }

    override fun resolveConflict(
        fromSuper: CallableMemberDescriptor, fromCurrent: CallableMemberDescriptor
    ) {
        // The message includes scope.b and both conflicting descriptors.
        throw IllegalStateException("Conflict in scope of ${scope.b}: $fromSuper vs $fromCurrent")
    }

}
