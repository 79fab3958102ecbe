/*
 * LiveData observer that forwards each changed value to a stored Kotlin function, with the route
 * chosen by kind.
 */
package unnamed;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.briberex.mimolite.club.ui.TribeInfoActivity;

public final class ObserverDispatcher implements Observer {
    /**
     * Fixed at construction: 0 routes through TribeInfoActivity, and any other value invokes the
     * callback directly.
     */
    public final int kind;
    public final Function1 callback;

    public ObserverDispatcher(int i, Function1 function1) {
        this.kind = i;
        this.callback = function1;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                // Kind 0 hands both the callback and the value to
                // TribeInfoActivity.invokeNotExistCallback instead of calling the callback itself.
                TribeInfoActivity.invokeNotExistCallback(this.callback, obj);
                return;
            default:
                Function1 observerCallback = this.callback;
                // checkNotNullParameter throws a NullPointerException if the callback is null, so
                // a missing callback fails on the first change rather than at construction.
                Intrinsics.checkNotNullParameter(observerCallback, "$tmp0");
                observerCallback.invoke(obj);
                return;
        }
    }
}
