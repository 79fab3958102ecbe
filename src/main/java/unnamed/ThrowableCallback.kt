/*
 * Abstract function type over Throwable that also declares an onError method.
 */
package unnamed

abstract class ThrowableCallback : (Throwable) -> Unit {

    abstract fun onError(throwable: Throwable)
}
