/*
 * Loads a paged tribe list, marks the tribes already held in selectedIds, and publishes the list
 * and a load state through LiveData. getMyTribeList runs the repository request on
 * CoroutineConfig.DefaultScope, then on the calling coroutine updates page and posts a Pair(append
 * flag, list) with a PageLoadState. Refresh and load-more use separate state values.
 */
package com.briberex.mimolite.community.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.common.entity.http.response.community.MyTribeBean
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.community.model.PageLoadState
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.CoroutineConfig
import unnamed.CommunityRepository
import java.util.LinkedList

class SelectTribeViewModel : BaseViewModel(){

    val repository = CommunityRepository()

    /**
     * Next page for load-more. A successful refresh sets it to 2 because page 1 has just been
     * loaded.
     */
    var page = 1

    private val _tribeListData = MutableLiveData<Pair<Boolean, List<MyTribeBean>>>()
    val tribeListData: MutableLiveData<Pair<Boolean, List<MyTribeBean>>> = _tribeListData

    private val _loadState = MutableLiveData<PageLoadState>()
    val loadState: MutableLiveData<PageLoadState> = _loadState

    val selectedIds = LinkedList<String>()

    /**
     * Empties only the selection; page and the posted LiveData values stay as they are.
     */
    fun clear (){

        selectedIds.clear()
    }

    fun getMyTribeList(isBottomLoadMore: Boolean){
        viewModelScope.launch {
            val result = withContext(CoroutineConfig.DefaultScope) {
                // A refresh always asks for page 1, whatever page holds.
                val reqPage = if(isBottomLoadMore) page else 1
                repository.getMyTribeList(reqPage).request()
            }
            if(result is ApiResult.Success){
                val apiData = result.data
                // Missing data becomes an empty list, which is still marked and posted.
                val tribeList: List<MyTribeBean> = apiData?.data?.list?:listOf()

                // Mark tribes that are already selected; the first selected one carries the default tag
                for (bean in tribeList){
                    val id = bean.id
                    if(selectedIds.any { it == id }){
                        bean.isSelected = true
                        // With selectedIds = [b, a], tribe a gets isSelected without the tag, and
                        // tribe b gets both.
                        bean.showDefaultTag = selectedIds[0] == bean.id
                    }
                }

                // In the posted Pair, true means append to the list and false means replace it.
                if (isBottomLoadMore) {
                    if (apiData?.isSuccess == true) {
                        // Page advances only on success, so a failed load-more retries the same
                        // page.
                        page += 1
                        _tribeListData.value = Pair(true, tribeList)
                        _loadState.value = if (apiData?.data?.hasMore() == true) PageLoadState.PageSuccessHasMore else PageLoadState.PageSuccessNoMore
                    } else {
                        _loadState.value = PageLoadState.PageCodeError
                    }
                } else {
                    if (apiData?.isSuccess == true) {
                        page = 2
                        _tribeListData.value = Pair(false, tribeList)
                        _loadState.value = if (apiData?.data?.hasMore() == true) PageLoadState.SuccessHasMore else  PageLoadState.SuccessNoMore
                    } else {
                        _loadState.value = PageLoadState.CodeError
                        // Of the error paths, only a failed refresh shows a toast.
                        showToast(result.errorMessage())
                    }
                }
            } else {
                // Any result other than Success is reported as a network failure.
                _loadState.value = if (isBottomLoadMore) PageLoadState.PageNetworkFail else PageLoadState.NetworkFail
            }
        }
    }


}
