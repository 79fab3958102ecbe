package unnamed

/**
 * Two-argument function type; P1 and P2 are contravariant, R is covariant.
 */
interface Function2<in P1, in P2, out R> : kotlin.Function<R> {
    /** Invokes the function with the specified arguments. */
    fun invoke(p1: P1, p2: P2): R
}
