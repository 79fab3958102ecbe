package unnamed

import android.util.Log

/** Log lines built from a message head and a value, e.g. "onBind " + tribe id. */
object TanRibeLogger {
    fun i(head: StringBuilder, value: Any?, tag: String) {
        Log.i(tag, head.append(value).toString())
    }
}
