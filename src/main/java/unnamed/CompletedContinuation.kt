package unnamed

/**
 * Completed state of a continuation together with its cancellation data.
 */
 data class CompletedContinuation(
            @JvmField val result: Any?,
            @JvmField val cancelHandler: CancelHandler? = null,
            @JvmField val onCancellation: ((cause: Throwable) -> Unit)? = null,
            @JvmField val idempotentResume: Any? = null,
            @JvmField val cancelCause: Throwable? = null
    )
