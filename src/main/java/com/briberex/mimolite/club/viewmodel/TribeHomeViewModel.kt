/*
 * Loads hot club tags from ClubTagRepository and recommended tribes from TribeRepository. Each is
 * fetched in its own viewModelScope coroutine and pushed into its own LiveData. The two fetches
 * are independent and can be called in any order.
 */
package com.briberex.mimolite.club.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briberex.mimolite.club.repository.TribeRepository
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.common.entity.http.response.RecommendTribeResponse
import com.briberex.mimolite.common.entity.http.response.discover.ClubTag
import com.briberex.mimolite.common.repository.ClubTagRepository
import kotlinx.coroutines.launch

class TribeHomeViewModel : BaseViewModel() {
    private val repository = TribeRepository.getInstance()
    val recommendTribeItems =
        MutableLiveData<List<RecommendTribeResponse.RecommendTribeItem>>()
    /**
     * This is the same object as recommendTribeItems, not a copy, so observers of either one see
     * every update.
     */
    val recommendTribes: MutableLiveData<List<RecommendTribeResponse.RecommendTribeItem>> =
        recommendTribeItems
    val clubTags = MutableLiveData<List<ClubTag>>()
    /**
     * This is the same instance as clubTags, so writes made by fetchClubTags reach its observers
     * too.
     */
    val publicClubTags: MutableLiveData<List<ClubTag>> = clubTags

    fun fetchClubTags() {
        viewModelScope.launch {
            val tags = ClubTagRepository.getHotClubTags()
            // A null tag list becomes an empty list, so observers of clubTags never receive null
            // from this call.
            clubTags.value = tags.orEmpty()
        }
    }

    fun getRecommendTribe() {
        viewModelScope.launch {
            repository.getRecommendTribe().also {
                // A null response, data or list is stored as null, unlike fetchClubTags, so
                // observers must handle a null list.
                recommendTribeItems.value = it?.data?.list
            }
        }
    }

}
