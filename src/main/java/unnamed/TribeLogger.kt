package unnamed

import android.util.Log

/** Log lines of the tribe module, under the "Tribe" prefix. */
object TribeLogger {
    fun i(tag: String, msg: String) {
        Log.i("Tribe-$tag", msg)
    }
}
