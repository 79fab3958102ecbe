/*
 * Backs a group picker. getMyGroups fetches the user's groups keyed by letter, flattens them into
 * a header row followed by its group rows, and publishes the result through groupItems. The
 * selection lives in selectedTargets: setChecked rebuilds it and reapplies check marks to the rows
 * already shown, through applySelectMode. Call setPresetTargets before getMyGroups or setChecked,
 * or those groups won't show as locked.
 */
package com.briberex.mimolite.message.ui.contact.viewmodel

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.common.entity.http.response.GetMyGroupsResponse
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.message.entity.MsgTarget
import com.briberex.mimolite.message.ui.setting.layout.SettingListItem
import com.briberex.mimolite.sdk.im.constant.ConversationType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import unnamed.GetMyGroupsRequester
import unnamed.ChatListItem as ItemData

class MyGroupsViewModel : BaseViewModel() {

    private val _groupItems = MutableStateFlow(mutableListOf<ItemData>())
    val groupItems = _groupItems.asStateFlow()

    private val _indexMap = MutableLiveData<Map<String, Int>>()
    val indexMap get() = _indexMap

    private val _selectedTargets = MutableStateFlow(mutableListOf<MsgTarget>())
    val selectedTargets = _selectedTargets.asStateFlow()

    private val presetTargets = HashSet<MsgTarget>()

    /** Checks or unchecks a group in the picker and redraws the rows with the new selection. */
    fun setChecked(target: MsgTarget, checked: Boolean) {
        // Dropping any equal target first means checking the same group twice adds it once, and
        // unchecking a group that isn't selected changes nothing.
        val selected = _selectedTargets.value.filterNot { it == target }.toMutableList()
        if (checked) selected.add(target)
        _selectedTargets.value = selected
        // Each user row is first reset to unchecked, so rows removed from the selection lose their
        // mark. applySelectMode then re-marks the selected rows and the preset ones.
        _groupItems.value = applySelectMode(_groupItems.value.map { (it as? SettingListItem.UserItem)?.copy(checked = false) ?: it }, presetTargets).toMutableList()
    }

    /** The groups the picker was opened with: shown checked and not to be unchecked. */
    fun setPresetTargets(targets: List<MsgTarget>) {
        // Clearing first makes a second call replace the presets rather than add to them. Rows
        // already shown keep their old state until the next getMyGroups or setChecked.
        presetTargets.clear()
        presetTargets.addAll(targets)
    }

    fun getMyGroups() {
        val needIndexBar = false
        viewModelScope.launch {
            // The loading flag covers only the request, not the building of rows.
            setLoading(true)
            val apiResult = GetMyGroupsRequester().request()
            setLoading(false)

            // A result that isn't Success, or a response whose isSuccess isn't true, leaves the
            // current rows untouched and reports nothing.
            if (apiResult is ApiResult.Success) {
                val data = apiResult.data
                if (data?.isSuccess == true) {
                    val mediaItems = mutableListOf<ItemData>()
                    val responseData: Map<String, List<GetMyGroupsResponse.Group>> = data.data ?: emptyMap()
                    val iMap = hashMapOf<String, Int>()

                    responseData.forEach { (key, value) ->
                        if (key.isNullOrEmpty() || value.isNullOrEmpty()) { return@forEach }

                        mediaItems.add(SettingListItem.LetterHeaderItem(key))
                        // Stores the index of the first group row under this letter, one past its
                        // header. For example, header "A" added to an empty list stores A -> 1.
                        iMap[key] = mediaItems.size

                        val userItems = mutableListOf<ItemData>()
                        for (group in value) {
                            // Null groups are skipped. A missing id or name becomes an empty
                            // string.
                            if (group == null) continue
                            userItems.add(
                                SettingListItem.UserItem(
                                    firstLetter = key,
                                    uid = group.mapId ?: "",
                                    nick = group.name ?: "",
                                    avatar = Uri.parse(group.avatar.orEmpty()),
                                    conversationType = ConversationType.GROUP
                                )
                            )
                        }

                        mediaItems.addAll(userItems)
                    }

                    val mappedItems: MutableList<ItemData> = applySelectMode(mediaItems, presetTargets).toMutableList()

                    if (needIndexBar) {
                        _indexMap.value = iMap
                    }

                    _groupItems.value = mappedItems
                }
            }
        }
    }

    /**
     *  根据之前选择的列表来更新当前列表
     */
    private fun applySelectMode(
        sourceList: List<ItemData>,
        disabledItems: Set<MsgTarget>? = null
    ) = sourceList.map { item ->
        if (item is SettingListItem.UserItem) {
            when {
                // Presets are matched by id against uid and take precedence, so a preset row is
                // always checked and never selectable. Other rows are matched by MsgTarget
                // equality.
                disabledItems?.map { it.id }?.contains(item.uid) == true ->
                    item.copy(checked = true, selectable = false)

                _selectedTargets.value.contains(item.toMsgTarget()) ->
                    item.copy(checked = true, selectable = true)

                else -> item
            }
        } else {
            item
        }
    }
}
