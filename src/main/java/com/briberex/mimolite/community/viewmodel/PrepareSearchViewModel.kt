/*
 * Holds a lazily opened default MMKV store, a LiveData of hot keywords that requestHotKeyword
 * fills, and a helper that keeps a most-recent-first keyword history as JSON under one MMKV key.
 */
package com.briberex.mimolite.community.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.common.entity.http.response.community.HotKeywordBean
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.common.util.GsonUtils
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.launch
import unnamed.HotKeywordRequester
import unnamed.PrepareSectionData

class PrepareSearchViewModel : BaseViewModel() {

    val mmkv: Lazy<MMKV> = lazy {
        MMKV.defaultMMKV()
    }

    val hotKeywords = MutableLiveData<List<HotKeywordBean>>()


    object SearchHistory {
        // Returns null without writing when the keyword is null or blank after trimming, or is
        // already first in the history; otherwise it saves the reordered list and returns it.
        fun addSearchHistory(
            keyword: String?,
            mmkv: MMKV?,
        ): ArrayList<String>? {
            if (keyword == null || TextUtils.isEmpty(keyword.trim())) {
                return null
            }

                val mmkv = mmkv ?: MMKV.defaultMMKV()
                    val json = mmkv.getString("DiscoverSearchHistory", null)
    val historyList = ArrayList(GsonUtils.fromJsonList(String::class.java, json))

                        if (historyList.contains(keyword)) {
                if (historyList[0] == keyword) {
                    return null
                }
                historyList.remove(keyword)
                historyList.add(0, keyword)
            } else {
                // Caps the history at 20 entries: with 20 stored, the oldest (last) one is dropped
                // before the insert, so the size stays at 20.
                if (historyList.size > 19) {
                    historyList.removeLast()
                    historyList.add(0, keyword)
                } else {
                    historyList.add(0, keyword)
                }
            }
    mmkv.putString("DiscoverSearchHistory", GsonUtils.toJson(historyList))
            return historyList
        }
    }

    /**
     * Must be assigned before it is first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var headerModel: PrepareSectionData
    

    var historyArray: MutableList<String> = mutableListOf()

    
    fun requestHotKeyword() {
        viewModelScope.launch {
            val requester = HotKeywordRequester()
            when (val result = requester.request()) {
                is ApiResult.Success -> {
                    // Null entries are dropped, and a null data field sets the LiveData to null;
                    // any non-success result leaves the previous value in place.
                    hotKeywords.value = result.data.data?.filterNotNull()
                }
                else -> {}
            }
        }
    }

}
