package unnamed

import androidx.lifecycle.MutableLiveData
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.quotations.model.Coin

/**
 * Holds one ranking's sort choice, live result data and loaded page batches. Equality and hashing
 * use only rankId. Two instances with the same id therefore match in sets and maps even when their
 * sort or data differ.
 */
data class RankMap(
    val rankId: Int,
    var sort: SortTypeKey = SortTypeKey("volume", true),
    val rankLiveData: MutableLiveData<ApiResult<List<Coin>>> = MutableLiveData(),
    val pagerSet: MutableSet<PageBatch> = mutableSetOf()
) {
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            javaClass != other?.javaClass -> false
            rankId != (other as RankMap).rankId -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        return rankId
    }
}
