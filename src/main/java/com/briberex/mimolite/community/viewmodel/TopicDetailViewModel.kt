/*
 * Loads a topic's details, changes whether it is collected, and fetches the users who praised it,
 * reporting each outcome through a Boolean LiveData flag or a toast. Each call launches on
 * viewModelScope, runs its request inside withContext(Dispatchers.IO), then updates state after
 * returning from that block. The topic field is shared: a full detail load replaces it, a collect
 * check patches four of its fields in place, and the id getters prefer it over the plain did and
 * duid fields. Collect changes are broadcast through FlowEventManager before the request and
 * reverted if it does not succeed.
 */
package com.briberex.mimolite.community.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briberex.mimolite.common.entity.http.response.community.TopicBean
import com.briberex.mimolite.common.manager.event.FlowEventManager
import com.briberex.mimolite.common.network.retrofit.ApiResult.Failure
import com.briberex.mimolite.common.network.retrofit.ApiResult.Success
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.CollectDynamicRequest
import unnamed.FlowEventType
import unnamed.PraiseListRequest
import unnamed.PraiseUserPage
import unnamed.TopicInfoRequest

/**
 * Holds the current topic and its ids, and publishes results through praiseLoaded, collectCheck
 * and topicLoaded.
 */
class TopicDetailViewModel : BaseCommentViewModel() {
    var did: String? = null
    var duid: String? = null
    val pageSize = 9

    var topic: TopicBean? = null


    private val _praiseLoaded = MutableLiveData<Boolean>()
    val praiseLoaded = this._praiseLoaded

    private val _collectCheck = MutableLiveData<Boolean>()
    val collectCheck = this._collectCheck

    private val _topicLoaded = MutableLiveData<Boolean>()
    val topicLoaded = this._topicLoaded

    /**
     * Prefers the loaded topic's duid, then the duid field, and returns an empty string only when
     * both are missing.
     */
    fun getTopicDuid(): String {
        return if (topic != null) {
            topic!!.duid
        } else {
            duid ?: ""
        }
    }

    fun getTopicDid(): String {
        return if (topic != null) {
            topic!!.did
        } else {
            did ?: ""
        }
    }

    fun getTopicDetail(did: String, duid: String, onlyCheckForCollect: Boolean) {
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                TopicInfoRequest(did, duid).request()
            }
            // A collect check keeps the current topic and copies only the collect, share and
            // canShare values onto it. If no topic is loaded yet, nothing is copied but
            // collectCheck still becomes true.
            if (onlyCheckForCollect) {
                if (response is Success) {
                    response.data.data?.let {
                        topic?.hasCollect = it.hasCollect
                        topic?.collectCount = it.collectCount
                        topic?.shareCount = it.shareCount
                        topic?.canShare = it.canShare
                    }
                    _collectCheck.value = true
                } else {
                    _collectCheck.value = false
                }
            } else {
                when (response) {
                    is Success -> {
                        // A success whose payload is null leaves topic null while topicLoaded is
                        // still set to true.
                        topic = response.data.data
                        this@TopicDetailViewModel._topicLoaded.value = true
                    }
                    is Failure -> {
                        _topicLoaded.value = false
                        this@TopicDetailViewModel.showToast(response.message())
                    }
                    else -> {
                        _topicLoaded.value = false
                        this@TopicDetailViewModel.showToast(response.message())
                    }
                }
            }
        }
    }

    /**
     * Observers see the new collect state before the server answers.
     */
    fun collectTopicAndNotify(topicId: String, dUid: String, isCollect: Boolean) {
        viewModelScope.launch {
            // Notify the new state right away and revert it if the request does not succeed
            FlowEventManager.instance.emit(FlowEventType.CollectChanged(topicId, dUid, isCollect))
            val response = withContext(Dispatchers.IO) {
                CollectDynamicRequest(topicId, dUid, isCollect).request()
            }
            when (response) {
                is Failure -> {
                    this@TopicDetailViewModel.showToast(response.message())
                    // Re-emits the opposite state so observers undo the change they already
                    // applied.
                    FlowEventManager.instance
                        .emit(FlowEventType.CollectChanged(topicId, dUid, !isCollect))
                }
                is Success -> Unit
                else -> {
                    this@TopicDetailViewModel.showToast(response.message())
                    FlowEventManager.instance
                        .emit(FlowEventType.CollectChanged(topicId, dUid, !isCollect))
                }
            }
        }
    }

    fun getPraiseList(did: String, duid: String) {
        viewModelScope.launch {
            val isBottomLoadMore = false
            val response = withContext(Dispatchers.IO) {
                PraiseListRequest(
                    if (isBottomLoadMore) page else 1,
                    did,
                    duid,
                    null
                ).request()
            }
            // A failed response sets no flag, so praiseLoaded keeps its previous value.
            if (response is Success) {
                val oldList = response.data?.data?.praise
                // Creates the PraiseUserPage on first use and reuses it on later loads.
                if (this@TopicDetailViewModel.commentCounter == null) {
                    this@TopicDetailViewModel.commentCounter = PraiseUserPage()
                }
                this@TopicDetailViewModel.commentCounter?.let {
                    it.pageIndex = response.data?.data?.count ?: 0
                    // Replaces the stored users with a new mutable copy of the returned praise
                    // list. If the list is missing, users becomes null.
                    it.users = oldList?.toMutableList()
                }
                _praiseLoaded.value = true
            }
        }
    }
}
