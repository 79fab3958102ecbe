/*
 * Backs the group chat settings screen: getGroupMembers loads the group from the server, fills the
 * name, nick, bookmark and member flows, and the other methods send single changes and update
 * local state or show a toast. The four flows are merged into pageUiState, while avatar, mute,
 * do-not-disturb, notice and managers are held in LiveData fields. The calls that need groupId
 * (mute, quit, save to contact) return early until it is set, which getGroupMembers does from the
 * server's uniqid. yxGid is never assigned here, and the do-not-disturb, name card, pin and clear
 * calls fall back to an empty id while it is null.
 */
package com.briberex.mimolite.message.ui.setting.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.common.component.service.MessageComponentService
import com.briberex.mimolite.common.entity.DndUiLevel
import com.briberex.mimolite.common.entity.http.response.GroupBaseInfoResponse
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.common.network.retrofit.impl.GetGroupBaseInfoRequester
import com.briberex.mimolite.common.storage.kv2.NoticePreference
import com.briberex.mimolite.message.ext.userManager
import com.briberex.mimolite.message.manager.IMManager
import com.briberex.mimolite.message.ui.chat.repository.ConversationListRepository
import com.briberex.mimolite.message.ui.chat.repository.ConversationRepository
import com.briberex.mimolite.message.ui.setting.layout.GroupMemberItem
import com.briberex.mimolite.sdk.im.constant.ConversationType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import social.cyberflow.zapry.R
import unnamed.UIStateGroupChatSetting
import unnamed.GroupMembers
import unnamed.InGroupRequester
import unnamed.Logger2
import unnamed.MuteAllRequester
import unnamed.OutGroupRequester
import unnamed.RemoveGroupMembersRequester
import unnamed.SaveToContactRequester
import unnamed.SetGroupInfoRequest
import unnamed.SetMyNameRequest
import unnamed.SetNoticeRequest

class GroupChatSettingViewModel : BaseViewModel() {

    /**
     * Empty until getGroupMembers loads an owner; isOwner treats empty as "not owner", so no user
     * matches before the load.
     */
    private var ownerId: String = ""

    private val membersState = MutableStateFlow(GroupMembers(emptyList(), false))
    private val membersUiState = membersState.asStateFlow()

    private val groupName = MutableStateFlow("")
    private val groupNick = MutableStateFlow("")
    private val bookmarked = MutableStateFlow(false)

    /**
     * Each source is a StateFlow with an initial value, so combine emits at once with the defaults
     * (no members, empty strings, false) and again whenever any of the four changes.
     */
    val pageUiState = combine(
        membersUiState,
        groupName,
        groupNick,
        bookmarked
    ) { members, name, nick, bm ->
        UIStateGroupChatSetting(members, name, nick, bm)
    }

    val avatar = MutableLiveData<String>()

    val addResult = MutableLiveData<Boolean>()
    /**
     * Same object as addResult, not a copy; the other *LiveData fields below follow this pattern.
     */
    val addResultLiveData = addResult

    val muteAll = MutableLiveData<Boolean>()
    val muteAllLiveData = muteAll
    val dndLevel = MutableLiveData<DndUiLevel>()
    val dndLevelLiveData = dndLevel

    val groupNotice = MutableLiveData<String>()
    val groupNoticeLiveData = groupNotice

    val managers = MutableLiveData<List<GroupBaseInfoResponse.Managers>>()
    val managersLiveData = managers

    val imApi = IMManager.instance.api
    val conversationRepository = ConversationRepository()

    var groupId: String? = null
    var yxGid: String? = ""

    companion object {

        /**
         * True if any manager's user_id equals the current user's id; a null list gives false, and
         * so does an empty one.
         */
        fun isSelfManager(managers: List<GroupBaseInfoResponse.Managers>?): Boolean {
            return managers?.any { it.user_id == userManager.currentUserInfo.userId } ?: false
        }

    }

    /**
     * Runs for the life of viewModelScope, writing every merged page state into toastState from
     * BaseViewModel.
     */
    init {
        viewModelScope.launch {
            pageUiState.collect {
                toastState.value = it
            }
        }
    }


    /**
     * The remark is sent as the group name with a null third argument; on success only the local
     * groupName changes, which re-emits pageUiState.
     */
    fun sendRemarkRequest(yxGid: String, remark: String) {
        viewModelScope.launch {
            val result = SetGroupInfoRequest(yxGid, remark, null).request()
            if (result is ApiResult.Success) {
                groupName.value = remark
            } else {
                showToast(result.message() ?: "")
            }
        }
    }

