/*
 * ConfigSource whose every method throws NullPointerException, since throw null throws one.
 */
package unnamed;

public final class NullConfigSource implements ConfigSource {

    @Override
    public boolean isEnabled() {
        throw null;
    }

    @Override
    public int getPriority() {
        throw null;
    }

    @Override
    public SettingsBundle getSettings() {
        throw null;
    }
}
