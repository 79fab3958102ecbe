/*
 * Value type pairing a required user agent with a list of used dates, with equality, hashing and
 * text form all based on both.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class HeartBeatResult extends com.google.firebase.heartbeatinfo.HeartBeatResult {
    public final String userAgent;
    public final List<String> usedDates;

    public HeartBeatResult(String str, ArrayList arrayList) {
        // A null user agent throws NullPointerException.
        if (str != null) {
            this.userAgent = str;
            this.usedDates = arrayList;
            return;
        }
        throw new NullPointerException("Null userAgent");
    }

    @Override
    public final List<String> getUsedDates() {
        return this.usedDates;
    }

    @Override
    public final String getUserAgent() {
        return this.userAgent;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        // Equality accepts any HeartBeatResult implementation and compares through its getters, so
        // an object of another subclass with the same values is equal.
        if (obj instanceof com.google.firebase.heartbeatinfo.HeartBeatResult) {
            com.google.firebase.heartbeatinfo.HeartBeatResult heartBeatInfo = (com.google.firebase.heartbeatinfo.HeartBeatResult) obj;
            String str = this.userAgent;
            if (!str.equals(heartBeatInfo.getUserAgent()) || !this.usedDates.equals(heartBeatInfo.getUsedDates())) {
                return false;
            }
            return z;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the user agent hash with 1000003 by XOR and multiplication, which may overflow and
        // wrap, then XORs in the list hash; equal objects get equal hashes.
        return ((this.userAgent.hashCode() ^ 1000003) * 1000003) ^ this.usedDates.hashCode();
    }

    @Override
    public final String toString() {
        return "HeartBeatResult{userAgent=" + this.userAgent + ", usedDates=" + this.usedDates + "}";
    }
}
