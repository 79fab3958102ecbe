/*
 * Factory returning a new DefaultServiceConfig on each get; the nested holder keeps one shared
 * factory instance.
 */
package unnamed;

public final class ProviderFactory implements Factory {

    public static final class SingletonHolder {
        public static final ProviderFactory INSTANCE = new ProviderFactory();
    }

    @Override
    public final Object get() {
        return new DefaultServiceConfig();
    }
}
