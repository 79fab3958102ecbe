/*
 * Adapts a Kotlin one-argument function to the lifecycle Observer interface, passing each value
 * delivered to onChanged straight to it and discarding the function's result.
 */
package unnamed;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ForwardingObserver implements Observer {
    public final int kind;
    public final Function1 callback;

    /**
     * Neither argument is checked here; a null callback is only caught once a value arrives.
     */
    public ForwardingObserver(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int kind = this.kind;
        Function1 callback = this.callback;
        // Every kind forwards obj to the callback unchanged. checkNotNullParameter rejects a null
        // callback before it is invoked.
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            default:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
        }
    }
}
