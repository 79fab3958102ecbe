/*
 * Loads coin quotations into several ranked lists and one fixed top-coins list, and exposes each
 * result as LiveData. Rank 0 is loaded from the favorites call and every other rank id from the
 * paged ranking call. Each successful page goes through updateRankData. That method stores the
 * page as a batch in the rank's pagerSet, joins all stored batches in page order, sorts them with
 * the rank's remembered sort key and posts the result. sortRanking both sorts and records the key,
 * so a sort the user picks is reapplied on every later load or refresh.
 */
package com.briberex.mimolite.quotations.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.common.network.retrofit.NullDataException
import com.briberex.mimolite.common.network.retrofit.requestCatching
import com.briberex.mimolite.quotations.model.Coin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AppLogger
import unnamed.PageBatch
import unnamed.ApiClient
import unnamed.RankMap
import unnamed.SortTypeKey

class QuotationsViewModel : BaseViewModel() {
    /**
     * Insertion-ordered set built on first use. Ranks 0 and 1 start sorted by volume descending
     * and rank 2 by movement descending; other rank ids are added on demand by getRankMap.
     */
    private val rankingMaps by lazy {
        linkedSetOf(
            RankMap(0, SortTypeKey("volume", true)),
            RankMap(1, SortTypeKey("volume", true)),
            RankMap(2, SortTypeKey("movement", true))
        )
    }

    fun getRankingMaps(): MutableSet<RankMap> {
        return rankingMaps
    }

    /**
     * Linear search by rankId. A missing id gets a new RankMap(position), which is added to the
     * set, so later calls return that same object and its stored pages.
     */
    fun getRankMap(position: Int): RankMap {
        return getRankingMaps().find { it.rankId == position } ?: RankMap(position).also {
            getRankingMaps().add(it)
        }
    }

    val topCons = MutableLiveData<ApiResult<List<Coin>>>()
    /**
     * Holds the favorites (rank 0) joined in page order before sorting; only updateRankData
     * refills it, and only for position 0.
     */
    val currentCoins = ArrayList<Coin>()

    fun refresh() {
        AppLogger.debug("QuotationsViewModel", "refresh() called")
        loadTopCons()
        // The outer loop starts each rank 500 ms after the previous one, while the inner launches
        // run in parallel. For example, with three ranks of two pages each, ranks start at 0, 0.5
        // and 1.0 s, and each sends its second page 0.5 s after its first.
        viewModelScope.launch {
            // Reload every loaded page of every rank list, spacing the requests apart
            getRankingMaps().forEach {
                viewModelScope.launch {
                    // This walks a copy of pagerSet, since the responses it triggers call
                    // updateRankData, which removes from and adds to that set.
                    it.pagerSet.toList().forEach { batch ->
                        loadRanking(it.rankId, batch.page)
                        delay(500)
                    }
                }
                delay(500)
            }
        }
    }

    fun loadTopCons() {
        viewModelScope.launch {
            val result =
                requestCatching { ApiClient.loadCoin("1,1027,825") }
            topCons.postValue(result)
        }
    }

    /**
     * The page argument is only logged; the favorites result is always stored as page 1 of rank 0.
     */
    fun loadFavorites(page: Int) {
        AppLogger.debug("QuotationsViewModel", "loadFavorites() called with: page = $page")
        viewModelScope.launch {
            val result = requestCatching { ApiClient.loadFavorites() }
            if (result is ApiResult.Failure) {
                AppLogger.error("QuotationsViewModel","loadFavorites: result is Exception")
                // A NullDataException is turned into an empty page, so observers get Success with
                // an empty list instead of an error.
                if (result.exception is NullDataException) {
                    AppLogger.info("QuotationsViewModel","loadFavorites: result is NullDataException")
                    updateRankData(position = 0, 1, emptyList())
                } else {
                    AppLogger.error("QuotationsViewModel","loadFavorites: result is $result")
                    getRankMap(0).rankLiveData.postValue(result)
                }
            } else if (result is ApiResult.Success) {
                AppLogger.info("QuotationsViewModel", "loadFavorites: result is Success")
                val data = result.data
                updateRankData(position = 0, 1, data)
            } else {
                AppLogger.error( "QuotationsViewModel" ,"loadFavorites: result is $result")
                getRankMap(0).rankLiveData.postValue(result)
            }
        }
    }

    fun loadRanking(rankId: Int, page: Int) {
        AppLogger.debug("QuotationsViewModel", "loadRanking() called with: rankId = $rankId, page = $page")
        if (rankId == 0) {
            loadFavorites(page)
            return
        } else {
            viewModelScope.launch {
                val result =
                    requestCatching { ApiClient.getRanking(rankId, page, 200) }
                if (result is ApiResult.Success) {
                    updateRankData(rankId, page, result.data)
                } else {
                    // A failure is posted without touching pagerSet, so pages loaded earlier stay
                    // stored and are reloaded on the next refresh.
                    getRankMap(rankId).rankLiveData.postValue(result)
                }
            }
        }
    }

    /**
     * compareValues treats null as smaller than any value. Ascending comparators therefore put
     * coins missing the field first, and the descending ones, which swap the arguments, put them
     * last.
     */
    private class DefaultNameComparator : java.util.Comparator<Coin> {
        override fun compare(o1: Coin?, o2: Coin?): Int {
            return compareValues(o1?.info?.symbol, o2?.info?.symbol)
        }
    }

    private class DefaultNameDescComparator : java.util.Comparator<Coin> {
        override fun compare(o1: Coin?, o2: Coin?): Int {
            return compareValues(o2?.info?.symbol, o1?.info?.symbol)
        }
    }

