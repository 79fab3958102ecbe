package unnamed

/**
 * Implemented by components that report their results through an OnResultListener.
 */
interface ResultListenerSetter {
    fun setOnResultListener(listener: OnResultListener)
}
