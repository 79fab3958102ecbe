/*
 * Thin wrappers over Kotlin's null-aware string functions, so Java callers get a Boolean whatever
 * they pass.
 */
package unnamed

/**
 * Null-tolerant string checks.
 */
object StringUtils {
    fun isBlank(s: CharSequence?): Boolean = s.isNullOrBlank()

    /**
     * Two nulls count as equal; a null and a string do not.
     */
    fun equals(a: String?, b: String?, ignoreCase: Boolean): Boolean = a.equals(b, ignoreCase)

    fun equalsIgnoreCase(a: String?, b: String?, ignoreCase: Boolean): Boolean = a.equals(b, ignoreCase)

    /**
     * A null s gives false instead of throwing.
     */
    fun contains(s: CharSequence?, other: CharSequence, ignoreCase: Boolean): Boolean =
        s?.contains(other, ignoreCase) ?: false

    /**
     * Zero or a negative level throws IllegalArgumentException.
     */
    fun checkParallelism(parallelism: Int) {
        require(parallelism >= 1) { "Expected positive parallelism level, but got $parallelism" }
    }
}
