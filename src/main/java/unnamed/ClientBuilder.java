/*
 * Factory that the Play services API framework calls to create the auth proxy client. buildClient
 * hands its context, looper, settings, callbacks and listener, together with the options,
 * unchanged to zzbe.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.AuthProxyOptions;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.auth.zzbe;

public final class ClientBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Object options, ConnectionCallbacks callbacks, OnConnectionFailedListener listener) {
        // The options must be AuthProxyOptions. Any other type throws ClassCastException here.
        return new zzbe(context, looper, settings, (AuthProxyOptions) options, callbacks, listener);
    }
}
