/*
 * Adapts a Kotlin Function1 to a LiveData Observer, passing each changed value straight to the
 * function.
 */
package unnamed;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LiveDataObserver3 implements Observer {
    public final Function1 function;

    public LiveDataObserver3(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object value) {
        // Throws if function is null, before invoke is attempted.
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }
}
