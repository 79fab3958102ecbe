/*
 * Base for components with a one-time setup hook; construction and initialize() each bump a
 * registry counter, and a second initialize() throws.
 */
package unnamed;

public abstract class AbstractInitializable extends RegisteredComponent {

    public boolean initialized;

    public AbstractInitializable(ComponentRegistry logCoordinates) {
        super(logCoordinates);
        registry.createdCount++;
    }

    public abstract void onInitialize();

    public final void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void initialize() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        onInitialize();
        registry.initializedCount++;
        // Set last, so a hook that throws leaves the object uninitialized and uncounted.
        initialized = true;
    }
}
