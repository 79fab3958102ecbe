package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;

/** Hands each received descriptor, together with a fixed one, to the owner. */
public final class DescriptorCallback implements ts1 {
    public final CallableMemberDescriptor descriptor;
    public final d10 owner;

    public DescriptorCallback(pm3 owner, CallableMemberDescriptor callableMemberDescriptor) {
        this.owner = owner;
        this.descriptor = callableMemberDescriptor;
    }

    @Override
    public final Object invoke(Object obj) {
        // Passes the fixed descriptor first and the received one second, and always returns jz5.a.
        this.owner.t0(this.descriptor, (CallableMemberDescriptor) obj);
        return jz5.a;
    }
}
