/*
 * Wraps a queued API call so it can be run against a connected client, with every failure turned
 * into a Status and handed back to the call. runTask passes the connection's client to the call's
 * i method. Remote exceptions and runtime exceptions are converted into Status values and passed
 * to the call's j method. onFailureStatus and failWithException do the same for failures raised
 * outside runTask. onResultSet records the call in the tracker's results map and attaches a
 * ResultRemovalListener to it.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;

public final class ApiCallRunner<A extends com.google.android.gms.common.api.internal.a<? extends ApiResult, Object>> extends QueuedApiCall {
    public final A apiCall;

    public ApiCallRunner(ApiMethodCall apiCall) {
        super(1);
        this.apiCall = (A) apiCall;
    }

    @Override
    public final void onFailureStatus(@NonNull Status status) {
        try {
            this.apiCall.j(status);
        } catch (IllegalStateException e) {
            Log.w("ApiCallRunner", "Exception reporting failure", e);
        }
    }

    @Override
    public final void failWithException(@NonNull RuntimeException e) {
        String simpleName = e.getClass().getSimpleName();
        String localizedMessage = e.getLocalizedMessage();
        // Builds text such as "IllegalStateException: bad state". String.valueOf turns a null
        // message into "null", so the capacity estimate and the joined text still line up.
        String concat = StringConcat.join(new StringBuilder(simpleName.length() + 2 + String.valueOf(localizedMessage).length()), simpleName, ": ", localizedMessage);
        Status status = new Status(10, concat);
        try {
            this.apiCall.j(status);
        } catch (IllegalStateException e2) {
            Log.w("ApiCallRunner", "Exception reporting failure", e2);
        }
    }

    @Override
    public final void runTask(ApiClientConnection<?> client) throws DeadObjectException {
        try {
            A apiCall = this.apiCall;
            com.google.android.gms.common.api.a.e realClient = client.client;
            apiCall.getClass();
            try {
                apiCall.i(realClient);
            } catch (DeadObjectException e) {
                apiCall.j(new Status(1, 8, e.getLocalizedMessage(), null, null));
                throw e;
            } catch (RemoteException e2) {
                apiCall.j(new Status(1, 8, e2.getLocalizedMessage(), null, null));
            }
        } catch (RuntimeException e3) {
            failWithException(e3);
        }
    }

    @Override
    public final void onResultSet(@NonNull PendingResultTracker resultProvider, boolean success) {
        resultProvider.results.put(this.apiCall, success);
        this.apiCall.a(new ResultRemovalListener(resultProvider, this.apiCall));
    }
}
