package unnamed

/**
 * A three-argument function; R is covariant, so a String-returning one fits where Any is expected.
 */
interface TriFunction<P1, P2, P3, out R> : Function<R> {
    /** Invokes the function, returns the result. */
    operator fun invoke(p1: P1, p2: P2, p3: P3): R
}
