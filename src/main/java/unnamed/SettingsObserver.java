/*
 * Observer that only raises the shared settingsChanged flag; with a null handler, onChange runs
 * directly on the delivering binder thread.
 */
package unnamed;

import android.database.ContentObserver;

public final class SettingsObserver extends ContentObserver {
    public SettingsObserver() {
        super(null);
    }

    @Override // android.database.ContentObserver
    public final void onChange(boolean z) {
        SettingsHolder.settingsChanged.set(true);
    }
}
