/*
 * Factory that reports no model class as supported and throws if asked to create one anyway.
 */
package unnamed;

public final class UnsupportedModelFactory implements ProviderFactory {
    @Override
    public final ConfigSource create(final Class modelClass) {
        throw new IllegalStateException("This should never be called.");
    }

    @Override
    public final boolean isSupported(final Class modelClass) {
        return false;
    }
}
