/*
 * Backs a group member management list: it fetches a group's base info, turns the server's member
 * and manager records into sectioned rows, and publishes them with the group name, owner id,
 * managers and a letter-to-position index through LiveData. Ban changes, role changes and member
 * removal each run as a request in viewModelScope. A successful ban or role change calls
 * loadGroupMembers again, so the shown rows come from a fresh fetch. The one local edit is the
 * failed-ban path, which rewrites the members LiveData and needs a prior load to have published a
 * list. LiveData assignments run on the main thread because viewModelScope uses the main
 * dispatcher.
 */
package com.briberex.mimolite.message.ui.setting.viewmodel

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.common.manager.user.PersonalUserInfoManager
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.common.network.retrofit.impl.GetGroupBaseInfoRequester
import com.briberex.mimolite.message.entity.GroupManagers
import com.briberex.mimolite.message.ui.setting.layout.GroupMemberItem
import com.briberex.mimolite.message.ui.setting.layout.SettingListItem
import com.briberex.mimolite.sdk.im.constant.ConversationType
import kotlinx.coroutines.launch
import social.cyberflow.zapry.R
import unnamed.AppContextHolder
import unnamed.ChatListItem
import unnamed.GroupManageRequester
import unnamed.GroupMemberBanRequester
import unnamed.LetterComparator
import unnamed.LocaleUtils
import unnamed.Logger2
import unnamed.MemberNameComparator
import unnamed.MemberOrderComparator
import unnamed.PinyinConverter
import unnamed.RemoveGroupMembersRequester
import unnamed.SectionKeyComparator
import java.util.Locale
import java.util.TreeMap

/**
 * Holds all state as paired private and public MutableLiveData fields; the public ones are the
 * same instances, so observers see every assignment made here.
 */
class ManagerGroupMemberViewModel : BaseViewModel() {

    companion object {
        /**
         * Returns true when the member is the owner or appears in managerList by user id; a null
         * managerList counts as no managers. loadGroupMembers uses this to keep owner and managers
         * out of the letter sections, since they are shown in the top section.
         */
        fun isManagerOrSelf(member: GroupMemberItem.Member, ownerId: String?, managerList: List<GroupManagers>?): Boolean {
            return member.userId == ownerId || (managerList?.any { it.user_id == member.userId } ?: false)
        }
    }

    // removeGroupMembers
    private val _removeSuccess = MutableLiveData<Boolean>()
    /**
     * Receives true only when the removal request succeeds and the server also reports success; a
     * failed request and a negative server answer both publish false.
     */
    val removeSuccess: MutableLiveData<Boolean> = _removeSuccess

    // letterIndexLive
    private val _letterIndex = MutableLiveData<Map<String, Int>>()
    /**
     * Maps each section letter to the members-list position right after its header, which is the
     * first member row of that letter; the top owner/manager section has no entry.
     */
    val letterIndex: MutableLiveData<Map<String, Int>> = _letterIndex

    // membersLive
    private val _members = MutableLiveData<List<ChatListItem>>()
    /**
     * Rows for the management list: an optional owner/manager section followed by letter sections
     * of the remaining members; also rewritten by the failed-ban path.
     */
    val members: MutableLiveData<List<ChatListItem>> = _members

    // bannedLive
    private val _banned = MutableLiveData<Boolean>()
    /**
     * True after a successful ban request with type "2", false after a successful one with any
     * other type; failures leave it unchanged.
     */
    val banned: MutableLiveData<Boolean> = _banned

    // managersLive
    private val _managers = MutableLiveData<List<GroupManagers>>()
    /**
     * Copies of the managers from the last successful load, in server order.
     */
    val managers: MutableLiveData<List<GroupManagers>> = _managers

    // ownerUid
    private val _ownerUid = MutableLiveData<String>()
    /**
     * Filled from the response's userInfo user id, not from the top-level user_id that
     * loadGroupMembers treats as the owner when building rows; null becomes an empty string.
     */
    val ownerUid: MutableLiveData<String> = _ownerUid

    /**
     * loadGroupMembers passes each member's first character through this converter to choose the
     * section letter.
     */
    val pinyinConverter: PinyinConverter = PinyinConverter


    //region ---- State ----
    // 群组名称
    private val _groupName = MutableLiveData<String>()
    /**
     * Set from the group name of the last successful load; it may receive null if the response
     * carries none.
     */
    val groupName: MutableLiveData<String> = _groupName
    //endregion

