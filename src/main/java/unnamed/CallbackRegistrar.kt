/*
 * Stores the window in FloatWindowRegistry under its config tag only when onResult gets true. A
 * null tag makes that store throw.
 */
package unnamed

class CallbackRegistrar(
    private val info: FloatConfig,
    private val callback: FloatWindow,
) : FloatWindow.Callback {

    override fun onResult(win: Boolean) {
        if (win) {
            FloatWindowRegistry.windows[info.tag!!] = callback
        }
    }

}
