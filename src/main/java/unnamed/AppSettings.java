/*
 * Holds the startup settings for a measurement client: the application context, an optional
 * session id, and values copied from an optional zzcl. Without a zzcl, measurementEnabled stays
 * true, dataCollectionEnabled and the strings stay null, and installTime stays zero.
 */
package unnamed;

import android.content.Context;
import android.os.BaseBundle;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.android.gms.internal.measurement.zzcl;

@VisibleForTesting
public final class AppSettings {
    public final Context context;
    @Nullable
    public final Long sessionId;
    @Nullable
    public String appId;
    @Nullable
    public String appInstanceId;
    @Nullable
    public String firebaseInstanceId;
    @Nullable
    public String gmpAppId;
    public boolean measurementEnabled = true;
    public long installTime;
    @Nullable
    public Boolean dataCollectionEnabled;
    @Nullable
    public zzcl config;

    @VisibleForTesting
    public AppSettings(Context context, @Nullable zzcl params, @Nullable Long sessionId) {
        Preconditions.checkNotNull(context);
        // Keeps the application context rather than the one passed in. The second null check
        // covers getApplicationContext returning null.
        context = context.getApplicationContext();
        Preconditions.checkNotNull(context);
        this.context = context;
        this.sessionId = sessionId;
        if (params != null) {
            this.config = params;
            this.appId = params.f;
            this.gmpAppId = params.e;
            this.appInstanceId = params.d;
            this.measurementEnabled = params.c;
            this.installTime = params.b;
            this.firebaseInstanceId = params.h;
            BaseBundle bundle = params.g;
            if (bundle != null) {
                // dataCollectionEnabled is set only when params.g exists. A bundle without the key
                // gives true, and no bundle leaves the field null.
                this.dataCollectionEnabled = Boolean.valueOf(bundle.getBoolean("dataCollectionDefaultEnabled", true));
            }
        }
    }
}
