package unnamed;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.Preconditions;

/**
 * Immutable class holding a connection result and a status code.
 */
public final class ConnectionResultInfo {
  public final ConnectionResult connectionResult;
  public final int statusCode;

  public ConnectionResultInfo(ConnectionResult connectionResult, int statusCode) {
    // connectionResult must not be null. statusCode is stored without any check.
    Preconditions.checkNotNull(connectionResult);
    this.connectionResult = connectionResult;
    this.statusCode = statusCode;
  }
}