    fun banOrSecureGroupMember(groupId: String, mapId: String, type: String?, oUid: String) {
        // Sends the ban state change; on success it publishes banned, shows a toast and starts a
        // reload, which runs as its own coroutine, so this one finishes before the new list
        // arrives.
        viewModelScope.launch {
            // The requester's mapId receives groupId; the method's mapId parameter is only passed
            // to loadGroupMembers for the reload.
            val requester = GroupMemberBanRequester(
                mapId = groupId,
                state = type,
                oUid = oUid
            )
            val response = requester.request()
            if(response is ApiResult.Success){
                if(type=="1") Logger2.info("ManagerGroupMemberViewModel", "设置了禁言 此时应该显示解除禁言")
                else Logger2.info("ManagerGroupMemberViewModel", "取消了禁言 此时应该显示永久禁言")
                Logger2.info("ManagerGroupMemberViewModel", "banGroupMember success")
                // Example: type "2" publishes true; type "1" or null publishes false.
                _banned.value = type == "2"
                showToast(getString2(R.string.settings_set_successful))
                loadGroupMembers(mapId)
            }else{
                // The server message is shown before the list is republished.
                showToast(response.message())
                val oldList = members.value
                val targetUserId = oUid
                // On failure, only the row whose uid matches oUid is rebuilt with its existing
                // status; every other row is left as it was. Nothing is published if members was
                // never loaded.
                _members.value = oldList?.map { item ->
                    if (item is SettingListItem.OperateGroupMemberItem && item.uid == targetUserId) {
                        SettingListItem.OperateGroupMemberItem(
                            item.firstLetter,
                            item.uid,
                            item.nick,
                            item.avatar,
                            item.isOwner,
                            item.isAdmin,
                            item.managers,
                            item.remark ?: ""   // 保证不会传 null
                        )
                    } else {
                        item
                    }
                } ?: return@launch
            }
        }
    }

