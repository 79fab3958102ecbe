/*
 * Backs a screen for picking chat targets: it builds a list of recent conversations or of keyword
 * search results, marks each user row as checked or locked, and tracks the chosen targets. Both
 * list builders end in updateItems, which merges the rows with the current selection and
 * preselected ids and publishes them to itemsState. Check changes pass through onItemCheckChanged
 * and updateSelectedState into selectedState. mviStateFlow combines loading, selection and items
 * into one SelectAChatState. Set privateOnly and preselected before updateRecentChats or search,
 * because they are read while the list is built.
 */
package com.briberex.mimolite.message.ui.contact.viewmodel

import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.viewModelScope
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.message.entity.MsgTarget
import com.briberex.mimolite.message.entity.MsgTargets
import com.briberex.mimolite.message.ext.userManager
import com.briberex.mimolite.message.manager.IMManager
import com.briberex.mimolite.message.ui.setting.layout.SettingListItem
import com.briberex.mimolite.message.ui.setting.layout.SettingListItem.ChatTypeTitleItem
import com.briberex.mimolite.message.ui.setting.layout.SettingListItem.ExpandToShowMoreItem
import com.briberex.mimolite.message.ui.setting.layout.SettingListItem.PlaceholderItem
import com.briberex.mimolite.message.ui.setting.layout.SettingListItem.SimpleClickableTextItem
import com.briberex.mimolite.message.ui.setting.layout.SettingListItem.UserItem
import com.briberex.mimolite.message.ui.setting.layout.SimpleClickableTextType
import com.briberex.mimolite.sdk.im.api.AbsUser
import com.briberex.mimolite.sdk.im.constant.ConversationType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import social.cyberflow.zapry.R
import unnamed.AppLogger
import unnamed.BackToHomePageWithOpenFriendList
import unnamed.BackToHomePageWithOpenGroupList
import unnamed.BackToHomePageWithOpenTribeList
import unnamed.ChatIdType
import unnamed.ChatListItem
import unnamed.ManagerHolder
import unnamed.LocaleUtils
import unnamed.MessageTargetsHolder
import unnamed.RecentConversationComparator
import unnamed.ResourceUtils
import unnamed.RouterEvent
import unnamed.SearchResult
import unnamed.SelectAChatState
import unnamed.AppContextHolder

class SelectAChatViewModel : BaseViewModel() {

    // 从外部传入的数据
    var privateOnly: Boolean = false
    /**
     * Rows whose uid matches one of these targets are shown checked and locked by updateItems.
     * They are matched by id only and are never added to selectedState, so they do not count
     * toward the nine-target limit in onItemCheckChanged.
     */
    val preselected = arrayListOf<MsgTarget>()

    // --- 内部状态流 ---
    val isLoading2 = MutableStateFlow(false)
    /**
     * Read-only view of the loading flag that feeds mviStateFlow.
     */
    val isLoadingFlow: StateFlow<Boolean> = isLoading2.asStateFlow()

    private val imApi = IMManager.instance.api

    private val selectedState: MutableStateFlow<List<MsgTarget>> = MutableStateFlow(listOf())
    val selected: StateFlow<List<MsgTarget>> = selectedState.asStateFlow()

    /**
     * The value is replaced whole in updateItems rather than mutated in place, because a StateFlow
     * only emits when its value is reassigned to a non-equal object.
     */
    private val itemsState = MutableStateFlow(mutableListOf<ChatListItem>())
    val items: StateFlow<List<ChatListItem>> = itemsState.asStateFlow()

    /**
     * combine waits for a first value from each input, and all three are StateFlows, so a state is
     * emitted right away. Any later change re-emits a fresh SelectAChatState.
     */
    val mviStateFlow: Flow<SelectAChatState> = combine(
        isLoadingFlow,
        selected,
        items
    ) { loading, selectedTargets, itemList ->
        SelectAChatState(loading, selectedTargets, itemList)
    }

    /**
     * Holds the last merged search output. rebuildSearchList renders from this field alone, so the
     * list can be rebuilt without searching again.
     */
    var searchResult: SearchResult = SearchResult(emptyList(), emptyList(), false, false)

    /**
     * search cancels this job before starting a new one, so an older search stops at its next
     * suspension point instead of overwriting newer results.
     */
    private var searchJob: Job? = null

