/*
 * Loader callbacks for the sign-in hub activity: they create a SignInLoader over a static set of
 * clients and, once loading finishes, set the activity's result and close it.
 */
package unnamed;

import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

import java.util.Set;

public final class SignInHubLoaderCallbacks implements LoaderManager.LoaderCallbacks {
    public final SignInHubActivity searchHost;

    public SignInHubLoaderCallbacks(SignInHubActivity signInHubActivity) {
        this.searchHost = signInHubActivity;
    }

    @Override
    public final Loader onCreateLoader(int i, Bundle bundle) {
        SignInHubActivity signInHubActivity = this.searchHost;
        Set<com.google.android.gms.common.api.c> clients = com.google.android.gms.common.api.c.a;
        // Takes the shared set's lock once before handing the set to the loader
        synchronized (clients) {
        }
        return new SignInLoader(signInHubActivity, clients);
    }

    @Override
    public final void onLoadFinished(Loader loader, Object obj) {
        SignInHubActivity signInHubActivity = this.searchHost;
        // The result code and data come from the activity's own fields; the loaded value itself is
        // ignored.
        signInHubActivity.setResult(signInHubActivity.d, signInHubActivity.e);
        signInHubActivity.finish();
    }

    @Override
    public final void onLoaderReset(Loader loader) {
    }
}