    /**
     * Fetches group base info and, only for a success with non-null data, publishes owner id,
     * group name, managers and the management rows and letter index; otherwise nothing is
     * published and earlier values stay. Each call launches a new coroutine, so overlapping calls
     * may finish in any order and the last assignment wins.
     */
    fun loadGroupMembers(mapId: String) {
        viewModelScope.launch {
            GetGroupBaseInfoRequester(mapId).request().let {
                Logger2.debug("GroupChatAC","准备请求GroupMembers")
                if (it is ApiResult.Success) {
                    val data = it.data?.data
                    if (data != null) {
                        _ownerUid.value = data.userInfo?.user_id ?: ""
                        // 服务器返回的管理员或群主成员数据
                        val rawManagers = data.managers
                        val rawMembers = data.members
                        // Rebuilds each manager with only user id, nick and avatar; a null server
                        // list gives an empty list, so the later any and forEach calls need no
                        // null checks.
                        val managers = ArrayList<GroupManagers>().apply {
                            rawManagers?.forEach {
                                add(GroupManagers(it.user_id, it.nick, it.avatar))
                            }
                        }
                        // Row building takes the owner from the top-level user_id; a missing value
                        // becomes "".
                        val ownerId = data.user_id ?: ""
                        _groupName.value = data.name
                        _managers.value = managers
                        val members = rawMembers?.map {
// GroupBaseInfoResponse.Members -> GroupMemberItem.Member 做映射
                            Logger2.info("ManagerGroupMemberViewModel", "群成员"+it.nick+"的备注："+it.remarks)
                            // Display name priority: a non-empty remark wins, then a non-empty
                            // group nickname, then the account nick. Example: remarks null, gnick
                            // "Boss", nick "Lee" gives "Boss".
                            val remarkName = when {
                                !it.remarks.isNullOrEmpty() -> it.remarks ?: ""
                                !it.gnick.isNullOrEmpty()   -> it.gnick ?: ""   // 群昵称
                                else                        -> it.nick ?: ""
                            }
                            GroupMemberItem.Member(
                                userId   = it.user_id ?: "",
                                nick     = remarkName, // 展示用户备注名
                                avatar   = it.avatar ?: "",
                                status   = it.status ?: "",
                                groupName = data.name ?: ""
                            )
                        } ?: emptyList()
                        // Section key: the converted first character is cut to its first character
                        // and uppercased, and it is kept only if it is a single A–Z letter;
                        // otherwise the key is "#". Example: a conversion "zhang" gives "Z"; one
                        // starting with a digit gives "#". For an empty nick firstOrNull() is
                        // null, and its string form "null" is converted instead.
                        val groupedMembers =
                            members.groupBy { member ->
                                member.nick.firstOrNull().toString()
                                    .let { pinyinConverter.toPinyin(it) }
                                    .substring(0, 1).uppercase(Locale.CHINESE)
                                    .takeIf { it.matches(Regex("[A-Z]")) } ?: "#"
                            }.mapValues { (_, members) ->
                                members.toMutableList()
                            }
                        val localizedContext = LocaleUtils.createLocaleContext(AppContextHolder.getApp())

                        // Used both as the top section's header text and as its key in
                        // processedHeaders.
                        val localizedText = localizedContext.getString(R.string.remove_group_owner_admin)
                        val groupMemberList = mutableListOf<SettingListItem.OperateGroupMemberItem>()
                        val finalList = mutableListOf<ChatListItem>()
                        // The current user's id, compared with ownerId and the manager ids to
                        // decide which rows can be managed.
                        val cId = PersonalUserInfoManager.getInstance().userInfo.value.userId
                        // processedHeaders keeps each section header to a single entry;
                        // headerPositions collects the indices published as letterIndex.
                        val processedHeaders = mutableSetOf<String>()
                        val headerPositions = mutableMapOf<String, Int>()

                        // 第一次遍历：处理群主和管理员
                        val isCurrentUserOwner = ownerId == cId

                        // 添加群主
                        members?.forEach { member ->
                            if (member.userId == ownerId) {
                                // Owner row: only for the member whose id equals ownerId, built
                                // with isAdmin true, isOwner false, and no manager or remark.
                                val avatarUri = Uri.parse(member.avatar)
                                groupMemberList.add(
                                    SettingListItem.OperateGroupMemberItem(
                                        uid = member.userId,
                                        nick = member.nick,
                                        avatar = avatarUri,
                                        isOwner = false,
                                        isAdmin = true,
                                        managers = null,
                                        remark = null
                                    )
                                )
                            }
                        }

                        // 添加管理员
                        managers.forEach { manager ->
                            val memberNick = members?.find { member ->
                                member.userId == manager.user_id
                            }
                            // Managers not found among the members get no row. Found ones carry
                            // their manager record, their status as remark, and isOwner set to
                            // whether the current user is the owner.
                            memberNick?.let { member ->
                                val avatarUri = Uri.parse(member.avatar)
                                groupMemberList.add(
                                    SettingListItem.OperateGroupMemberItem(
                                        uid = member.userId,
                                        nick = member.nick,
                                        avatar = avatarUri,
                                        isOwner = isCurrentUserOwner,
                                        isAdmin = false,
                                        managers = manager,
                                        remark = member.status
                                    )
                                )
                            }
                        }

                        // The top section and its header appear only when at least one owner or
                        // manager row was built; that header gets no headerPositions entry.
                        if (groupMemberList.isNotEmpty()) {
                            finalList.add(SettingListItem.LetterHeaderItem(localizedText))
                            finalList.addAll(groupMemberList)
                            processedHeaders.add(localizedText)
                        }

                        // Sections are ordered by SectionKeyComparator here, and members within a
                        // section by MemberNameComparator. sortedWith returns copies, so the
                        // grouped lists keep their own order at this point.
                        val sortedKeys = groupedMembers.keys.sortedWith(SectionKeyComparator<String>())
                        for (letter in sortedKeys) {
                            val memberList = groupedMembers[letter]
                            if (memberList != null) {

                                // 对每个分组内的成员进行排序
                                val sortedMemberList = memberList.sortedWith(MemberNameComparator())

                                // 添加普通成员
                                sortedMemberList.forEach { member ->
                                    val isOwnerOrAdmin = isManagerOrSelf(member, ownerId, managers)
                                    // 当前用户是群主或管理员时，可管理除自己以外的成员
                                    val iAmOwnerAMember = (cId ?: "") == ownerId
                                    // Both checks depend only on cId, ownerId and managers, so
                                    // every member gets the same result; a null cId is compared as
                                    // "".
                                    val iAmAdmin = managers.any { it.user_id == (cId ?: "") }

                                    // Owner and managers are skipped here, so a letter whose
                                    // members are all owner or managers gets no header at all.
                                    if (!isOwnerOrAdmin) {
                                        if (!processedHeaders.contains(letter)) {
                                            finalList.add(
                                                SettingListItem.LetterHeaderItem(
                                                    letter
                                                )
                                            )
                                            processedHeaders.add(letter)
                                            // Recorded after the header is added, so the value is
                                            // the index of the first member row. Example: a top
                                            // section of a header plus two rows fills indices 0–2,
                                            // the "A" header lands at 3, and letterIndex["A"]
                                            // becomes 4.
                                            headerPositions[letter] = finalList.size
                                        }
                                        val avatarUri = Uri.parse(member.avatar)
                                        val state = iAmOwnerAMember || iAmAdmin;
                                        // A regular row can be managed when the current user is
                                        // the owner or a manager and the row is not the current
                                        // user; the result is stored in the row's isOwner field.
                                        val isManageEnable = state && member.userId != cId;
                                        finalList.add(
                                            SettingListItem.OperateGroupMemberItem(
                                                uid = member.userId,
                                                nick = member.nick,
                                                avatar = avatarUri,
                                                isOwner = isManageEnable,
                                                isAdmin = false,
                                                managers = null,
                                                remark = member.status
                                            )
                                        )
                                    }
                                }
                            }

                        }

                        // This is the list that the failed-ban path in banOrSecureGroupMember
                        // later reads and rewrites.
                        _members.value = finalList

                        // 对每个分组内的成员排序
                        groupedMembers.values.forEach { memberList ->
                            if (memberList.size > 1) {
                                memberList.sortWith(MemberOrderComparator())
                            }
                        }
                        // The TreeMap orders section keys with LetterComparator for the grouped
                        // list. The management list uses SectionKeyComparator for the same keys,
                        // so the two lists may order sections differently.
                        val sortedGroupedMembers = TreeMap<String, MutableList<GroupMemberItem.Member>>(
                            LetterComparator()
                        )
                        sortedGroupedMembers.putAll(groupedMembers)

                        val memberList = mutableListOf<ChatListItem>()
                        val letterPositionMap = mutableMapOf<String, Int>()
                        sortedGroupedMembers.forEach { (letter, originalMemberList) ->
                            if (!letter.isNullOrEmpty() && !originalMemberList.isNullOrEmpty()) {
                                // 添加字母标题
                                memberList.add(SettingListItem.LetterHeaderItem(letter))
                                letterPositionMap[letter] = memberList.size

                                // 添加该字母下的所有成员
                                val members = originalMemberList.map { member ->
                                    val avatarUri = Uri.parse(member.avatar)
                                    SettingListItem.UserItem(
                                        firstLetter = letter,
                                        uid = member.userId,
                                        nick = member.nick,
                                        avatar = avatarUri,
                                        conversationType = ConversationType.GROUP
                                    )
                                }
                                memberList.addAll(members)
                            }
                        }
                        // 发送字母索引映射，存储每个字母对应的列表位置
                        _letterIndex.value = headerPositions
                    }
                }
            }
        }
    }

