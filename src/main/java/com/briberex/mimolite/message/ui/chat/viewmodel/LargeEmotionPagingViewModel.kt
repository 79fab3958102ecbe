package com.briberex.mimolite.message.ui.chat.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.common.entity.http.response.emotion.LargeEmotionBean
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.message.entity.response.PageLoadState
import kotlinx.coroutines.launch
import unnamed.EmojiListRequester

/** The paging both sticker lists share: my large emotions (or, with [tribeId], the tribe's), a page at a time. */
abstract class LargeEmotionPagingViewModel : BaseViewModel() {
    var tribeId: String? = null

    /** (whether the page replaces the list, the page's stickers). */
    val emotionsData = MutableLiveData<Pair<Boolean, List<LargeEmotionBean>>>()
    val pageState = MutableLiveData<PageLoadState>()

    private var page = 0

    /** Loads the first page when [refresh] or nothing is loaded yet, else the next one. */
    fun loadEmotions(refresh: Boolean) {
        val first = refresh || page == 0
        val next = if (first) 1 else page + 1
        viewModelScope.launch {
            when (val result = EmojiListRequester(next, tribeId).request()) {
                is ApiResult.Success -> {
                    val data = result.data.data
                    page = next
                    emotionsData.value = first to data?.list.orEmpty()
                    val more = data?.hasMore(next) == true
                    pageState.value = when {
                        first && more -> PageLoadState.SuccessHasMore
                        first -> PageLoadState.SuccessNoMore
                        more -> PageLoadState.PageSuccessHasMore
                        else -> PageLoadState.PageSuccessNoMore
                    }
                }
                is ApiResult.Failure2 -> pageState.value = if (first) PageLoadState.CodeError else PageLoadState.PageCodeError
                else -> pageState.value = if (first) PageLoadState.NetworkFail else PageLoadState.PageNetworkFail
            }
        }
    }
}
