/*
 * Minimal connection lifecycle contract: disconnect, plus queries for the connecting and connected
 * states.
 */
package unnamed;

public interface ServiceLifecycle {
    void disconnect();

    boolean isConnecting();

    boolean isConnected();
}
