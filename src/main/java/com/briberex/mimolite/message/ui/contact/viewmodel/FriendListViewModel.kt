/*
 * Loads the friend list from the server, caches it, and turns it into a flat list of letter
 * headers and friend rows for a picker. After each successful fetch the response is saved as JSON
 * in FriendRelationPreference, its friend ids are marked as friends, and buildFriendItems produces
 * rows, a letter-to-position index and check states. Check states come from two sources set by
 * updateTargets: fixed targets in currentTargets and changeable picks in _targetList.
 * updateTargets should run before a fetch, because rows are only marked when they are built.
 * Check-box changes edit the picks, and setFriendListResult sends them out and navigates back.
 */
package com.briberex.mimolite.message.ui.contact.viewmodel

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.common.entity.http.response.CreateGroupResponse
import com.briberex.mimolite.common.entity.http.response.GetAddFriendRequestResponse
import com.briberex.mimolite.common.entity.http.response.GetFriendListResponse
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.message.entity.MsgTarget
import com.briberex.mimolite.message.entity.MsgTargets
import com.briberex.mimolite.message.ext.userManager
import com.briberex.mimolite.message.ui.setting.layout.SettingListItem
import com.briberex.mimolite.message.ui.setting.repository.PrivateSettingRepository
import com.briberex.mimolite.sdk.im.constant.ConversationType
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppLogger
import unnamed.ChatListItem
import unnamed.CoroutineConfig
import unnamed.FriendRelationPreference
import unnamed.AddFriendRequestRequester
import unnamed.RouterEvent
import unnamed.SingleLiveEvent
import unnamed.TargetsResult

class FriendListViewModel : BaseViewModel() {

    //这些目标在列表中固定为选中且不可选
    val currentTargets = arrayListOf<MsgTarget>()

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading
    /**
     * Receives the friend built by updateConversationOnClick when a row of the plain list is
     * tapped.
     */
    val targetFlow = SingleLiveEvent<MsgTarget>()
    /**
     * Current picks; each change replaces the whole list instead of mutating it, and both
     * row-mapping passes read it.
     */
    private val _targetList = MutableLiveData<List<MsgTarget>>()
    val targetListSource: LiveData<List<MsgTarget>> = _targetList
    private val _friendItems = MutableLiveData<List<ChatListItem>>()
    val friendItemsSource: LiveData<List<ChatListItem>> = _friendItems
    /**
     * Maps each letter to directChatList.size taken right after its header was added, so it is the
     * header's position plus one.
     */
    private val _sectionIndex = MutableLiveData<Map<String, Int>>()
    val sectionIndexSource: LiveData<Map<String, Int>> = _sectionIndex
    val processing = MutableLiveData(false)
    private val privateSettingRepository = PrivateSettingRepository()

    /**
     * Wraps the repository call in BaseViewModel's runLoading and returns its ApiResult unchanged.
     */
    suspend fun createGroup(userIds: List<String>): ApiResult<CreateGroupResponse> {
        return runLoading { privateSettingRepository.createGroup(userIds) }

    }

    fun fetchFriendsFromService(showLoading: Boolean) {
        viewModelScope.launch {
            if (showLoading) {
                _loading.value = true
            }
            // The request runs in CoroutineConfig.DefaultScope, and the LiveData updates below
            // happen back in the launching coroutine.
            val result = withContext(CoroutineConfig.DefaultScope) {
                com.briberex.mimolite.common.network.retrofit.impl.GetFriendListRequester().request()
            }
            if (showLoading) {
                _loading.value = false
            }
            when (result) {
                is ApiResult.Success<*> -> {
                    // The body maps each letter to its friends; both the response and its data may
                    // be null, and buildFriendItems treats null as empty.
                    val data = (result.data as GetFriendListResponse?)?.data
                    FriendRelationPreference.setServiceJson(
                        com.briberex.mimolite.common.util.GsonUtils.toJson(result.data)
                    )
                    buildFriendItems(data)

                }

                else -> {
                    // Any non-success result shows an empty list, with no headers and no section
                    // index update.
                    postFriendItems(arrayListOf())
                }
            }
        }
    }

