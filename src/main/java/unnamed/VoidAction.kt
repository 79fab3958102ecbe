/*
 * Callback interface with one run method taking no arguments and returning nothing.
 */
package unnamed

interface VoidAction {
    fun run()
}
