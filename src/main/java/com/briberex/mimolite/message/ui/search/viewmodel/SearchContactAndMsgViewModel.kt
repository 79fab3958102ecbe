/*
 * Searches the user's groups by a key, publishes the matches through LiveData, and builds titled
 * sections for search result lists. A search runs in viewModelScope. getMyGroups asks the server
 * for the group list and filters it by name. It then merges those groups with the group
 * conversations held in ConversationListRepository's state, and the merged list is posted to
 * searchResults. buildContactSection is a static helper that turns a result list into a title row,
 * a capped preview and an optional trailing item.
 */
package com.briberex.mimolite.message.ui.search.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.message.entity.ContactTitleItem
import com.briberex.mimolite.message.entity.LocalContactListEntity
import com.briberex.mimolite.message.ui.chat.item.BaseConversationListItem
import com.briberex.mimolite.message.ui.chat.repository.ConversationListRepository
import com.briberex.mimolite.sdk.im.constant.ConversationType
import kotlinx.coroutines.launch
import unnamed.GetMyGroupsRequester
import unnamed.ChatListItem

class SearchContactAndMsgViewModel : BaseViewModel() {

    /**
     * Written with postValue from a coroutine, so observers get the list on the main thread; it
     * holds the latest search's result.
     */
    val searchResults = MutableLiveData<List<ChatListItem>>()

    fun searchFriendsOrChatHistory(isShowFriends: Boolean, isShowChats:Boolean, isShowGroups: Boolean, searchKey: String?) {
        // A null or empty key returns before launching anything, so searchResults keeps its
        // previous value.
        if(searchKey.isNullOrEmpty()){
            return
        }
        viewModelScope.launch {
            // A failed group request returns null, and orEmpty turns that into an empty list, so
            // an empty result is still posted.
            val groups = if (isShowGroups) getMyGroups(searchKey).orEmpty() else emptyList()
            // Only entries that are ChatListItem instances reach the posted list.
            searchResults.postValue(groups.filterIsInstance<ChatListItem>())
        }
    }

    /**
     * Collects the groups whose name contains [text], both from the server's group list
     * and from the local group conversations, without duplicate uids.
     * Returns null when the request fails.
     */
    suspend fun getMyGroups(text: String?): List<LocalContactListEntity>? {

        val apiResult = GetMyGroupsRequester().request()
        if (apiResult !is ApiResult.Success) {
            return null
        }
        val localContactList = apiResult.data
        if (!localContactList.isSuccess) {
            return null
        }

        // Flattens each entry's value list, treating a null list as empty. A null text is matched
        // as the empty string, which every name contains, so every group with a non-null name is
        // kept.
        val mySearchEntities = localContactList.data?.flatMap { it.value ?: emptyList() }
            ?.filter {
                it?.name?.contains(text ?: "", ignoreCase = true) == true
            }
            ?.mapNotNull { group ->
                group?.let {
                    // Missing fields become empty strings, so several server groups without a
                    // uniqid all share the uid "".
                    LocalContactListEntity(
                        it.uniqid ?: "",
                        it.avatar ?: "",
                        it.name ?: "",
                        ConversationType.GROUP,
                        text ?: ""
                    )
                }
            } ?: emptyList()

        // Reads only the repository's current state value; conversations not yet present in that
        // state are not searched.
        val conversations =
            ConversationListRepository.getInstance().conversationsState.value
        val imGroupSearchEntities = conversations.orEmpty().mapNotNull { item ->
            when (item) {
                is BaseConversationListItem.ConversationListItem -> {
                    item.conversation2?.let { conversation ->
                        val name = conversation.getName()
                        if (conversation.conversationType == ConversationType.GROUP &&
                            name.contains(text ?: "", ignoreCase = true)
                        ) {
                            LocalContactListEntity(
                                conversation.id,
                                conversation.avatar.toString(),
                                name.toString(),
                                ConversationType.GROUP,
                                text ?: ""
                            )
                        } else {
                            null
                        }
                    }
                }

                else -> null
            }
        }
        // Local conversation entries come first, so when a uid appears in both lists, distinctBy
        // keeps the local name and avatar.
        val allGroupEntries = imGroupSearchEntities + mySearchEntities

        // For example, [A local, B] + [A server, C] gives [A local, B, C].
        return allGroupEntries.distinctBy { it.uid }
    }

    companion object {
        fun buildContactSection(
            titleResId: Int,
            context: Context,
            list: List<ChatListItem>?,
            isShowMoreMode: Boolean,
            data: ChatListItem
        ): ArrayList<ChatListItem> {
            val ret = ArrayList<ChatListItem>()
            // A null or empty list yields an empty section with no title row.
            if (!list.isNullOrEmpty()) {
                ret.add(
                    ContactTitleItem(
                        context.getString(
                            titleResId
                        )
                    )
                )
                val filter = if (isShowMoreMode) {
                    list
                } else {
                    list.take(3)
                }
                ret.addAll(filter)
                // The trailing data item depends on the full list size, so it is added in
                // show-more mode too. For example, five entries in preview mode give a title,
                // three entries and data, six rows in all.
                if (list.size > 3) {
                    ret.add(data)
                }
            }
            return ret
        }
    }
}
