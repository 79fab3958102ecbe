package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;

public final class CallableMemberCaster implements UnaryFunction {
    @Override
    public final Object invoke(Object obj) {
        // Throws ClassCastException unless the argument is a CallableMemberDescriptor or null.
        return (CallableMemberDescriptor) obj;
    }
}
