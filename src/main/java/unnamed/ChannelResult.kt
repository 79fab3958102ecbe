package unnamed

/**
 * The value is either a plain element or a Failed marker. Closed is a Failed that carries a cause.
 */
@JvmInline
value class ChannelResult<out T>
@PublishedApi
internal constructor(
    @PublishedApi
    internal val value: Any?
) {
    /**
     * Returns the cause if this instance represents a closed channel, or `null` otherwise.
     */
    fun exceptionOrNull(): Throwable? = (value as? Closed)?.cause

    /**
     * Returns the string `Closed(cause)` that describes the exceptional closure of the channel
     * for instances that represent a closed channel,
     * or the string `Value(value)` that describes the underlying value otherwise.
     */
    override fun toString(): String =
        if (value is Closed) value.toString() else "Value($value)"

    /**
     * A bare Failed is a failure without closure; exceptionOrNull returns null for it.
     */
    internal open class Failed {
        /**
         * Returns the string `"Failed"`.
         */
        override fun toString(): String = "Failed"
    }

    /**
     * Indicates that the channel was closed.
     * @param cause Exception wrapped in `this`, or `null`.
     */
    internal class Closed(@JvmField val cause: Throwable?) : Failed() {
        /** Returns `true` if other is a [Closed] with the same [cause][Closed.cause] and `false` otherwise. */
        override fun equals(other: Any?): Boolean = other is Closed && cause == other.cause
        /** Returns the hash code of the cause. */
        override fun hashCode(): Int = cause.hashCode()
        /** Returns the string `Closed(cause)` that describes the exceptional closure of the channel. */
        override fun toString(): String = "Closed($cause)"
    }

    internal companion object {
        /**
         * A single shared Failed instance, reused for every non-closed failure.
         */
        @JvmField
        internal val failed: Failed = Failed()
    }
}
