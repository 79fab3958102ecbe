/*
 * Adapts a Kotlin callback to an androidx Observer, routing each value the observed data emits
 * through a switch on the kind fixed at construction.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.briberex.mimolite.login.ui.LoginActivity;

import kotlin.jvm.functions.Function1;

public final class SwitchObserver implements Observer {
    public final int kind;
    public final Function1 callback;

    public SwitchObserver(int i, Function1 callback) {
        this.kind = i;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        // Each kind is a separate observer; all but the login one forward the value to the callback.
        switch (this.kind) {
            case 0:
                this.callback.invoke(obj);
                return;
            case 1:
                this.callback.invoke(obj);
                return;
            case 2:
                // The callback itself is passed along, so the login helper decides whether and how
                // it is invoked for this value.
                LoginActivity.dispatchPwdLoginNavigation(this.callback, obj);
                return;
            case 3:
                this.callback.invoke(obj);
                return;
            case 4:
                this.callback.invoke(obj);
                return;
            // Covers every kind above 4 and any negative kind.
            default:
                this.callback.invoke(obj);
                return;
        }
    }
}
