/*
 * Lifecycle callbacks for start, end, error and cancel, each a no-op by default.
 */
package unnamed;

public interface Listener4 {

    default void onStart() {

    }

    default void onEnd() {

    }

    default void onError(Exception e) {

    }

    default void onCancel() {

    }
}
