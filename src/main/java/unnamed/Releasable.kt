/*
 * Declares one operation, release(), taking no arguments and returning nothing.
 */
package unnamed

interface Releasable {
    fun release()
}
