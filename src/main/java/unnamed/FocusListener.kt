/*
 * Callback contract for start, stop and integer progress events.
 */
package unnamed

interface FocusListener {
    fun onStart()
    fun onStop()
    fun onProgress(progress: Int)
}
