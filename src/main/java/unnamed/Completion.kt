/*
 * Declares a callback interface with a single method, onDone, which takes no arguments and returns
 * nothing.
 */
package unnamed

interface Completion {
    fun onDone()
}