    fun updateRecentChats() {
        // With privateOnly set, only PRIVATE conversations pass the filter. Sorting happens before
        // mapping, so the rows keep the comparator's order even when some entries are dropped.
        val recentChats = imApi.getConversationList()
            .asSequence()
            .filter { privateOnly.not() || it.conversationType == ConversationType.PRIVATE }
            .sortedWith(RecentConversationComparator())
            .mapNotNull { info ->
                val conversationType = info.conversationType ?: return@mapNotNull null
                val uid = info.id
                (when (ChatIdType.of(uid)) {
                    ChatIdType.GROUP -> {
                        UserItem(
                            uid = uid,
                            nick = info.getName(),
                            avatar = info.avatar ?: Uri.EMPTY,
                            conversationType = conversationType
                        )
                    }

                    ChatIdType.USER -> {
                        // User rows need cached user info for the nickname and avatar. Without it,
                        // the conversation is left out of the list.
                        val userInfo = userManager.getUserInfo(uid) ?: return@mapNotNull null
                        UserItem(
                            uid = uid,
                            nick = userInfo.nicknameWithRemark,
                            avatar = Uri.parse(userInfo.avatar),
                            conversationType = conversationType
                        )
                    }

                    else -> null
                }).also {
                    // Only the else branch reaches here as null. A USER with no info has already
                    // returned from mapNotNull, so it is not logged.
                    if (it == null) {
                        AppLogger.debug(TAG, "$conversationType $uid is invalid")
                    }
                }

            }.toMutableList()

        // A locale-aware context is used so the shortcut labels follow the app's chosen language.
        val context = LocaleUtils.createLocaleContext(AppContextHolder.getApp())
        val items = mutableListOf<SettingListItem>().apply {
            // In full mode three shortcut rows come first (tribes, friends, groups). In
            // privateOnly mode only the friends shortcut is shown. Then come a placeholder row and
            // the recent chats.
            if (!privateOnly) {
                AppLogger.info(TAG, "显示转发到我的部落")
                add(
                    SimpleClickableTextItem(
                        context.getString(R.string.common_my_tribe),
                        SimpleClickableTextType.MY_TRIBES
                    )
                )
                add(
                    SimpleClickableTextItem(
                        context.getString(R.string.common_my_friend),
                        SimpleClickableTextType.MY_FRIENDS
                    )
                )
                add(
                    SimpleClickableTextItem(
                        context.getString(R.string.address_book_my_group),
                        SimpleClickableTextType.MY_GROUPS
                    )
                )
            } else {
                add(
                    SimpleClickableTextItem(
                        context.getString(R.string.common_my_friend),
                        SimpleClickableTextType.MY_FRIENDS
                    )
                )
            }
            add(PlaceholderItem)
            addAll(recentChats) // 直接添加整个列表
        }
        // The list goes through updateItems so that every UserItem gets its checked and selectable
        // flags.
        updateItems(items)
    }

    /**
     * The shortcut taps do not select anything here. Each one sends an event that returns to the
     * home page with the matching list open.
     */
    fun performClickMyFriends() {
        viewModelScope.launch {
            sendEvent(BackToHomePageWithOpenFriendList())
        }
    }

    fun performClickMyTribeList() {
        viewModelScope.launch {
            sendEvent(BackToHomePageWithOpenTribeList())
        }
    }

    fun popFragment() {
        viewModelScope.launch {
            sendEvent(RouterEvent.Back())
        }
    }

