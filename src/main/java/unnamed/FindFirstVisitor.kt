/*
 * Finds the first callable member descriptor that the predicate accepts and stores it in a
 * caller-supplied ObjectRef, which result reads back.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor

class FindFirstVisitor(
    private val ref: Ref.ObjectRef<CallableMemberDescriptor>,
    private val predicate: (CallableMemberDescriptor) -> Boolean
) : FindVisitor.BaseVisitor() {

    override val result: CallableMemberDescriptor? get() = ref.element

    override fun visit(callableMemberDescriptor: CallableMemberDescriptor) {
        if (ref.element == null && predicate(callableMemberDescriptor)) {
            ref.element = callableMemberDescriptor
        }
    }

    /**
     * A filled ref stops the traversal and blocks further matches, even when it was set before the
     * walk began.
     */
    override fun shouldContinue(callableMemberDescriptor: CallableMemberDescriptor) = ref.element == null
}
