/*
 * Function that casts its argument to CallableMemberDescriptor and returns it, throwing
 * ClassCastException for other types.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;

public final class CallableMemberCaster implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return (CallableMemberDescriptor) obj;
    }
}
