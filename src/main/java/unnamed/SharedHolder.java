/*
 * Lazily creates one shared SharedState using double-checked locking on the class; volatile makes
 * the fully built object visible to other threads.
 */
package unnamed;

public final class SharedHolder {

    public static volatile SharedState state;

    public static interface Handle {

    }

    public static Handle getInstance() {
        if (state == null) {
            synchronized (SharedHolder.class) {
                if (state == null) {
                    state = new SharedState();
                }
            }
        }
        return state;
    }

    public static void ensureInstance() {
        getInstance();
    }
}
