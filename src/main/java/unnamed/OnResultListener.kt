package unnamed

import android.os.Bundle

/** Receives a component's result as a bundle (a dialog telling its host what the user did). */
fun interface OnResultListener {
    fun onResult(result: Bundle)
}
