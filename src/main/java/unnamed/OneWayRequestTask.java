/*
 * Request sent with the fixed second constructor argument 2, whose reply carries no result value.
 * isOneWay reports true, and the request completes with null once the reply sets ack.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.cloudmessaging.zzq;

/**
 * 单向请求：收到 ack 即完成
 */
public final class OneWayRequestTask extends MessengerRequest<Void> {
    public OneWayRequestTask(int what, Bundle data) {
        super(what, 2, data);
    }

    @Override
    public final boolean isOneWay() {
        return true;
    }

    @Override
    public final void handleResponse(Bundle data) {
        if (data.getBoolean("ack", false)) {
            complete(null);
            return;
        }
        // A missing or false ack fails the request with an invalid-response error.
        fail(new zzq(4, "Invalid response to one way request", null));
    }
}
