/*
 * Holds the identifying details of an app and device for the sessions library, plus a fixed
 * session SDK version string, and defines value equality, hashing and text over all six values.
 */
package unnamed

import com.google.firebase.sessions.LogEnvironment

data
class ApplicationInfo(
  val appId: String,
  val deviceModel: String,
  val osVersion: String,
  val logEnvironment: LogEnvironment,
  val androidAppInfo: AndroidAppInfo,
) {
  /**
   * Not a constructor parameter, so it is the same for every instance, yet equals, hashCode and
   * toString still include it.
   */
  val sessionSdkVersion: String = "1.0.2"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ApplicationInfo) return false

    if (appId != other.appId) return false
    if (deviceModel != other.deviceModel) return false
    if (sessionSdkVersion != other.sessionSdkVersion) return false
    if (osVersion != other.osVersion) return false
    if (logEnvironment != other.logEnvironment) return false
    if (androidAppInfo != other.androidAppInfo) return false
    return true
  }

  /**
   * Folds the six hashes in the order equals compares them, as result = 31 * result + next, so
   * equal objects always hash alike.
   */
  override fun hashCode(): Int {
    var result = appId.hashCode()
    result = 31 * result + deviceModel.hashCode()
    result = 31 * result + sessionSdkVersion.hashCode()
    result = 31 * result + osVersion.hashCode()
    result = 31 * result + logEnvironment.hashCode()
    result = 31 * result + androidAppInfo.hashCode()
    return result
  }

  override fun toString(): String {
    return "ApplicationInfo(appId=$appId, deviceModel=$deviceModel, sessionSdkVersion=$sessionSdkVersion, osVersion=$osVersion, logEnvironment=$logEnvironment, androidAppInfo=$androidAppInfo)"
  }
}
