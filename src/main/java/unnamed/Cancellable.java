/*
 * Contract for work that can be stopped with cancel and queried afterwards with isCancelled.
 */
package unnamed;

public interface Cancellable {
    boolean isCancelled();

    void cancel();
}
