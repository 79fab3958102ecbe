/*
 * Tribe-room variant of FormInputViewModel: errorText starts from pageArgs.name, and startPolling
 * optionally waits, then requests the room's base info. A success updates memberCount, inputText,
 * errorText and helperText together. bindScope separately launches a fetch of the current user's
 * custom info for this conversation. pageArgs.chatType must be UIChatType.TribeRoom, since
 * fetchBaseData casts it with an unchecked as.
 */
package com.briberex.mimolite.message.ui.chat.repository

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.briberex.mimolite.common.entity.http.response.TribeRoomBaseInfo
import com.briberex.mimolite.common.manager.user.PersonalUserInfoManager
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.message.ui.chat.ConversationPageArgs
import com.briberex.mimolite.message.ui.chat.UIChatType
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import social.cyberflow.zapry.R
import unnamed.FormInputViewModel
import unnamed.ManagerHolder
import unnamed.ResourceUtils
import unnamed.TribeRoomInfoRequester
import unnamed.tryOrNull

class ConversationStrategyTribeRepository(val pageArgs: ConversationPageArgs) : FormInputViewModel() {

    private val memberCount = MutableLiveData<Int?>(null)

    init {
        errorText.value = pageArgs.name
    }

    /**
     * A null delayMs fetches at once; for example, 500 waits half a second inside the launched
     * coroutine, so the caller is not blocked.
     */
    override fun startPolling(scope: LifecycleCoroutineScope, delayMs: Long?) {
        scope.launch {
            fetchBaseData(delayMs)
        }
    }

    override fun getCountData(): LiveData<Int?> {
        return memberCount
    }


    override fun bindScope(scope: LifecycleCoroutineScope) {
        scope.launch {
            preloadMyCustomUserInfo()
        }
    }

    override fun isValidKey(toUserId: String) = false


    private suspend fun fetchBaseData(delayMs: Long?) {
        delayMs?.let {
            delay(it)
        }
        val tribe = pageArgs.chatType as UIChatType.TribeRoom
        val request =
            TribeRoomInfoRequester(tribe.tribeInfo.tribeId, tribe.tribeInfo.tribeGroupId, tribe.tribeInfo.tribeRoomId)
        val result = request.request()
        if (result is ApiResult.Success) {
            val response = result.data
            memberCount.value = toMemberCount(response.data)
            // Maps the gag setting to a message: "1", "2" and "3" each pick a string resource, and
            // anything else, including a missing setting, gives an empty string rather than null.
            inputText.value = when (response.data?.setting?.gag) {
                "1" -> ResourceUtils.getString(R.string.tribe_room_ban_all_members)
                "2" -> ResourceUtils.getString(R.string.tribe_room_you_have_been_forbidden)
                "3" -> ResourceUtils.getString(R.string.community_no_visit_permission)
                else -> null
            } ?: ""
            // A success without data sets errorText to null, replacing the pageArgs.name set in
            // init.
            errorText.value = response.data?.name
            helperText.value = toNoticeText(response.data)
        }
    }

    private fun toMemberCount(d: TribeRoomBaseInfo?): Int? = tryOrNull { d?.user_num }

    private fun toNoticeText(d: TribeRoomBaseInfo?): String? = tryOrNull { d?.channel_notice }

    /**
     * 加载自己的自定义用户信息
     */
    private suspend fun preloadMyCustomUserInfo() {
        ManagerHolder.userCustomInfoManager.fetchInfo(
            pageArgs.conversationId,
            PersonalUserInfoManager.instance.userInfo.value?.userId ?: ""
        )
    }
}
