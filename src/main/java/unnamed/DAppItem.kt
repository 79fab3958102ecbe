package unnamed

/** A recommended DApp row of the discover page: what the row shows and where a tap opens it. */
data class DAppItem(
    val name: String,
    val tips: String,
    val iconUrl: String,
    /** The server's rank; 1 to 3 show a medal. */
    val rank: Int?,
    val url: String?,
    val id: String?,
    /** Position in the recommended list, from 1. */
    val orderId: Int,
) : DiscoverItem()
