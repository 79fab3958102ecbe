/*
 * Callback for a task's start, its finish and integer progress updates.
 */
package unnamed

interface ProgressCallback {
    fun onStart()
    fun onFinish()
    fun onProgress(progress: Int)
}
