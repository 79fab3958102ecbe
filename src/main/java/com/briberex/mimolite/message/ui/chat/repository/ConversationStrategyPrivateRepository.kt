/*
 * Fetches the peer's user info for a private chat and sets the inherited placeholderText and
 * inputText LiveData from it; pageArgs must be assigned first.
 */
package com.briberex.mimolite.message.ui.chat.repository

import androidx.lifecycle.MutableLiveData
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.common.network.retrofit.impl.GetUserInfoRequester
import social.cyberflow.zapry.R
import unnamed.FormInputViewModel
import unnamed.ResourceUtils

class ConversationStrategyPrivateRepository: FormInputViewModel() {

    lateinit var pageArgs: PageArgs

    public val memberCount = MutableLiveData<Int>()

    suspend fun fetchBaseData(){
        when (val result = GetUserInfoRequester(pageArgs.id, "address").request()) {
            is ApiResult.Success ->{
                // Only the first returned record is used; an empty or null list, like a failed
                // request, changes nothing.
                result.value.data?.getOrNull(0)?.apply {
                    this@ConversationStrategyPrivateRepository.placeholderText.value = address ?: ""
                    // The hint shows only when strange_msg is 1 and isGeneral is 0; otherwise it
                    // is cleared.
                    inputText.value = if (
                        this.userConf?.strange_msg == 1 && this.isGeneral == 0
                    ) ResourceUtils.getString(R.string.personal_reject_message_non_contacts) else ""
                }
            }
        }
    }
}
