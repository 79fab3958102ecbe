/*
 * Holds two values, printed as lower and upper by toString, and compares by value: two instances
 * are equal when both components are equal.
 */
package unnamed

class ApproximationBounds<T> (
    val first: T,
    val second: T
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApproximationBounds<*>) return false
        
        if (first != other.first) return false
        if (second != other.second) return false
        
        return true
    }

    override fun hashCode(): Int {
        // Null components hash as 0, so (null, null) hashes to 0.
        return (first?.hashCode() ?: 0) * 31 + (second?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "ApproximationBounds(lower=$first, upper=$second)"
    }
}
