/*
 * Implements the start, stop and error callbacks for Event3 by calling getClass() on the held
 * delegate, so each callback fails only with NullPointerException when the delegate is null.
 */
package unnamed;

public final class ListenerAdapter implements Listener<Event3> {
    public final Delegate delegate;

    public ListenerAdapter(Delegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onStart(Event3 event3) {
        this.delegate.getClass();
    }

    @Override
    public final void onStop(Event3 event3) {
        this.delegate.getClass();
    }

    @Override
    public final void onError(Event3 event3) {
        this.delegate.getClass();
    }
}
