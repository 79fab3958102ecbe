/*
 * A fragment base with an overridable no-op clearState and a callback that must be set before it
 * is read.
 */
package unnamed

open class ScopedViewModel: BaseFragment() {
     open fun clearState() {}
    lateinit var stateFlow:()->Unit
}
