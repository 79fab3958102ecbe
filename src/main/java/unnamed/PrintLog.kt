package unnamed

import android.util.Log

/** Debug log line under [tag]. */
fun printLog(tag: String?, message: String) {
    Log.d(tag, message)
}
