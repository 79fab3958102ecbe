/*
 * Carries scroll-to-top signals: a Boolean LiveData starting true, and a shared flow fed from
 * viewModelScope.
 */
package com.briberex.mimolite.community.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briberex.mimolite.common.app.BaseViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class DiscoverPostViewModel : BaseViewModel() {
    val scrollToTopLiveData: MutableLiveData<Boolean> = MutableLiveData(true)
    /**
     * Same LiveData object as above, not a copy.
     */
    val scrollToTopState: MutableLiveData<Boolean> = scrollToTopLiveData
    /**
     * No replay or buffer: an event emitted while nothing collects is lost.
     */
    val scrollToTopFlow = MutableSharedFlow<Unit>()
    val scrollToTopCollector = scrollToTopFlow.asSharedFlow()

    fun sendScrollToTopEvent() {
        viewModelScope.launch {
            scrollToTopFlow.emit(Unit)
        }
    }
}
