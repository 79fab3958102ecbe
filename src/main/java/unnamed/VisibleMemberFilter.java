/*
 * A predicate over callable members that is true only when the member is not private and no
 * overriding member is found for it in the given class.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;

public final class VisibleMemberFilter implements Function1 {
    public final ClassDescriptor containingClass;

    public VisibleMemberFilter(ClassDescriptor classDescriptor) {
        this.containingClass = classDescriptor;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any argument that is not a CallableMemberDescriptor throws ClassCastException.
        CallableMemberDescriptor callableMemberDescriptor = (CallableMemberDescriptor) obj;
        return Boolean.valueOf(!OverridingUtils.isPrivate(callableMemberDescriptor.getVisibility()) && OverridingUtils.findOverridingMember(OverridingUtils.DEFAULT, callableMemberDescriptor, this.containingClass) == null);
    }
}
