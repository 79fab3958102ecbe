/*
 * Immutable float insets for four sides, ordered top, right, bottom, left.
 */
package unnamed

data class EdgeInsets(
    public val top: Float,
    public val right: Float,
    public val bottom: Float,
    public val left: Float
)
