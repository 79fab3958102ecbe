package unnamed

import com.briberex.mimolite.quotations.PriceDetailActivity
import com.briberex.mimolite.quotations.model.Coin

/** A market (coin) row of the search results; tapping it opens the coin's price detail. */
data class TextItem(
    val name: String?,
    val icon: String?,
    val volume: String?,
    val price: Double,
    val changeRate: String?,
    val coin: Coin,
    val symbol: String?,
    /** Position of the section's last row, whose divider is hidden. */
    val dividerPosition: Int?,
) : BaseResultItem() {

    fun goTo() {
        PriceDetailActivity.Launcher.launch(ActivityUtil.getContext(), null, coin, false)
    }
}
