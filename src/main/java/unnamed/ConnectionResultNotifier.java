package unnamed;

import android.util.Log;

import com.google.android.gms.common.ConnectionResult;

/**
 * Applies a ConnectionResult to a ClientConnectionState owned by an API manager. It first looks up
 * the ApiClientConnection registered for the state's apiKey and stops if there is none. When the
 * result's b field is 0, it sets serviceBrokerReady and calls the client's i method. That call
 * gets null and h() when f() is false, or the stored accountAccessor and scopes when it is true.
 * Any other result is passed to the connection's onConnectionFailed.
 */
public final class ConnectionResultNotifier implements Runnable {
    public final ConnectionResult result;
    public final ClientConnectionState manager;

    public ConnectionResultNotifier(ClientConnectionState manager, ConnectionResult result) {
        this.manager = manager;
        this.result = result;
    }

    @Override
    public final void run() {
        ApiClientConnection client = (ApiClientConnection) this.manager.apiManager.clients.get(this.manager.apiKey);
        if (client == null) {
            return;
        }
        if (this.result.b == 0) {
            this.manager.serviceBrokerReady = true;
            com.google.android.gms.common.api.a.e apiClient = this.manager.client;
            // serviceBrokerReady was just set to true, so the else branch depends only on f() and
            // on accountAccessor being non-null.
            if (!apiClient.f()) {
                try {
                    apiClient.i(null, apiClient.h());
                } catch (SecurityException e) {
                    // A SecurityException is logged and passed to b. It is then reported to the
                    // connection as a ConnectionResult with code 10.
                    Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
                    apiClient.b("Failed to get service from broker.");
                    client.onConnectionFailed(new ConnectionResult(10), null);
                }
            } else if (this.manager.serviceBrokerReady) {
                com.google.android.gms.common.internal.b serviceBroker = this.manager.accountAccessor;
                if (serviceBroker != null) {
                    apiClient.i(serviceBroker, this.manager.scopes);
                }
            }
        } else {
            client.onConnectionFailed(this.result, null);
        }
    }
}
