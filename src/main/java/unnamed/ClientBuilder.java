package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;

public final class ClientBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Api.ApiOptions options, ConnectionCallbacks callbacks, OnConnectionFailedListener listener) {
        // The options must be AuthApiOptions. Any other type throws ClassCastException here.
        return new AuthApiClient(context, looper, settings, (AuthApiOptions) options, callbacks, listener);
    }
}
