/*
 * Group-chat variant of FormInputViewModel: construction writes the locally cached group name into
 * errorText. startPolling launches one request for the group's base info, which fills groupInfo
 * and memberCount. isValidKey compares the current user from PersonalUserInfoManager and the
 * target against that stored info. Until a request succeeds, groupInfo stays null and isValidKey
 * returns false.
 */
package com.briberex.mimolite.message.ui.chat.repository

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.briberex.mimolite.common.entity.http.response.GroupBaseInfoResponse
import com.briberex.mimolite.common.manager.user.PersonalUserInfoManager
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.message.ui.chat.ConversationPageArgs
import kotlinx.coroutines.launch
import unnamed.FormInputViewModel
import unnamed.GroupBaseInfoRequester
import unnamed.ManagerHolder

class ConversationStrategyGroupRepository(val pageArgs: ConversationPageArgs) : FormInputViewModel() {
    private var groupInfo: GroupBaseInfoResponse.Data? = null

    /**
     * Starts as null, so observers see no count until fetchBaseData succeeds; a success with no
     * data or no members list posts 0.
     */
    private val memberCount = MutableLiveData<Int?>(null)

    init {
        // Becomes null when the group manager has no cached group for conversationId.
        errorText.value = ManagerHolder.groupManager.getGroup(pageArgs.conversationId)?.name
    }

    /**
     * The second argument is ignored; each call launches a separate fetch, and a failed ApiResult
     * leaves every field unchanged.
     */
    override fun startPolling(scope: LifecycleCoroutineScope, first: Long?) {
        scope.launch {
            fetchBaseData()
        }
    }

    override fun getCountData(): LiveData<Int?> {
        return memberCount
    }

    override fun bindScope(scope: LifecycleCoroutineScope) {
        //nothing
    }

    /**
     * Example: if the current user is grp.userInfo's user_id, any other target gives true; if the
     * current user is only in managers, a target that is neither that user_id nor a manager gives
     * true; every other current user gets false.
     */
    override fun isValidKey(toUserId: String): Boolean {
        val grp = this.groupInfo ?: return false
        return if (PersonalUserInfoManager.instance.userInfo.value?.userId == grp.userInfo?.user_id) {
            toUserId != grp.userInfo?.user_id
        } else if (isSameOrManager(
                PersonalUserInfoManager.instance.userInfo.value?.userId,
                grp.userInfo?.user_id,
                grp.managers
            )
        ) {
            !isSameOrManager(toUserId, grp.userInfo?.user_id, grp.managers)
        } else {
            false
        }
    }

    private suspend fun fetchBaseData() {
        val result = GroupBaseInfoRequester(pageArgs.conversationId).request()
        if (result is ApiResult.Success) {
            groupInfo = result.data.data
            // Setting value directly relies on the lifecycle scope launching on the main thread,
            // which LiveData.setValue requires.
            memberCount.value = result.data.data?.members?.size ?: 0
        }
    }


    private fun isSameOrManager(
        targetId: String?,
        grpUserId: String?,
        managers: List<GroupBaseInfoResponse.Managers>?
    ): Boolean {
        // Two null ids count as equal here, so a null target matches a group whose userInfo or
        // user_id is null.
        if (targetId == grpUserId) return true
        return managers?.any { it.user_id == targetId } == true
    }

}
