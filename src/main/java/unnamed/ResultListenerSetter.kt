/*
 * Exposes an optional result listener and a setter that accepts null.
 */
package unnamed

interface ResultListenerSetter {
    val onResultListener: OnResultListener?

    fun setOnResultListener(listener: OnResultListener?)
}
