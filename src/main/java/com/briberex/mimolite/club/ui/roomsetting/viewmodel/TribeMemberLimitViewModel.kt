/*
 * Holds the member limit page state and submits it. setAmountInput turns a token name into the
 * state exposed by pageState, while the amount field is set separately. confirm fetches the
 * network token list and builds a TribeMemberLimitInfo from the current state. It then posts that
 * info through TribeRepository, showing loading while it runs and a success or failure toast at
 * the end.
 */
package com.briberex.mimolite.club.ui.roomsetting.viewmodel

import androidx.lifecycle.viewModelScope
import com.briberex.mimolite.club.repository.TribeRepository
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.common.entity.ConversationInfo
import com.briberex.mimolite.common.entity.http.response.GetMetaTokenResponse
import com.briberex.mimolite.common.network.retrofit.ApiResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import social.cyberflow.zapry.R
import unnamed.Logger2
import unnamed.TribeMemberLimitInfo

class TribeMemberLimitViewModel: BaseViewModel() {

    private val repository = TribeRepository.getInstance()

    private val pageData = MutableStateFlow<TribeMemberLimitState>(TribeMemberLimitState.EmptyState)
    val pageState = pageData.asStateFlow()

    /**
     * confirm reads this field at submit time. setAmountInput also copies it into a TokenLimit, so
     * the copy in the state can be older than this field.
     */
    var amount: String = ""

    private suspend fun getMetaToken(): List<GetMetaTokenResponse.Networks> {
        val response = repository.getMetaToken()
        // A null at any level of the response yields an empty list, which confirm treats as a
        // failure.
        return response?.data?.meta?.networks ?: emptyList()
    }

    // The value is the token name; an empty name means no limit
    fun setAmountInput(value: String) {
        pageData.value = if (value.isEmpty()) {
            TribeMemberLimitState.EmptyState
        } else {
            TribeMemberLimitState.TokenLimit(value, amount)
        }
    }

    fun confirm(tribeInfo: ConversationInfo.Tribe) {
        val state = pageData.value
        // A token limit without an amount is dropped before any request is made, with no loading
        // indicator and no toast.
        if (state is TribeMemberLimitState.TokenLimit && amount.isEmpty()) {
            Logger2.d(TAG, "no amount")
            return
        }
        viewModelScope.launch {
            setLoading(true)
            val tokens = getMetaToken()
            var success = false
            if (tokens.isNotEmpty()) {
                // Choosing no limit sends fixed values with no chain.
                val info: TribeMemberLimitInfo? = if (state == TribeMemberLimitState.EmptyState) {
                    TribeMemberLimitInfo(0, "0", null)
                } else {
                    state as TribeMemberLimitState.TokenLimit
                    // The chain comes from the first network whose token matches the chosen name
                    // exactly. If none matches, nothing is sent and the failure toast shows.
                    val ti = tokens.firstOrNull { it.token == state.tokenName }
                    if (ti != null) {
                        TribeMemberLimitInfo(1, amount, ti.chain)
                    } else {
                        Logger2.e(TAG, "token not found")
                        null
                    }
                }
                Logger2.d(TAG, "confirm info=$info")
                if (info != null) {
                    success = repository.modifyTribeRoomMemberLimit(tribeInfo, info) is ApiResult.Success
                }
            } else {
                Logger2.d(TAG, "tokens empty")
            }
            // Loading is cleared before the result toast, whichever branch ran.
            setLoading(false)
            if (success) {
                showToast(getString2(R.string.common_success))
            } else {
                showToast(getString2(R.string.common_failed))
            }
        }
    }

    companion object {
        const val TAG = "TribeMemberLimitViewModel"
    }
}
