package unnamed

/** Handles the UI events or states of one type, registered in a [ProviderRegistry]. */
abstract class MessageProvider<out T> {
    abstract fun handle(state: @UnsafeVariance T)
}
