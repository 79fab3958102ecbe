/*
 * Runs a keyword search over friends, the user's groups and stored messages, and publishes the
 * combined list to searchResults. Friends come from a JSON friend list kept in preferences. That
 * list is flattened across its map of lists and matched on nick or remark, ignoring case. Messages
 * come from the local database and are kept only when their display digest contains the keyword.
 * Sections are built in the order contacts, groups, chat history, each with its own show-more
 * flag.
 */
package com.briberex.mimolite.message.ui.search.viewmodel

import androidx.lifecycle.viewModelScope
import com.briberex.mimolite.common.entity.http.response.GetFriendListResponse
import com.briberex.mimolite.common.util.GsonUtils
import com.briberex.mimolite.message.entity.LocalContactListEntity
import com.briberex.mimolite.message.manager.IMManager
import com.briberex.mimolite.sdk.im.api.AbsMessage
import com.briberex.mimolite.sdk.im.constant.ConversationType
import kotlinx.coroutines.launch
import social.cyberflow.zapry.R
import unnamed.BooleanItem
import unnamed.ChatListItem
import unnamed.LocaleUtils
import unnamed.AppContextHolder
import unnamed.Logger2
import unnamed.ToggleItem
import unnamed.LocalContactNickComparator
import unnamed.FriendRelationPreference
import com.briberex.mimolite.message.ui.search.viewmodel.SearchContactAndMsgViewModel.Companion.buildContactSection

fun SearchContactAndMsgViewModel.searchFriendsOrChatHistory(
    keyword: String,
    showMoreFriend: Boolean = false,
    showMoreGroups: Boolean = false,
    showMoreChatHistory: Boolean = false,
) {
    viewModelScope.launch {
        val serviceJson = FriendRelationPreference.getString3("ServiceJson")
        // If parsing gives null, contactEntityMap is null, and that null carries through
        // allFriendList and matchedFriendList into the contact section.
        val contactEntityMap =
            (GsonUtils.fromJson(GetFriendListResponse::class.java, serviceJson) as GetFriendListResponse?)?.data
        val allFriendList = contactEntityMap?.let { map ->
            val tempList = arrayListOf<GetFriendListResponse.Friend>()
            // Each map value is a list of friends, so all of them are merged into one list before
            // matching.
            for (groupList in map.values) {
                tempList.addAll(groupList)
            }
            tempList
        }
        val matchedFriendList = allFriendList?.filter { friend ->
            (friend.nick?.contains(keyword, ignoreCase = true) == true || friend.remark?.contains(
                keyword,
                ignoreCase = true
            ) == true)
        }

        val chatHistory = mutableListOf<AbsMessage>()
        val searchRes = IMManager.instance.api.searchMsgFromDB(keyword, -1, 400)
        // Database hits are filtered again on digestForDisplay; generateSearchResultList later
        // also requires the keyword in the message content, so a message must match both.
        for (it in searchRes.orEmpty()) {
            if (it.digestForDisplay.contains(keyword, ignoreCase = true)) {
                chatHistory.add(it)
            }
        }
        Logger2.log("SearchContactAndMsgViewModel", "搜到的消息：$chatHistory")

        var groupList = getMyGroups(keyword)
        val tempSearchResultItemList = mutableListOf<ChatListItem>()
        val localeContext =
            LocaleUtils.createLocaleContext(AppContextHolder.getApp())

        tempSearchResultItemList.addAll(
            buildContactSection(
                R.string.message_press_share_contact,
                localeContext,
                matchedFriendList?.map { friend ->
                    val nick = friend.nick ?: ""
                    val remark = friend.remark ?: ""

                    // A matching remark is shown alone; a nick match is shown as "remark (nick)"
                    // when a remark exists. Example: remark "Bob", nick "robert", keyword "rob"
                    // gives "Bob (robert)".
                    val highlightName = when {
                        remark.contains(keyword, ignoreCase = true) -> remark
                        nick.contains(keyword, ignoreCase = true) -> {
                            if (remark.isNotEmpty()) "$remark ($nick)" else nick
                        }

                        else -> remark.ifEmpty { nick }
                    }

                    // Every friend entry is built as a PRIVATE conversation and carries the
                    // keyword. The entries are then sorted by LocalContactNickComparator.
                    LocalContactListEntity(
                        friend.getUId(),
                        friend.avatar ?: "",
                        highlightName,
                        ConversationType.PRIVATE,
                        keyword
                    )
                }?.sortedWith(LocalContactNickComparator()),
                showMoreFriend,
                BooleanItem(showMoreFriend)
            )
        )

        // Groups are sorted with the same comparator as the contacts before forming their section.
        tempSearchResultItemList.addAll(
            buildContactSection(
                R.string.message_press_share_group,
                localeContext,
                groupList?.sortedWith(LocalContactNickComparator()),
                showMoreGroups,
                ToggleItem(showMoreGroups)
            )
        )

        // The chat-history section is appended by a separate coroutine on viewModelScope, to the
        // same list object that is assigned to searchResults on the next line.
        viewModelScope.launch {
            generateSearchResultList(
                chatHistory,
                tempSearchResultItemList,
                localeContext,
                showMoreChatHistory,
                keyword
            )
        }
        searchResults.value = tempSearchResultItemList
    }
}
