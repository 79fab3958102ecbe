/*
 * Loads pages of topics for community feeds and exposes the results and load state as read-only
 * LiveData. The internal mutable holders behind them can be written by subclasses and by code in
 * the same module.
 */
package com.briberex.mimolite.community.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briberex.mimolite.common.entity.http.response.community.TopicBean
import com.briberex.mimolite.community.model.PageLoadState
import kotlinx.coroutines.launch

open class CommunityViewModel : BaseCommunityViewModel() {
    var page = 1
    internal val topicsResult = MutableLiveData<Pair<Boolean, MutableList<TopicBean>>>()
    val topicsResultData: LiveData<Pair<Boolean, MutableList<TopicBean>>> = topicsResult
    internal val loadState = MutableLiveData<PageLoadState>()
    val loadStateData: LiveData<PageLoadState> = loadState

    fun getTopicList(
        isLoadMore: Boolean,
        cid: Int = 0,
        type: Int = 0,
        keyword: String? = null,
        include2d: Boolean? = false
    ) {
        viewModelScope.launch {
            // The fetch goes through loadTopicList on viewModelScope, with a fixed 0 in the fourth
            // position.
            loadTopicList(
                isLoadMore,
                cid,
                type,
                0,
                keyword,
                include2d
            )
        }.run {
            // Inside run, this is the Job returned by launch, so the job itself is added to
            // pendingTasks, not the view model.
            pendingTasks.add(this)
        }
    }
}
