/*
 * AsyncTaskLoader created for a SignInHubActivity that holds a set of GoogleApiClient objects and
 * a semaphore with no initial permits. onStartLoading clears the semaphore's permits and forces a
 * load. loadInBackground then returns null, or throws UnsupportedOperationException when the
 * client set is non-empty.
 */
package unnamed;

import android.util.Log;

import androidx.loader.content.AsyncTaskLoader;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public final class SignInLoader extends AsyncTaskLoader {
    public final Set clients;
    public final Semaphore semaphore;

    public SignInLoader(SignInHubActivity context, Set clients) {
        super(context);
        this.semaphore = new Semaphore(0);
        this.clients = clients;
    }

    @Override
    public final Object loadInBackground() {
        Iterator iterator = this.clients.iterator();
        if (iterator.hasNext()) {
            com.google.android.gms.common.api.GoogleApiClient client = (com.google.android.gms.common.api.GoogleApiClient) iterator.next();
            client.getClass();
            throw new UnsupportedOperationException();
        }
        try {
            this.semaphore.tryAcquire(0, 5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            // After logging, the interrupt flag is set again so code further up the thread can
            // still see it.
            Log.i("GACSignInLoader", "Unexpected InterruptedException", e);
            Thread.currentThread().interrupt();
        }
        return null;
    }

    @Override
    public final void onStartLoading() {
        // Resets the permit count to zero before each forced load.
        this.semaphore.drainPermits();
        this.forceLoad();
    }
}
