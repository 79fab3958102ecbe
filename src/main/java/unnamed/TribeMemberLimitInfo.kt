/*
 * Immutable data holder for property, coins and an optional chain value.
 */
package unnamed

data class TribeMemberLimitInfo(
    val property: Int,
    val coins: String,
    val chain: String?
)
