/*
 * Holds the do-not-disturb level chosen in a dialog and updates it only after the message service
 * confirms the change for a conversation.
 */
package com.briberex.mimolite.club.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.common.entity.DndUiLevel

import kotlinx.coroutines.launch

import unnamed.AppLogger

class TribeNoDisturbDialogViewModel : BaseViewModel() {

    /**
     * Null until a change succeeds, and dndLevelLiveData points to this same object.
     */
    val dndLevel = MutableLiveData<DndUiLevel?>(null)
    val dndLevelLiveData: MutableLiveData<DndUiLevel?> = dndLevel

    fun setConversationDnd(isGroup: Boolean, cid: String?, dndUiLevel: DndUiLevel) {
        viewModelScope.launch {
            // runLoading hands back the request's Boolean, so r is the service's answer.
            val r = runLoading { SetConversationDndRequest(isGroup,cid,dndUiLevel).invoke() }
            AppLogger.log("TribeNoDisturbDialogViewModel", "setConversationDnd $cid $dndUiLevel r=$r")
            // Only reflect the new level once the service accepted it.
            if (r) {
                dndLevel.value = dndUiLevel
            }
        }
    }
}
