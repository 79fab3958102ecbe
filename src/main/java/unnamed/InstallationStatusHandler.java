/*
 * Completes fidStore with entry.b once entry.f() is UNREGISTERED, REGISTERED or REGISTER_ERROR.
 * handleException returns false without acting on the exception.
 */
package unnamed;

import com.google.firebase.installations.local.PersistedInstallation;

public final class InstallationStatusHandler implements InstallationStateListener {
    public final Callable2<String> fidStore;

    public InstallationStatusHandler(Callable2<String> fidStore) {
        this.fidStore = fidStore;
    }

    @Override
    public boolean handleStatus(com.google.firebase.installations.local.a entry) {
        // True is returned only after fidStore has been completed. For any other status nothing is
        // completed and the result is false.
        if ((entry.f() == PersistedInstallation.RegistrationStatus.UNREGISTERED) || (entry.f() == PersistedInstallation.RegistrationStatus.REGISTERED) || (entry.f() == PersistedInstallation.RegistrationStatus.REGISTER_ERROR)) {
            this.fidStore.complete(entry.b);
            return true;
        }
        return false;
    }

    @Override
    public boolean handleException(Exception exception) {
        return false;
    }
}
