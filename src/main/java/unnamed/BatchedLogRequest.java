/*
 * Value holder for a list of LogRequest objects. Its equality, hash code and text form all derive
 * from that list alone.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.datatransport.cct.internal.LogRequest;

import java.util.ArrayList;
import java.util.List;

public final class BatchedLogRequest extends com.google.android.datatransport.cct.internal.BatchedLogRequest {
    public final List<LogRequest> logRequests;

    public BatchedLogRequest(ArrayList logRequests) {
        // The list is stored as passed, so later changes to it show through getLogRequests, equals
        // and hashCode.
        this.logRequests = logRequests;
    }

    @Override
    @NonNull
    public final List<LogRequest> getLogRequests() {
        return this.logRequests;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any BatchedLogRequest implementation can compare equal, since only the lists returned by
        // getLogRequests are compared.
        if (obj instanceof com.google.android.datatransport.cct.internal.BatchedLogRequest) {
            com.google.android.datatransport.cct.internal.BatchedLogRequest batchedLogRequest = (com.google.android.datatransport.cct.internal.BatchedLogRequest) obj;
            return this.logRequests.equals(batchedLogRequest.getLogRequests());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The result depends only on the list's hash, which keeps it consistent with equals.
        return 1000003 ^ this.logRequests.hashCode();
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.logRequests);
        int length = valueOf.length();
        StringBuilder sb2 = new StringBuilder(length + 28);
        sb2.append("BatchedLogRequest{logRequests=");
        sb2.append(valueOf);
        sb2.append("}");
        return sb2.toString();
    }
}
