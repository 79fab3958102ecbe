package unnamed

/** Shows a float once the activity window is attached. */
class ShowRunnable(private val callback: FloatWindow.Callback, private val window: FloatWindow) : Runnable {
    override fun run() {
        callback.register(window.view())
    }
}