    fun fetchFriendsOnlyForStoreDB() {
        viewModelScope.launch {
            withContext(CoroutineConfig.DefaultScope) {

                val result =
                    com.briberex.mimolite.common.network.retrofit.impl.GetFriendListRequester().request()
                // Unlike fetchFriendsFromService, this caches ids and JSON only and leaves every
                // UI LiveData untouched; failures are dropped silently.
                if (result is ApiResult.Success<*>) {
                    val data = (result.data as GetFriendListResponse?)?.data.orEmpty()
                    val list = ArrayList<String>()
                    // Groups with a null or empty letter or no friends are skipped, matching the
                    // grouping rules of buildFriendItems.
                    data.forEach { (letter, friends) ->
                        if (letter.isNullOrEmpty() || friends.isNullOrEmpty()) return@forEach
                        friends.forEach { friend ->
                            friend?.ouid?.let { list.add(it) }
                        }
                    }
                    FriendRelationPreference.setServiceJson(
                        com.briberex.mimolite.common.util.GsonUtils.toJson(result.data)
                    )
                    //存储好友id
                    FriendRelationPreference.markAsFriends(list)
                }
            }
        }
    }

    fun fetchUnreadRequest() {

        viewModelScope.launch {
            // The two constructor arguments are passed as they stand; only the response's mark
            // field is used below.
            val result =
                AddFriendRequestRequester(
                    0,
                    1
                )

                    .request()
            when (result) {
                is ApiResult.Success<*> -> {
                    (result.data as GetAddFriendRequestResponse?)?.let {
                        if (it.isSuccess) {
                            val d = it.data?.mark
                            // Only a mark of 0 clears the stored unhandled request count, and
                            // nothing is done when the count is already 0.
                            if (d == 0) {
                                val friendRequestCount =
                                    com.briberex.mimolite.message.manager.ContactManager.getInstance().unHandleCount.value

                                if (friendRequestCount != 0) {
                                    // Removes the entry keyed by the current user's id string,
                                    // then sets the live count to 0.
                                    com.briberex.mimolite.message.manager.ContactManager.getInstance().mmkv.remove(
                                        String.format(
                                            "%s",
                                            com.briberex.mimolite.common.manager.user.PersonalUserInfoManager.instance.userInfo.value.userId
                                        )
                                    )
                                    com.briberex.mimolite.message.manager.ContactManager.getInstance().unHandleCount.value = 0
                                }
                            }
                        }
                    }
                }

                else -> {}
            }
        }


    }

    /**
     * Flattens the letter groups in map iteration order: one LetterHeaderItem per non-empty group,
     * followed by its non-null friends as UserItems. The method fills the section index, marks
     * every uid as a friend and hands the rows to postFriendItems. For example, groups A with 2
     * friends and B with 1 friend give rows [A, a1, a2, B, b1] and the index {A=1, B=4}.
     */
    fun buildFriendItems(rawGroups: Map<String, List<GetFriendListResponse.Friend?>?>?) {
        val groups = rawGroups.orEmpty()
        val directChatList = ArrayList<ChatListItem>()
        val letterIndexMap = hashMapOf<String, Int>()

        groups.forEach { (letterRaw, friendsRaw) ->
            val letter = letterRaw ?: return@forEach
            if (letter.isEmpty()) return@forEach
            val friends = friendsRaw.orEmpty()
            if (friends.isEmpty()) return@forEach

            directChatList.add(
                SettingListItem.LetterHeaderItem(firstLetter = letter)
            )
            letterIndexMap[letter] = directChatList.size

            // Null friends are dropped, and a missing ouid becomes an empty uid; the shown nick
            // prefers the stored remark.
            val userItems = friends.mapNotNull { item ->
                item?.let {
                    SettingListItem.UserItem(
                        firstLetter = letter,
                        uid = it.ouid.orEmpty(),
                        nick = userManager.remarkApi.getRemark(
                            it.ouid.orEmpty(),
                            it.nick.orEmpty()
                        ),
                        avatar = Uri.parse(it.avatar.orEmpty()),
                        conversationType = ConversationType.PRIVATE
                    )
                }
            }
            directChatList.addAll(userItems)
        }

        val friendIds = ArrayList<String>()
        val mappedItems: MutableList<ChatListItem> =
            directChatList.map { item ->
                if (item is SettingListItem.UserItem) {
                    // Every UserItem's uid is collected here, including fixed targets and empty
                    // ids.
                    friendIds.add(item.uid)
                    //优先判断是否是被过滤的targets,他具有最高权限
                    val filterUidList = currentTargets.map { it.id }
                    // Fixed targets win: they become checked and unselectable even if they are
                    // also picks. Picks become checked and selectable, and all other rows keep
                    // their state. A pick matches only if it equals a MsgTarget built from the
                    // row's uid, type, nick and avatar.
                    item.takeIf { filterUidList.contains(item.uid) }?.copy(
                        checked = true,
                        selectable = false
                    )
                        ?: item.takeIf {
                            //其他依靠基础targets
                            targetListSource.value.orEmpty().contains(
                                MsgTarget(
                                    item.uid,
                                    item.conversationType,
                                    item.nick,
                                    item.avatar
                                )
                            )
                        }?.copy(selectable = true, checked = true) ?: item
                } else item
            }.toMutableList()

        AppLogger.log("FriendListViewModel", "set ui data $mappedItems")
        postFriendItems(ArrayList(mappedItems))

        // Set after postFriendItems, so observers of the rows may see them before the matching
        // index.
        _sectionIndex.value = letterIndexMap

        // Replaces the stored friend ids with the ids of the rows just built.
        FriendRelationPreference.markAsFriends(friendIds)
    }

