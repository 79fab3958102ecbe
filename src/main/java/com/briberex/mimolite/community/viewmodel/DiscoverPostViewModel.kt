package com.briberex.mimolite.community.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briberex.mimolite.common.app.BaseViewModel
import kotlinx.coroutines.launch
import unnamed.MathUtils
import unnamed.ScrollToTopCollector

class DiscoverPostViewModel : BaseViewModel() {
    val scrollToTopLiveData: MutableLiveData<Boolean> = MutableLiveData(true)
    /**
     * Both names refer to the same LiveData instance, so writes through either are seen by
     * observers of both.
     */
    val scrollToTopState: MutableLiveData<Boolean> = scrollToTopLiveData
    val scrollToTopFlow = MathUtils.createFlow<Unit>()
    val scrollToTopCollector = ScrollToTopCollector(scrollToTopFlow, null)

    fun sendScrollToTopEvent() {
        // emit suspends, so it runs in viewModelScope and is dropped once the ViewModel is
        // cleared.
        viewModelScope.launch {
            scrollToTopFlow.emit(Unit)
        }
    }
}
