/*
 * Override strategy whose conflict callback is final and only forwards both descriptors to
 * resolveConflict. Subclasses handle conflicts by implementing resolveConflict, not by overriding
 * conflict.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.NonReportingOverrideStrategy

abstract class ConflictResolver : NonReportingOverrideStrategy() {
    final override fun conflict(first: CallableMemberDescriptor, second: CallableMemberDescriptor) {
        this.resolveConflict(first, second)
    }

    abstract fun resolveConflict(
        firstDescriptor: CallableMemberDescriptor,
        secondDescriptor: CallableMemberDescriptor
    )
}
