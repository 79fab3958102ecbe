package unnamed;

import android.content.Context;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

public final class GoogleSignInClientFactory extends Api.AbstractClientBuilder {

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ApiClientSettings settings,
                                        @Nullable Api.ApiOptions options,
                                        GoogleApiClient.ConnectionCallbacks connectionCallbacks,
                                        GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        // options is cast to GoogleSignInOptions. Any other non-null options type throws
        // ClassCastException, while null passes through.
        return new SignInClientImpl(context, looper, settings, (GoogleSignInOptions) options, connectionCallbacks, connectionFailedListener);
    }
}
