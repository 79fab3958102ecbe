/*
 * Plain holder of an Android context and two ServiceConfig values, with no behavior of its own.
 */
package unnamed;

import android.content.Context;

public final class ServiceClient {
    public final Context context;
    public final ServiceConfig loaderOne;
    public final ServiceConfig loaderTwo;

    public ServiceClient(Context context2, ServiceConfig serviceConfig, ServiceConfig serviceConfig2) {
        this.context = context2;
        this.loaderOne = serviceConfig;
        this.loaderTwo = serviceConfig2;
    }
}