    /** A friend tapped in the plain list: handed on as the one picked target. */
    fun updateConversationOnClick(uid: String, nick: CharSequence, avatar: Uri) {
        targetFlow.value = MsgTarget(uid, ConversationType.PRIVATE, nick, avatar)
    }

    /** Seeds the picker: [alwaysChecked] stay checked and fixed, [checked] start as the picks. */
    fun updateTargets(alwaysChecked: List<MsgTarget>, checked: List<MsgTarget>) {
        currentTargets.clear()
        currentTargets.addAll(alwaysChecked)
        _targetList.value = checked
    }

    /**
     * A check box of a row changed: the friend joins or leaves the picks (at most 9). Returns
     * whether the row shows checked now.
     */
    fun updateItemOnCheckChanged(item: SettingListItem.UserItem, isChecked: Boolean): Boolean {
        val target = item.toMsgTarget()
        val picks = targetListSource.value.orEmpty()
        if (!isChecked) {
            // Removes every pick equal to this row's target.
            _targetList.value = picks.filter { it != target }
            return false
        }
        // An existing pick is left unchanged, so checking the same row twice adds it only once.
        if (picks.contains(target)) return true
        // The cap counts only picks, not fixed targets: with 9 picks, a tenth check returns false
        // and the list stays the same.
        if (picks.size >= 9) return false
        _targetList.value = picks + target
        return true
    }

    fun popFriendListFragment() {
        viewModelScope.launch {
            sendEvent(
                RouterEvent.Back()
            )
        }
    }

    fun setFriendListResult(targets: MsgTargets) {
        viewModelScope.launch {
            sendEvent(TargetsResult(targets = targets))
            // The result event is sent first, and only then is the separate coroutine that sends
            // Back launched.
            popFriendListFragment()

        }
    }

    /**
     * Applies the same precedence as buildFriendItems again. Fixed rows become checked and
     * unselectable, and every other UserItem keeps its checked flag but is made selectable. Rows
     * built before an updateTargets call therefore lose the fixed state of targets that are no
     * longer in currentTargets.
     */
    fun postFriendItems(data: ArrayList<ChatListItem>) {
        val mappedItems = data.map { item ->
            if (item is SettingListItem.UserItem) {
                //优先判断是否是被过滤的targets,他具有最高权限
                val filterUidList = currentTargets.map { it.id }
                item.takeIf { filterUidList.contains(item.uid) }?.copy(
                    checked = true,
                    selectable = false
                ) ?: item.takeIf {
                    //其他依靠基础targets
                    targetListSource.value.orEmpty().contains(
                        MsgTarget(
                            item.uid,
                            item.conversationType,
                            item.nick,
                            item.avatar
                        )
                    )
                }?.copy(selectable = true, checked = item.checked)
                    ?: item.copy(selectable = true, checked = item.checked)
            } else item

        }.toMutableList()

        // The list is copied so observers never share the mutable list built above.
        _friendItems.value = ArrayList(mappedItems)
    }
}
