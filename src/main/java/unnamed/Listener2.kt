/*
 * Single-callback listener, with a shared no-op instance that ignores the call.
 */
package unnamed

interface Listener2 {
    object NoOpListener : Listener2 {
        override fun onCallback() {}
    }

    fun onCallback()
}
