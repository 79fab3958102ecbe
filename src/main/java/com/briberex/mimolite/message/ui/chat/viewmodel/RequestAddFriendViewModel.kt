package com.briberex.mimolite.message.ui.chat.viewmodel

import androidx.lifecycle.viewModelScope
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.common.network.retrofit.impl.AddFriendV2Requester
import kotlinx.coroutines.launch
import unnamed.AddFriendResultEvent

/**
 * Sends a friend request and reports the answer as an [AddFriendResultEvent].
 */
class RequestAddFriendViewModel : BaseViewModel() {

    /**
     * [sourceType] and [sourceName] say where the user was found (a group, a card, a search);
     * [requestText] is the greeting shown to the other side.
     */
    fun sendAddFriendRequest(sourceType: Int, userId: String, requestText: String, remark: String?, sourceName: String?) {
        viewModelScope.launch {
            setLoading(true)
            val result = AddFriendV2Requester(sourceType, userId, requestText, remark, sourceName).request()
            setLoading(false)
            // a request the server did not take says why, and the screen stays for another try
            if (result !is ApiResult.Success) return@launch showToast(result.message())
            val response = result.data
            // The other side may accept friend requests without confirming; then they are a contact now
            // (the screen's "added"), else the request only went (its "sent").
            val contact = userId.takeIf { response.isSuccess == true && response.data?.is_pass == true }
            sendEvent(AddFriendResultEvent(contact != null, remark, contact))
        }
    }
}
