/*
 * Supplies the neighbors that FindVisitor walks from a member. The member is cast to
 * CallableMemberDescriptor, replaced first by its a() when useOriginal is set, and yields its d()
 * collection.
 */
package unnamed;

import java.util.Collection;

import kotlin.collections.EmptyList;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;

public final class OverriddenMembersProvider implements FindVisitor.Neighbors {
    public final boolean useOriginal;

    public OverriddenMembersProvider(boolean useOriginal) {
        this.useOriginal = useOriginal;
    }

    @Override
    public Iterable getOverriddenMembers(Object member) {
        CallableMemberDescriptor descriptor = (CallableMemberDescriptor) member;
        boolean useOriginal = this.useOriginal;
        Collection overridden = null;
        if (useOriginal) {
            descriptor = descriptor != null ? descriptor.a() : null;
        }
        if (descriptor != null) {
            overridden = descriptor.d();
        }
        // A null descriptor or a null d() result becomes Kotlin's EmptyList, so callers always
        // receive a non-null Iterable.
        return overridden == null ? EmptyList.INSTANCE : overridden;
    }
}
