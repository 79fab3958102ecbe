/*
 * Holds banner UI state: the current banner index as LiveData that starts at 0, and a one-shot
 * event stream for banner exposure.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.common.entity.http.response.BannerShowData

class BannerViewModel : BaseViewModel() {

    /**
     *  banner index
     */
    private val _bannerIndex = MutableLiveData(0)
    /**
     * Exposes the same mutable instance, not a read-only view, so outside writers and
     * setBannerIndex change one shared value.
     */
    val bannerIndexData: MutableLiveData<Int> = _bannerIndex

    /**
     * banner曝光事件
     */
    val bannerShowEvent = SingleEventLiveData<BannerShowData>()

    val bannerShowEventData = bannerShowEvent

    fun setBannerIndex(index: Int) {
        _bannerIndex.value = index
    }
}
