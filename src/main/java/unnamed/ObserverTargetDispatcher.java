/*
 * An androidx Observer that routes each value by kind. Kind 0 passes the target and the value to
 * BiometricFragment.J, and any other kind invokes the target as a Function1.
 */
package unnamed;

import androidx.biometric.BiometricFragment;
import androidx.biometric.BiometricPrompt;
import androidx.lifecycle.Observer;

public final class ObserverTargetDispatcher implements Observer {
    public final int kind;
    public final Object target;

    /**
     * The arguments come in the order target, kind, the reverse of the field order.
     */
    public ObserverTargetDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                // The value must be a BiometricPrompt.AuthenticationResult here, or the cast
                // throws.
                BiometricFragment.J((BiometricFragment) this.target, (BiometricPrompt.AuthenticationResult) obj);
                return;
            default:
                // For these kinds the target must be a Function1, or this cast throws
                // ClassCastException.
                Function1 callback = (Function1) this.target;
                callback.invoke(obj);
                return;
        }
    }
}