    // 移除群成员的方法
    fun removeGroupMembers(yxGroupId: String, userIds: List<String>?) {
        // Sends one removal request for all ids; a null list is sent as empty.
        viewModelScope.launch {
            val requester = RemoveGroupMembersRequester(
                yxGroupId = yxGroupId,
                users = userIds.orEmpty()
            )
            val response = requester.request()
            _removeSuccess.value = if (response is ApiResult.Success) response.data.isSuccess else false
        }
    }

    /**
     * Adds or removes a manager role for userId in groupId according to type, with null sent as
     * "", then reloads mapId on success.
     */
    fun removeOrSetManagerRole(type: String?, groupId: String, mapId: String, userId: String) {
        // loadGroupMembers launches its own coroutine, so the reload is not awaited inside the
        // runLoading block.
        viewModelScope.launch {
            // Only a successful role change triggers a reload of the member list. Failures show
            // the server message.
            runLoading {
                //userId为操作的管理员成员uid
                val requester = GroupManageRequester(
                    operateType = type.orEmpty(),
                    groupId = groupId,
                    userId = userId
                )
                // Any non-success result, whatever its kind, takes the else branch.
                when(val response = requester.request()){
                    is ApiResult.Success -> {
                        Logger2.info("ManagerGroupMemberViewModel", "removeOrSetManagerRole group member role success ")
                        //刷新成员数据列表
                        loadGroupMembers(mapId)
                    }
                    else -> {
                        showToast(response.message())
                    }
                }
            }
        }
    }

}
