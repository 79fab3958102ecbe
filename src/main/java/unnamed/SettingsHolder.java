package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds whether the observed settings changed since they were last read (SettingsObserver sets it).
 */
public final class SettingsHolder {
    public static final AtomicBoolean settingsChanged = new AtomicBoolean();

    private SettingsHolder() {
    }
}
