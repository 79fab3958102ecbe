/*
 * Pairs a result value with a handler that takes an optional Throwable.
 */
package unnamed

internal data class CompletedWithCancellation(
    @JvmField val result: Any?,
    @JvmField val onCancellation: Function1<Throwable?, Unit>
)
