/*
 * Holds a matched value and its index range; as a data class, it is equal by both.
 */
package unnamed

public data class MatchGroup(
    public val value: String,
    val range: IntRange
)
