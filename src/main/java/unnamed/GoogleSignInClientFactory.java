/*
 * Builder that creates the sign-in API client: buildClient passes its context, looper, client
 * settings, connection callbacks and failure listener unchanged into a new zbe.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.zbe;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

public final class GoogleSignInClientFactory extends Api.AbstractClientBuilder {

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings settings,
                                        @Nullable Object options,
                                        GoogleApiClient.ConnectionCallbacks connectionCallbacks,
                                        GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        // The options are cast to GoogleSignInOptions, so any other non-null type throws
        // ClassCastException, while null passes through.
        return new zbe(context, looper, settings, (GoogleSignInOptions) options, connectionCallbacks, connectionFailedListener);
    }
}