    /**
     * Looks up MessageComponentService through ARouter; a null yxGid is passed as an empty string.
     */
    fun getConversationDnd() {
        viewModelScope.launch {
            // ⚠️ 使用 ARouter 跨模块调用
            val level: DndUiLevel =
                ARouter.getInstance()
                    .navigation(MessageComponentService::class.java)
                    .getConversationDnd(
                        yxGid.orEmpty()
                    )

            dndLevel.value = level
        }
    }


    /**
     * On a failed request or null data nothing is updated and no toast is shown.
     */
    fun getGroupMembers(
        groupId: String,
    ) {
        viewModelScope.launch {

            val result = GetGroupBaseInfoRequester(groupId).request()
            Logger2.debug("GroupChatAC", "准备请求GroupMembers")
            if (result is ApiResult.Success) {
                val data = result.data?.data
                if (data != null) {
                    val owner = data.userInfo
                    ownerId = owner?.user_id ?: ""

                    groupName.value = data.name ?: ""
                    groupNick.value = data.gnick ?: ""
                    // Replaces any caller-set groupId with the server's uniqid; muteAllGroup,
                    // quitGroup and saveGroupToContact depend on this value.
                    this@GroupChatSettingViewModel.groupId = data.uniqid
                    avatar.value = data.avatar
                    bookmarked.value = data.bookmark == "1"
                    managers.value = data.managers

                    // groupName was set just above, so every member carries the freshly loaded
                    // name.
                    val flat: List<GroupMemberItem> = data.members
                        ?.mapNotNull { item ->
                            val uid = item.user_id
                            val rawNick = item.nick
                            val ava = item.avatar
                            val permit = item.status

                            // A member missing any of the four fields is dropped whole; for
                            // example, one with a null avatar does not appear in the list.
                            if (uid == null || rawNick == null || ava == null || permit == null) {
                                null
                            } else {
                                val displayName =
                                    userManager.remarkApi
                                        .getRemark(item.user_id ?: "", rawNick)

                                GroupMemberItem.Member(
                                    userId = uid,
                                    nick = displayName,
                                    avatar = ava,
                                    status = permit,
                                    groupName = groupName.value
                                )
                            }
                        }
                        .orEmpty()

                    val sortedBase = flat
                    val ownerMember =
                        sortedBase.firstOrNull { it is GroupMemberItem.Member && it.userId == ownerId }

                    // 群主移到列表末尾
                    val finalList = if (ownerMember != null) {
                        // List minus removes the first matching element, then the owner is
                        // appended; for example, [A, Owner, B] becomes [A, B, Owner].
                        sortedBase - ownerMember + listOf(ownerMember)
                    } else {
                        sortedBase
                    }

                    // isOwner runs after ownerId was set above, so the flag reflects this load.
                    membersState.value = GroupMembers(
                        members = finalList,
                        isSelfOwner = isOwner()
                    )
                    // Only is_ban == 1 means muted; any other value gives false.
                    muteAll.value = data.is_ban == 1

                    groupNotice.value = data.group_notice
                }
            }

        }
    }

    private fun isOwner(): Boolean {
        return (ownerId.isNotEmpty() && userManager.currentUserInfo.userId == ownerId)
    }


    //全员禁言
    suspend fun muteAllGroup(isBan: Boolean): Unit {
        // Success needs both ApiResult.Success and data.isSuccess true, and null data counts as
        // failure. On success muteAll is left as it is; on failure it is set to !isBan, so a
        // failed request for isBan=true leaves muteAll false.
        val gid = groupId
        if (gid.isNullOrEmpty()) {
            Logger2.debug("GroupChatSettingViewModel", "muteAllGroup gid is null")
            return
        }
        val result = MuteAllRequester(gid, isBan).request()
        val success: Boolean = when (result) {
            is ApiResult.Success -> {
                result.data?.isSuccess ?: false
            }

            else -> {
                false
            }
        }
        if (!success) {
            muteAll.value = !isBan
            showToast(getString2(R.string.common_failed))
        }
    }


    //退出群聊
    suspend fun quitGroup(): Boolean {
        // Returns false without a request when there is no groupId. Unlike muteAllGroup, any
        // ApiResult.Success counts as a quit, whatever the response body says.
        val gid = groupId
        if (gid.isNullOrEmpty()) {
            Logger2.debug("GroupChatSettingViewModel", "gid is null")
            return false
        }
        val result = runLoading {
            OutGroupRequester(gid).request()
        }
        return result is ApiResult.Success
    }

