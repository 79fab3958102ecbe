/*
 * Holds a running flag marked @Volatile, so writes are visible across threads.
 */
package unnamed

class RunningFlag {
    @Volatile
    var running: Boolean = false
}
