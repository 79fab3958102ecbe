/*
 * Backs a private-chat settings screen for one other user, whose id is `userId` and must be
 * assigned before any method that reads it runs. Each pair such as `displayName`/`displayNameView`
 * names one `MutableLiveData` object twice, so a write through either name reaches the same
 * observers. Profile state is filled first from the in-memory user lookup and then overwritten by
 * the network user-info reply. Remark edits feed back into the shown name, a cached friend-list
 * JSON and the remark store, while friending, blocking, pinning, name cards and group creation run
 * as suspend calls or coroutines in `viewModelScope`.
 */
package com.briberex.mimolite.message.ui.setting.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.common.component.service.MessageComponentService
import com.briberex.mimolite.common.entity.DndUiLevel
import com.briberex.mimolite.common.entity.http.response.CreateGroupResponse
import com.briberex.mimolite.common.entity.http.response.GetFriendListResponse
import com.briberex.mimolite.common.entity.http.response.UserInfoResponse
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.common.network.retrofit.impl.GetUserInfoRequester
import com.briberex.mimolite.common.util.GsonUtils
import com.briberex.mimolite.message.ext.userManager
import com.briberex.mimolite.message.manager.IMManager
import com.briberex.mimolite.message.ui.chat.repository.ConversationListRepository
import com.briberex.mimolite.message.ui.chat.repository.ConversationRepository
import com.briberex.mimolite.message.ui.setting.repository.PrivateSettingRepository
import com.briberex.mimolite.sdk.im.constant.ConversationType
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import social.cyberflow.zapry.R
import unnamed.FriendRelationPreference
import unnamed.CoroutineConfig
import unnamed.CreateGroupRequester
import unnamed.Logger2

class PrivateChatSettingViewModel : BaseViewModel() {

    /**
     * Reading this before it is assigned throws `UninitializedPropertyAccessException`, and nearly
     * every method here reads it.
     */
    lateinit var userId: String
    /**
     * Set only by `getUserInfoFromService`; `sendRemarkRequest` falls back to it when a remark is
     * cleared, so before that reply arrives the fallback is an empty name.
     */
    private var nickname: String? = null

    /**
     * Starts as null so observers can tell "not yet known" apart from "not a friend".
     */
    val friendStatus = MutableLiveData<Boolean>(null)
    val friendStatusView: MutableLiveData<Boolean> = friendStatus

    val settingRepository = PrivateSettingRepository()

    val displayName = MutableLiveData<String>()
    val displayNameView: MutableLiveData<String> = displayName

    val avatar = MutableLiveData<String>()
    val avatarView: MutableLiveData<String> = avatar

    val dndLevel = MutableLiveData<DndUiLevel>()
    val dndLevelView: MutableLiveData<DndUiLevel> = dndLevel

    val blockStatus = MutableLiveData<Boolean>()
    val blockStatusView: MutableLiveData<Boolean> = blockStatus

    private val conversationRepository = ConversationRepository()

    val remark = MutableLiveData<String>()
    val remarkView: MutableLiveData<String> = remark

    val strangeMsgSetting: MutableLiveData<Int> = MutableLiveData()
    val strangeMsgSettingView: MutableLiveData<Int> = strangeMsgSetting

    /**
     * Returns the repository's result unchanged and updates `friendStatus` only on success, so a
     * failure keeps the earlier state; the LiveData assignment requires the caller's coroutine to
     * run on the main thread.
     */
    suspend fun addOrRemoveFriend(ouid: String, isAdd: Boolean): Boolean {
        val b = settingRepository.addOrRemoveFriend(ouid, isAdd)
        if (b) {
            friendStatus.value = isAdd
        }
        return b
    }

    /**
     * Clears the stored messages of the private conversation with `userId`; an empty id only logs
     * a warning and does nothing.
     */
    fun startGroupConversation() {
        if (userId.isEmpty()) {
            Logger2.w("PrivateChatSettingViewModel", "user id is null")
            return
        }
        ConversationRepository.clearConversationMessages(ConversationType.PRIVATE, userId)
    }

    /**
     * The loading flag covers only the request. A Success whose `mapId` is null or empty still
     * shows the success toast and is returned as Success after a logged warning, so callers must
     * read the id themselves.
     */
    suspend fun createGroup(groupName: List<String>): ApiResult<CreateGroupResponse> {
        setLoading(true)
        val result = CreateGroupRequester(groupName).request()
        setLoading(false)

        if (result is ApiResult.Success) {
            showToast(getString2(R.string.common_success))
            val groupId = result.data?.data?.mapId
            if (groupId.isNullOrEmpty()) {
                Logger2.w("PrivateChatSettingViewModel", "groupId 无效")
            }
        } else {
            showToast(getString2(R.string.common_failed))
        }

        return result
    }

    /**
     * Looks the message service up through ARouter on each call and publishes its level for
     * `userId`.
     */
    fun getConversationDnd() {
        viewModelScope.launch {
            val levelWrap =
                ARouter.getInstance().navigation(MessageComponentService::class.java)
                    .getConversationDnd(userId)
            dndLevel.value = levelWrap
        }

    }

