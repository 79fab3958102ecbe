/*
 * Combines three flags (video paused, chat list scrolling, banner scrolling) into
 * videoPlayNotAllowed, which is true when any one is set. The list-scrolling flag also drives
 * bannerScrollNotAllowed directly. Each setter stores its flag and then recomputes the combined
 * value.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.briberex.mimolite.common.app.BaseViewModel

class ChatScrollViewModel : BaseViewModel() {

    // 聊天列表滚动事件， 用于播放窗口
    @JvmField
    var isRecyclerViewScrolling: Boolean = false

    // 视频播放是否暂停
    var isVideoPaused = false

    private val mutableVideoPlayNotAllowed: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)
    val videoPlayNotAllowed: MutableLiveData<Boolean> =  mutableVideoPlayNotAllowed

    private val mutableBannerScrollNotAllowed: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)
    val bannerScrollNotAllowed: MutableLiveData<Boolean> = mutableBannerScrollNotAllowed

    /**
     * @param   scrolling true, 窗口列表正在滚动
     */
    fun setRecyclerViewScrolling(scrolling: Boolean) {
        Logger2.debug(tag, "recyclerViewScrolling:$scrolling")
        isRecyclerViewScrolling = scrolling
        updateVideoPlayState()

        Logger2.debug(tag, "updateBannerScrollNotAllowed:$isRecyclerViewScrolling")
        // The banner may not scroll exactly while the chat list is scrolling.
        mutableBannerScrollNotAllowed.value = isRecyclerViewScrolling
    }

    /** While the banner pager is dragged or settling, its videos may not play. */
    fun bannerScrolling(scrolling: Boolean) {
        isBannerScrolling = scrolling
        updateVideoPlayState()
    }

    private var isBannerScrolling = false

    // 判断视频播放状态
    fun updateVideoPlayState() {
        // For example, paused false, list false and banner true give true. Setting isVideoPaused
        // does not call this, so callers must call it afterwards for the change to be published.
        val disable = isVideoPaused || isRecyclerViewScrolling || isBannerScrolling
        Logger2.debug(tag, "updateVideoPlayNotAllowed:$disable")
        // LiveData.value may only be set on the main thread, so every caller of this method must
        // run there.
        mutableVideoPlayNotAllowed.value = disable
    }
}
