/*
 * Discover list item for a hot market coin. Equality and hashing cover its five text fields and
 * the coin.
 */
package unnamed

import com.briberex.mimolite.quotations.model.Coin

class HotMarketItem(val coin: Coin? = null) : DiscoverItem() {
    /**
     * These five fields are vals initialised to null and the constructor sets only coin, so they
     * stay null and equality in practice depends on coin.
     */
    val name: String? = null
    val avatar: String? = null
    val tips: String? = null
    val price: String? = null
    val changeRate: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HotMarketItem) return false

        if (name != other.name) return false
        if (avatar != other.avatar) return false
        if (tips != other.tips) return false
        if (price != other.price) return false
        if (changeRate != other.changeRate) return false
        if (coin != other.coin) return false

        return true
    }

    /**
     * Uses a 31-multiplier hash over the same six fields as equals, with null counting as 0, so
     * equal items hash equally.
     */
    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + (avatar?.hashCode() ?: 0)
        result = 31 * result + (tips?.hashCode() ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (changeRate?.hashCode() ?: 0)
        result = 31 * result + (coin?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The label printed here is DiscoverHotMarket, not the class name.
        return "DiscoverHotMarket(name=$name, avatar=$avatar, tips=$tips, price=$price, changeRate=$changeRate, coin=$coin)"
    }
}