    /**
     * Gives a fast first fill from memory; an empty name or avatar is skipped so values already
     * shown are not blanked, and the remark lookup inside the log call affects only the log.
     */
    fun getUserFromMemory() {
        viewModelScope.launch {
            val user = userManager.getUserInfo(userId)
            if (user != null) {
                val showName = user.nicknameWithRemark
                Logger2.i(
                    "PrivateChatSettingViewModel",
                    "showName=${showName} remark=${
                        userManager.remarkApi.getRemark(
                            userId, ""
                        )
                    } avatar=${user.avatar}"
                )
                if (showName.isNotEmpty()) {
                    displayName.value = showName
                }
                if (user.avatar.isNotEmpty()) {
                    avatar.value = user.avatar
                }
            }
        }
    }

    /**
     * The parameter shadows the `userId` property. The request runs on
     * `CoroutineConfig.DefaultScope` and the LiveData writes happen back in `viewModelScope`; any
     * non-Success result returns silently, keeping earlier values, and only the first entry of the
     * reply is used.
     */
    fun getUserInfoFromService(userId: String) {
        viewModelScope.launch {
            val useApiResult = withContext(CoroutineConfig.DefaultScope) {
                GetUserInfoRequester(userId, null).request()
            }
            if (useApiResult !is ApiResult.Success) return@launch

            val userInfo = useApiResult.data?.data ?: emptyList()
            if (userInfo.isNotEmpty()) {
                val user: UserInfoResponse.Data = userInfo[0]
                blockStatus.value = user.isBlock == 1
                // Null and empty are treated as equal here, so a null avatar does not re-emit over
                // an already empty value.
                if ((user.avatar ?: "") != (avatarView.value ?: "")) {
                    avatar.value = user.avatar ?: ""
                }
                nickname = user.nick
                // For example, isFriend=0 with isGeneral=0 gives true, while isFriend=0 with
                // isGeneral=1 gives false.
                friendStatus.value =
                    user.isFriend == 1 || user.isGeneral == 0 // 不是标准用户也要显示为已经添加
                val remarks = user.remarks
                remark.value = remarks ?: ""

                // The remark wins over the nickname; a remark of "" falls back to `nick`.
                var showName = remarks
                if (showName.isNullOrEmpty()) {
                    showName = user.nick
                }
                displayName.value = showName ?: ""

                // Becomes null when the reply has no `userConf`.
                strangeMsgSetting.value = user.userConf?.strange_msg
            }
        }
    }

    /**
     * The request's result is not read, and `blockStatus` is not changed here.
     */
    fun sendBlockRequest(userId: String, toBlack: Boolean) {
        viewModelScope.launch {
            val type = if (toBlack) "ADD" else "DEL"
            settingRepository.setToMyBlack(userId, type)
        }
    }

    /**
     * The user lookup only decides whether to go on; the card takes its name and avatar from the
     * values currently on screen, "" if they were never loaded.
     */
    fun sendNameCard(
        cid: String,
        cType: ConversationType,
        onAddBackToList: () -> Unit
    ) {
        viewModelScope.launch {
            val users = withContext(CoroutineConfig.DefaultScope) {
                userManager.getUsers(listOf(userId), true)
            }

            if (users.isEmpty()) {
                Logger2.w("PrivateChatSettingViewModel", "cannot get user")
                return@launch
            }

            val nameCardMessage = IMManager.instance.codec.createNameCardSendMessage(
                userId,
                displayNameView.value ?: "",
                avatarView.value ?: "",
                cid,
                cType
            )

            conversationRepository.sendMessage(nameCardMessage, onAddBackToList)
        }
    }

    /**
     * Only a successful save changes local state. An empty remark shows `nickname` instead and
     * removes the stored remark. A non-empty one sets the remark on every friend with a matching
     * `ouid` in every group of the cached "ServiceJson" list, writes that list back and stores the
     * remark.
     */
    fun sendRemarkRequest(userId: String, remark: String) {
        viewModelScope.launch {
            val success = settingRepository.setRemark(userId, remark)
            if (success) {
                var showName = remark
                if (showName.isEmpty()) {
                    showName = nickname ?: ""
                }
                displayName.value = showName
                // Qualified because the `remark` parameter shadows the property of the same name.
                this@PrivateChatSettingViewModel.remark.value = remark

                // 更新内存中的remark
                if (remark.isNotEmpty()) {
                    val result: GetFriendListResponse? = GsonUtils.fromJson(
                        GetFriendListResponse::class.java,
                        FriendRelationPreference.getString3("ServiceJson")
                    ) as GetFriendListResponse?
                    result?.let { response ->
                        response.data?.values?.forEach { friends ->
                            friends?.forEach { friend ->
                                if (friend != null && friend.ouid == userId) {
                                    friend.remark = remark
                                }
                            }
                        }
                    }
                    // 更新缓存
                    FriendRelationPreference.setServiceJson(GsonUtils.toJson(result))

                    userManager.remarkApi.put(userId, remark, true)
                } else {
                    userManager.remarkApi.remove(userId, true)
                }
            }
        }
    }

    /** Pins or unpins this private chat; the conversation list is reloaded so it shows the new order. */
    fun topConversation(isTop: Boolean) {
        // When no conversation object comes back, the pin change is skipped but the list is still
        // reloaded.
        IMManager.instance.api.getConversation(ConversationType.PRIVATE, userId, true)?.setTop(isTop)
        loadLocalCache()
    }

    /**
     * Reloads in a new coroutine, so `topConversation` returns before the refresh completes.
     */
    fun loadLocalCache() {
        viewModelScope.launch {
            ConversationListRepository.getInstance().refreshConversations()
        }
    }
}
