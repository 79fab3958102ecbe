/*
 * Declares a host that reports whether it is active and exposes a JavaAnnotatedElement config.
 */
package unnamed

interface ActiveStateHost : ChildJobHandle {
    val isActive: Boolean
    val config: JavaAnnotatedElement
}
