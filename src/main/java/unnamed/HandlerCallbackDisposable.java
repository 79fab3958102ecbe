/*
 * Cancels a scheduled callback: dispose calls removeCallbacks with the stored runnable on the
 * wrapper's a field.
 */
package unnamed;

public final class HandlerCallbackDisposable implements Disposable {
    public final kotlinx.coroutines.android.a handler;
    public final Runnable callback;

    public HandlerCallbackDisposable(kotlinx.coroutines.android.a handler, Runnable runnable) {
        this.handler = handler;
        this.callback = runnable;
    }

    @Override // unnamed.Disposable
    public final void dispose() {
        this.handler.a.removeCallbacks(this.callback);
    }
}
