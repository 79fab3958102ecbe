/*
 * Holds a shared DefaultDependencies and constructs a DefaultInitializer when the class loads.
 */
package unnamed;

public final class ComponentRegistry {
    public static final DefaultDependencies DEFAULT = new DefaultDependencies();

    static {
        new DefaultInitializer();
    }
}