    /**
     * Runs three lookups in parallel, merges them on Dispatchers.Default into searchResult, and
     * then rebuilds the visible list.
     */
    fun search(keyword: String) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            /** 将一个AbsUser集合转换为UserItem集合 */
            fun users2Targets(users: Collection<AbsUser>, keyword: String): List<UserItem> {
                // The display text shows what matched. If nicknameWithRemark contains the keyword
                // it is used alone; otherwise the matching nickname or remark is appended in
                // parentheses. Example: nicknameWithRemark "Boss", nick "Alice", keyword "li"
                // gives "Boss(Alice)", with a blue span over indices 6 to 8.
                return users.map {
                    val nick = it.nickname
                    val remark = userManager.getRemark2(null, it.userId)

                    val spannableString =
                        if (it.nicknameWithRemark.contains(keyword)) {
                            SpannableStringBuilder(it.nicknameWithRemark)
                        } else {
                            val result = if (nick.contains(keyword)) {
                                it.nicknameWithRemark + "($nick)"
                            } else if (remark.contains(keyword)) {
                                it.nicknameWithRemark + "($remark)"
                            } else {
                                it.nicknameWithRemark
                            }
                            SpannableStringBuilder(result)
                        }

                    // Only the first occurrence of the keyword in the final text is highlighted.
                    spannableString.toString().indexOf(keyword).let { found ->
                        if (found != -1) {
                            val blue = ResourceUtils.getColor(R.color.blue_4th)
                            spannableString.setSpan(
                                ForegroundColorSpan(blue),
                                found, found + keyword.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                    // Every row built from a user is tagged PRIVATE, whichever lookup produced it.
                    UserItem(
                        uid = it.userId,
                        nick = spannableString,
                        avatar = Uri.parse(it.avatar),
                        conversationType = ConversationType.PRIVATE
                    )
                }
            }

            AppLogger.debug(tag, "search $keyword")
            // The three async blocks are children of the search job and are awaited together. If
            // any one of them throws, the whole search fails. The results keep the order in which
            // the blocks are written.
            val results = awaitAll(
                async {
                    //根据备注搜索联系人
                    val remarks = userManager.remarkApi.getAll()
                        .run {
                            mutableListOf<String>().apply {
                                // remarkList and userIdList are read as parallel lists: the index
                                // pairs each matching remark with its user id. All matching users
                                // are then fetched in a single getUsers call.
                                remarkList.forEachIndexed { index: Int, s ->
                                    if (s.contains(keyword)) {
                                        add(userIdList[index])
                                    }
                                }
                            }
                        }
                        .let { uids ->
                            userManager.getUsers(uids, false)
                        }.let { users -> users2Targets(users, keyword) }
                    remarks
                },
                async {
                    //根据用户名搜索联系人
                    val remarks = users2Targets(userManager.searchUsers(keyword), keyword)
                    remarks
                },
                async {
                    //根据群名搜索群聊
                    ManagerHolder.groupManager.searchKeyword(keyword).map { group ->
                        val name = group.name
                        val spannableString = SpannableStringBuilder(name)
                        name.indexOf(keyword).let { found ->
                            if (found != -1) {
                                val blue = ResourceUtils.getColor(R.color.blue_4th)
                                spannableString.setSpan(
                                    ForegroundColorSpan(blue),
                                    found, found + keyword.length,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                        }

                        UserItem(
                            uid = group.id,
                            nick = spannableString,
                            avatar = Uri.parse(group.avatar),
                            conversationType = ConversationType.GROUP
                        )
                    }
                }
            )
            // Indices 0, 1 and 2 depend on the order of the async blocks above. Reordering those
            // blocks would swap the sections.
            val remark = results[0]
            val user = results[1]
            val group = results[2]
            AppLogger.debug(tag, "remark=$remark")
            AppLogger.debug(tag, "user=$user")
            AppLogger.debug(tag, "group=$group")
            //合并备注和用户搜索结果
            withContext(Dispatchers.Default) {
                // Remark results come first, so a user found both by remark and by name keeps the
                // remark-built row after distinctBy. Rows are sorted by the plain text of nick,
                // which ignores the highlight spans.
                val privateItems = (remark.asSequence() + user)
                    .distinctBy { it.uid }
                    .sortedBy { it.nick.toString() }
                    .toList()
                val groupItems = group.asSequence()
                    .distinctBy { it.uid }
                    .sortedBy { it.nick.toString() }
                    .toList()
                // Both expand flags are reset to false, so each new search starts collapsed.
                searchResult = SearchResult(privateItems, groupItems, false, false)
            }

            // This runs after withContext returns, back on the coroutine's original dispatcher.
            rebuildSearchList()
        }
    }

    /**
     * Each non-empty section gets a title row. A section with more than three rows shows either
     * its first three or all of them, followed by an expand row that carries the current flag.
     * Example: five private matches, collapsed, give a title, three rows and one expand row. Three
     * or fewer rows get no expand row.
     */
    fun rebuildSearchList() {
        val result = searchResult
        val list = mutableListOf<ChatListItem>()

        if (result.privateItems.isNotEmpty()) {
            list.add(
                ChatTypeTitleItem(
                    getString2(
                        R.string.message_press_share_contact
                    )
                )
            )

            val privateItems = result.privateItems

            if (privateItems.size > 3) {
                val expandPrivate = result.expandPrivate
                if (expandPrivate.not()) {
                    list += privateItems.take(3)
                } else {
                    list += privateItems
                }
                list += ExpandToShowMoreItem(ConversationType.PRIVATE, expandPrivate)
            } else {
                list += privateItems
            }
        }
        // The group section follows the same collapse rule as the private section, using its own
        // expandGroup flag.
        val groupItems = result.groupItems
        if (groupItems.isNotEmpty()) {
            list.add(ChatTypeTitleItem(getString2(R.string.address_book_my_group)))
            if (groupItems.size > 3) {
                val expandGroup = result.expandGroup
                if (expandGroup.not()) {
                    list += groupItems.take(3)
                } else {
                    list += groupItems
                }
                list += ExpandToShowMoreItem(ConversationType.GROUP, expandGroup)
            } else {
                list += groupItems
            }
        }
        AppLogger.debug(tag, "search=$list")
        // updateItems applies the check state before the list is published.
        updateItems(list)
    }

    fun selectMyGroups() {
        viewModelScope.launch {
            sendEvent(BackToHomePageWithOpenGroupList())
        }
    }

    /**
     * 设置最终选择结果。
     * @param result 包含最终所有选择的对象列表。
     */
    fun setResult(result: List<MsgTarget>) {
        // The targets event is sent before popFragment launches the Back event, so the receiver
        // gets the selection before the screen pops.
        viewModelScope.launch {
            sendEvent(MessageTargetsHolder(MsgTargets(result)))
            popFragment()
        }
    }

    /**
     * 用新的列表替换当前的选择状态。
     * @param description 日志说明。
     * @param items 新的选择列表。
     */
    fun updateSelectedState(description: String, items: List<MsgTarget>) {
        AppLogger.info(TAG, "$description setSelected ${items.size} $items")
        // Copying keeps later changes to the caller's list out of the state. StateFlow skips a
        // value equal to the current one, so an unchanged selection emits nothing.
        selectedState.value = items.toList()
    }

    /**
     * 当一个项目的复选框被点击时调用，用于更新选择状态。
     * @param user 被点击的项目。
     * @param isChecked 新的选中状态
     * @return 返回 true 表示UI应更新复选框为选中状态，返回 false 表示不应更新（例如取消选中或达到上限）。
     */
    fun onItemCheckChanged(user: UserItem, isChecked: Boolean): Boolean {
        val id = user.uid
        AppLogger.info(TAG, "updateItemOnCheckChanged $id $isChecked")
        val avatar = user.avatar
        val conversationType = user.conversationType
        val nickname = user.nick

        // nick may carry a search highlight span, and it is stored in the target as is.
        val target = MsgTarget(id, conversationType, nickname, avatar)
        var newSelectionList = selected.value
        var checked = true
        // Checking an id that is already selected leaves the list as it is and returns true.
        // Checking a new id is refused once the list would exceed nine; for example, with nine
        // selected the tenth gives size 10, so nothing is added and the call returns false.
        // Unchecking removes every entry with that id and returns false.
        if (isChecked) {
            //已经在列表中不再添加
            if (newSelectionList.any { it.id == target.id }) {
                newSelectionList = newSelectionList.toMutableList()
            } else {
                val appendedList = newSelectionList + target
                //判断一下上限
                if (appendedList.size <= 9) {
                    newSelectionList = appendedList
                } else {
                    // 达到上限，不加入
                    checked = false
                }
            }
        } else {
            newSelectionList = newSelectionList.filter { it.id != id }
            checked = false
        }
        updateSelectedState("check changed", newSelectionList.toMutableList())
        return checked
    }

    /**
     * 更新用于展示的列表数据，并合并选择状态。
     * @param items 原始的数据列表。
     */
    fun updateItems(items: List<ChatListItem>) {
        // The selection is read once, here. Rows built earlier are not re-marked when the
        // selection later changes unless updateItems is called again.
        val oldSelectedList = selected.value
        val selectedIds = oldSelectedList.map { it.id } // 提高可读性

        val newItems = items.map { item ->
            if (item is UserItem) {
                val uid = item.uid
                // A preselected id wins over the current selection, so such a row stays locked
                // even if it is also in selectedState.
                if (preselected.any { it.id == uid }) {
                    //已选并不可选
                    item.copy(
                        checked = true,
                        selectable = false
                    )
                } else if (selectedIds.contains(uid)) {
                    //已选且可选
                    item.copy(
                        checked = true,
                        selectable = true
                    )
                } else {
                    //未选且可选
                    item.copy(
                        checked = false,
                        selectable = true
                    )
                }
            } else {
                item
            }
        }
        // The list is always republished through itemsState, replacing the previous rows.
        itemsState.value = newItems.toMutableList().toMutableList()
    }

    companion object {
        private const val TAG = "SelectAChatViewModel"
    }
}
