package unnamed

import android.os.Bundle

/** Runs actions once a screen's window is laid out, and drops them when it goes. */
interface WindowActionDelegate {
    fun onCreate(bundle: Bundle?)

    fun runOnWindowActive(run: () -> Unit)

    fun onPause()

    fun onDestroy()
}
