package com.briberex.mimolite.message.ui.chat.viewmodel

import androidx.lifecycle.viewModelScope
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.message.ext.userManager
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AtMentionEvent
import unnamed.m11

class BottomInputViewModel : BaseViewModel() {

    fun atOther(destinationUserId: String, autoAddAtSymbol: Boolean, groupId: String) {
        viewModelScope.launch {
            // The nickname lookup runs on m11.b, and the event is sent after it returns.
            var name = withContext(m11.b) {
                userManager.getUserNickname(destinationUserId, groupId, null)
            }
            // An empty nickname sends no mention event, so no mention is inserted.
            if (name.isNotEmpty()) {
                sendEvent(AtMentionEvent(destinationUserId, name, autoAddAtSymbol))
            }
        }
    }
}
