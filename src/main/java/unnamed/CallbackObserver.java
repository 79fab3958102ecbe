/*
 * Observer that hands each observed value to a stored function: kind 0 or 1 invokes it directly,
 * and any other kind routes the call through AccountSecurityActivity.invokeCallback.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.wellarix.mimolite.mine.settings.view.AccountSecurityActivity;

import kotlin.jvm.functions.Function1;

public final class CallbackObserver implements Observer {

    /**
     * Fixed at construction, it selects the dispatch path in onChanged.
     */
    public final int kind;

    public final Function1 callback;

    public CallbackObserver(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object value) {
        int k = this.kind;
        if (k == 0) {
            this.callback.invoke(value);
        } else if (k == 1) {
            this.callback.invoke(value);
        } else {
            AccountSecurityActivity.invokeCallback(this.callback, value);
        }
    }
}
