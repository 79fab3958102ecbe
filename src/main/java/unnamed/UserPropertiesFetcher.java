/*
 * Fetches an app's user properties from a connected MeasurementService and passes them to a
 * callback as a Bundle. Each property is stored under its name as a string, long or double,
 * whichever of those values is the first non-null in that order. The finally block sends the
 * bundle through the host's utils in every case: no service, a RemoteException, or success. On
 * either failure the callback gets an empty Bundle.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzlk;
import com.google.android.gms.measurement.internal.zzq;

import java.util.Iterator;
import java.util.List;

public final class UserPropertiesFetcher implements Runnable {
    public final ServiceClient appService;
    public final String appId;
    public final String origin;
    public final zzq requestInfo;

    public final boolean includeInternal;
    public final BundleReceiver callback;

    public UserPropertiesFetcher(ServiceClient appService, String appId, String origin, zzq requestInfo, boolean includeInternal, BundleReceiver callback) {
        this.appService = appService;
        this.appId = appId;
        this.origin = origin;
        this.requestInfo = requestInfo;
        this.includeInternal = includeInternal;
        this.callback = callback;
    }

    public final void run() {

        Bundle bundle = new Bundle();

        try {
            MeasurementService service = appService.service;
            TaskHost host = appService.host;
            String originName = origin;

            // With no service connection the error is only logged, and finally still delivers the
            // empty bundle.
            if (service == null) {
                MeasurementLogger logger = host.logger;
                TaskHost.requireLogger(logger);
                logger.errorLog.log(appId, "Failed to get user properties; not connected to service", originName);
            } else {
                // requestInfo must be non-null only on the connected path.
                Preconditions.checkNotNull(requestInfo);

                // A null list is handled like an empty one and yields an empty bundle.
                List rawUsers = service.getUserProperties(appId, originName, includeInternal, requestInfo);

                Bundle bundleUser = new Bundle();
                if (rawUsers != null) {

                    Iterator iterator = rawUsers.iterator();

                    while(iterator.hasNext()) {
                        zzlk userInfo = (zzlk)iterator.next();
                        String stringValue = userInfo.e;
                        String name = userInfo.b;
                        // A property whose three values are all null is skipped, and a later
                        // property with the same name overwrites an earlier one.
                        if (stringValue != null) {
                            bundleUser.putString(name, stringValue);
                        } else {
                            Long longValue = userInfo.d;
                            if (longValue != null) {
                                bundleUser.putLong(name, (Long) longValue);
                            } else {
                                Double doubleValue = userInfo.g;
                                if (doubleValue != null) {
                                    bundleUser.putDouble(name, (Double) doubleValue);
                                }
                            }
                        }
                    }
                }
                // Set first so the collected properties are delivered even if the call below fails
                bundle=bundleUser;
                // markServiceUsed is reached only after a fetch that did not throw.
                appService.markServiceUsed();
                // Returning here still runs finally, which sends bundleUser.
                return ;
            }


        } catch (RemoteException e) {
            // Only RemoteException is caught; other exceptions propagate after finally has sent
            // the empty bundle.
            MeasurementLogger logger = appService.host.logger;
            TaskHost.requireLogger(logger);
            logger.errorLog.log(appId, "Failed to get user properties; remote exception", e);
        } finally {
            TaskHost appHost = appService.host;
            MeasurementUtils utils = appHost.utils;
            TaskHost.requireUtils(utils);
            utils.sendBundle(callback, bundle);
        }

    }
}