    private class MovementDescComparator : java.util.Comparator<Coin> {
        override fun compare(o1: Coin?, o2: Coin?): Int {
            return compareValues(
                o2?.data?.usdQuote?.percentChange24H?.change(),
                o1?.data?.usdQuote?.percentChange24H?.change()
            )
        }
    }

    private class MovementAscComparator : java.util.Comparator<Coin> {
        override fun compare(o1: Coin?, o2: Coin?): Int {
            return compareValues(
                o1?.data?.usdQuote?.percentChange24H?.change(),
                o2?.data?.usdQuote?.percentChange24H?.change()
            )
        }
    }

    private class PriceDescComparator : java.util.Comparator<Coin> {
        override fun compare(o1: Coin?, o2: Coin?): Int {
            return compareValues(o2?.data?.usdQuote?.price?.change(), o1?.data?.usdQuote?.price?.change())
        }
    }

    private class PriceAscComparator : java.util.Comparator<Coin> {
        override fun compare(o1: Coin?, o2: Coin?): Int {
            return compareValues(o1?.data?.usdQuote?.price?.change(), o2?.data?.usdQuote?.price?.change())
        }
    }

    private class NameDescComparator : java.util.Comparator<Coin> {
        override fun compare(o1: Coin?, o2: Coin?): Int {
            return compareValues(o2?.info?.symbol, o1?.info?.symbol)
        }
    }

    private class NameAscComparator : java.util.Comparator<Coin> {
        override fun compare(o1: Coin?, o2: Coin?): Int {
            return compareValues(o1?.info?.symbol, o2?.info?.symbol)
        }
    }

    private class VolumeDescComparator : java.util.Comparator<Coin> {
        override fun compare(o1: Coin?, o2: Coin?): Int {
            return compareValues(
                o2?.data?.usdQuote?.volume24H?.change(),
                o1?.data?.usdQuote?.volume24H?.change()
            )
        }
    }

    private class VolumeAscComparator : java.util.Comparator<Coin> {
        override fun compare(o1: Coin?, o2: Coin?): Int {
            return compareValues(
                o1?.data?.usdQuote?.volume24H?.change(),
                o2?.data?.usdQuote?.volume24H?.change()
            )
        }
    }

    /**
     * Orders batches by page number so coins are joined in page order whatever order the responses
     * arrived in.
     */
    private class ItemIndexComparator : java.util.Comparator<PageBatch> {
        override fun compare(o1: PageBatch?, o2: PageBatch?): Int {
            return compareValues(o1?.page, o2?.page)
        }
    }

    private fun updateRankData(
        position: Int,
        page: Int,
        data: List<Coin>
    ) {
        AppLogger.debug("QuotationsViewModel", "updateRankData() called with: page = $page, position = $position")
        val currentBatch = PageBatch(page, data)
        val pagedData = ArrayList<Coin>()
        val rankMap = getRankMap(position)
        AppLogger.info("QuotationsViewModel", "updateRankData: rankMap is $rankMap")
        with(rankMap.pagerSet) {
            // Removing before adding lets the new batch replace an equal one already in the set;
            // add alone would keep the old element and its items.
            remove(currentBatch)
            add(currentBatch)
            // sortedWith returns a new list, so the set's own iteration order does not matter.
            val currentBatchList = sortedWith(ItemIndexComparator())
            currentBatchList.forEach {
                pagedData.addAll(it.items)
            }
        }
        if (position == 0) {
            currentCoins.apply {
                clear()
                addAll(pagedData)
            }
        }
        val sort = rankMap.sort
        // Re-sorts with the rank's current key. Passing that key back also stores it again
        // unchanged. sortedWith is stable, so coins that tie keep their page order.
        val sortRanking2 = sortRanking(position, sort.sortType, sort.descend, pagedData)
        pagedData.apply {
            clear()
            addAll(sortRanking2)
        }

        // The list is freshly built on each call, so earlier posted values are not changed later.
        rankMap.rankLiveData.postValue(ApiResult.Success(pagedData))
    }

    /**
     * Sorts the coins by the given key and remembers that sort for the rank list at [position].
     */
    fun sortRanking(position: Int, sortType: String, descend: Boolean, coins: List<Coin>): List<Coin> {
        AppLogger.info("QuotationsViewModel", "sortRanking() called with: sortType = $sortType, isDesc = $descend")
        // Only a rank that already exists gets the new key recorded; unlike getRankMap, an unknown
        // position is not created here.
        getRankingMaps().find {
            it.rankId == position
        }?.apply {
            sort = SortTypeKey(sortType, descend)
        }
        // For example, "price" with descend true puts the highest price first and coins without a
        // price last. "NONE" returns a copy in the given order, and any unlisted key falls back to
        // sorting by symbol.
        val sortedData = when (sortType) {
            "name" -> if (descend) {
                coins.sortedWith(NameDescComparator())
            } else {
                coins.sortedWith(NameAscComparator())
            }

            "price" -> if (descend) {
                coins.sortedWith(PriceDescComparator())
            } else {
                coins.sortedWith(PriceAscComparator())
            }

            "movement" -> if (descend) {
                coins.sortedWith(MovementDescComparator())
            } else {
                coins.sortedWith(MovementAscComparator())
            }

            "volume" -> if (descend) {
                coins.sortedWith(VolumeDescComparator())
            } else {
                coins.sortedWith(VolumeAscComparator())
            }
            "NONE" -> coins.toList()

            else -> {
                if (descend) {
                    coins.sortedWith(DefaultNameDescComparator())
                } else {
                    coins.sortedWith(DefaultNameComparator())
                }
            }
        }
        return sortedData
    }
}
