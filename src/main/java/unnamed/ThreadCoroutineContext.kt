/*
 * Holds one Thread and returns it from the inherited e0 override.
 */
package unnamed

class ThreadCoroutineContext(private val mThread: Thread) : kotlinx.coroutines.d() {
    override fun e0(): Thread {
        return mThread
    }
}