    /**
     * Loading is cleared before the result is checked, so it ends on success and on failure alike.
     */
    fun removeGroupMembers(yxGroupId: String, userIds: List<String>) {
        viewModelScope.launch {
            setLoading(true)
            val result = RemoveGroupMembersRequester(yxGroupId, userIds).request()
            setLoading(false)
            if (result is ApiResult.Success) {
                // The local list is filtered rather than reloaded. Items that are not Member are
                // kept; for example, members [A, B, C] with userIds [B] become [A, C].
                val currentMembers = membersUiState.value

                // 过滤掉已移除的成员
                val filter =
                    currentMembers.members.filter { it !is GroupMemberItem.Member || (it.userId !in userIds) }

                // 更新 ViewModel 成员列表
                Logger2.info(
                    "GroupChatSettingViewModel",
                    "群踢人成功，剩下： $filter"
                )
                membersState.value = GroupMembers(filter, isOwner())

            } else {
                showToast(result.message())
            }
        }
    }

    suspend fun saveGroupToContact(state: Boolean) {
        // Success uses the same rule as muteAllGroup; a toast is shown in both outcomes.
        val gid = groupId
        if (gid.isNullOrEmpty()) {
            Logger2.debug("GroupChatSettingViewModel", "gid is null")
            return
        }
        val result = SaveToContactRequester(gid, state).request()
        val success: Boolean = when (result) {
            is ApiResult.Success -> {
                result.data?.isSuccess ?: false
            }

            else -> {
                false
            }
        }
        val msg =
            if (success) getString2(R.string.common_success) else getString2(R.string.common_failed)
        showToast(msg)
    }

    /**
     * addResult is false when the call fails or the response's isSuccess is null or false; the
     * member list is not reloaded here.
     */
    fun addGroupMembers(yxGroupId: String, userIds: List<String>) {
        viewModelScope.launch {
            setLoading(true)
            val result = InGroupRequester(yxGroupId, userIds).request()
            setLoading(false)
            if (result is ApiResult.Success) {
                addResult.value = result.data?.isSuccess ?: false
            } else {
                showToast(result.message() ?: "")
                addResult.value = false
            }
        }
    }

    fun sendGroupNameCardMessage(users: ArrayList<String>) {
        // One card per target user, sent one after another in a single coroutine, each into a
        // private conversation with that user; null group fields are sent as empty strings.
        viewModelScope.launch {
            users.forEach { // 目标用户 ID
                // 使用 IMManager 的 codec
                val cardMsg = IMManager.instance.codec.createGroupNameCardSendMessage(
                    yxGid ?: "",
                    groupName.value ?: "",
                    avatar.value ?: "",
                    groupId ?: "",
                    it,
                    ConversationType.PRIVATE
                )
                conversationRepository.sendMessage(cardMsg, null)
            }
        }
    }

    /**
     * Only the failure branch acts, showing the server message.
     */
    fun sendMyNameRequest(yxGid: String, myName: String) {
        viewModelScope.launch {
            val result = SetMyNameRequest(yxGid, myName).request()
            if (result is ApiResult.Success) {

            } else {
                showToast(result.message() ?: "")
            }
        }
    }


    /**
     * A null notice is sent as an empty string but stored as null under the yxGid key in
     * NoticePreference.
     */
    fun sendNoticeRequest(yxGid: String, notice: String?) {
        viewModelScope.launch {
            val result = SetNoticeRequest(yxGid, notice ?: "").request()
            if (result is ApiResult.Success) {
                val mutableMap = HashMap<String, String?>()
                mutableMap[yxGid] = notice
                NoticePreference.getInstance().saveNotices(mutableMap)
            } else {
                showToast(result.message())
            }
        }
    }

    /** Pins or unpins this group's chat; the conversation list is reloaded so it shows the new order. */
    fun topConversation(isTop: Boolean) {
        // If no conversation is returned, the safe call skips pinning, but the refresh below is
        // still launched.
        imApi.getConversation(ConversationType.GROUP, yxGid.orEmpty(), true)?.setTop(isTop)
        viewModelScope.launch { ConversationListRepository.getInstance().refreshConversations() }
    }

    /**
     * Clears the group conversation keyed by yxGid, using an empty id while yxGid is null.
     */
    fun clearConversationMessages() = ConversationRepository.clearConversationMessages(ConversationType.GROUP, yxGid.orEmpty())
}
