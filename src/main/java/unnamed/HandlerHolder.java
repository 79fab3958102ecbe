/*
 * Copies an owner's handler and callbacks at construction, so later reassignments on the owner are
 * not seen.
 */
package unnamed;

import android.os.Handler;

import androidx.annotation.NonNull;

public final class HandlerHolder {
    public final HandlerCallbacks callbacks;
    public final Handler handler;

    public HandlerHolder(@NonNull HandlerOwner owner) {
        this.handler = owner.handler;
        this.callbacks = owner.callbacks;
    }
}
