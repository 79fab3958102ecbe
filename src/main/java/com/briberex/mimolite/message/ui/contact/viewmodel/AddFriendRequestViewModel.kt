/*
 * Holds the friend-request list for its screen and edits single rows after server calls. fetchData
 * loads one page, maps each entry into a SelectedItem and replaces the list state. addFriend and
 * handleFriendRequest rebuild that list, swapping in a new SelectedItem only for the row whose
 * ouid matches. All writes go through updateList, so observers of listData see each new list, and
 * a failed response leaves the current list untouched.
 */
package com.briberex.mimolite.message.ui.contact.viewmodel

import androidx.lifecycle.viewModelScope
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.message.ui.setting.repository.PrivateSettingRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import social.cyberflow.zapry.R
import unnamed.AddFriendRequestRequester
import unnamed.ChatListItem
import unnamed.Logger2
import unnamed.SelectedItem

class AddFriendRequestViewModel : BaseViewModel() {

    /**
     * Null until the first successful fetch, which tells an unloaded screen apart from one with no
     * requests.
     */
    private val listState = MutableStateFlow<List<ChatListItem>?>(null)
    val listData = listState.asStateFlow()

    /**
     * Always 1; fetchData never advances it.
     */
    val page = 1
    private fun updateList(data: List<ChatListItem>) {
        Logger2.info(tag, "setListData $data")
        listState.value = data
    }

    val settingRepository = PrivateSettingRepository()

    fun fetchData() {
        this.viewModelScope.launch {
            setLoading(true)
            // The screen loads no further pages, so the one page requested is large enough for the
            // whole list.
            val request =
                AddFriendRequestRequester(pageSize = 1000, page = page)
            val resultAsFlow =
                request.request()
            // Loading is cleared before the result is checked, so the loading state also ends on
            // failures.
            setLoading(false)

            if (resultAsFlow is ApiResult.Success) {
                val value = resultAsFlow.value
                // The API result and the response body must both report success, and data must be
                // non-null, before the list is replaced.
                if (value?.isSuccess == true) {
                    val data = value.data
                    if (data != null) {
                        val pages = data.pages
                        val baseFriendRequestData = data.list.orEmpty()
                        val mutableList = mutableListOf<ChatListItem>()
                        baseFriendRequestData.forEach {
                            // mutual is true only for the exact string "1"; the nullable text
                            // fields fall back to empty strings.
                            mutableList.add(
                                SelectedItem(
                                    ouid = it.ouid.orEmpty(),
                                    nick = it.nick.orEmpty(),
                                    avatar = it.avatar.orEmpty(),
                                    mutual = it.mutual.equals("1", false),
                                    verifyMsg = it.verifyMsg.orEmpty(),
                                    status = it.status.orEmpty(),
                                    source = it.source
                                )
                            )
                        }
                        updateList(mutableList)
                    }
                }
            }
        }
    }

    /**
     * With add true the matching row becomes mutual, and with false it stops being mutual. A toast
     * reports the outcome either way, and on failure the list stays as it was.
     */
    fun addFriend(userId: String, add: Boolean) {
        viewModelScope.launch {
            setLoading(true)
            val addFriend = settingRepository.addOrRemoveFriend(userId, add)
            setLoading(false)
            showToast(getString2(if (addFriend) R.string.common_success else R.string.common_failed))
            if (addFriend) {
                // The list is read after the request returns, so rows replaced in the meantime are
                // kept.
                val chatListItemList = listData.value.orEmpty()
                val newList = chatListItemList.map {
                    if (it is SelectedItem) {
                        if (it.ouid == userId) {
                            SelectedItem(
                                ouid = it.ouid,
                                nick = it.nick,
                                avatar = it.avatar,
                                mutual = add,
                                verifyMsg = it.verifyMsg,
                                status = it.status,
                                source = it.source
                            )
                        } else {
                            it
                        }
                    } else {
                        it
                    }
                }
                updateList(newList)
            }
        }
    }
    /**
     * Accepts a request by sending the ouid with type "1"; on success the row is marked mutual
     * with acceptedStatus. Unlike addFriend, it shows no loading state or toast.
     */
    fun handleFriendRequest(userId: String) {
        viewModelScope.launch {
            val map = mutableMapOf<String,String>()
            map["ouid"] =userId
            map["type"] = "1"
            val response = settingRepository.api.handleFriendRequest(map)
            if (response.isSuccess){
                val chatListItemList = listData.value.orEmpty()
                val newList = chatListItemList.map {
                    if (it is SelectedItem) {
                        if (it.ouid == userId) {
                            SelectedItem(
                                ouid = it.ouid,
                                nick = it.nick,
                                avatar = it.avatar,
                                mutual = true,
                                verifyMsg = it.verifyMsg,
                                status = acceptedStatus,
                                source = it.source
                            )
                        } else {
                            it
                        }
                    } else {
                        it
                    }
                }
                updateList(newList)
            }


        }
    }

    /**
     * Initialized during construction, so it is set before any coroutine above reads it.
     */
    val acceptedStatus = "1"
}
