/*
 * Holds the editable rows of an identity group's permission page and turns them into role load,
 * save and delete calls. request fills a StateFlow of rows and remembers the role id. The rows
 * come either from a detail built locally or from a server detail. updateCheckState and
 * updateOptionContent then replace rows in that flow as the user edits. sendSaveRequest reads the
 * current rows back into request fields, and sendDeleteRequest uses the remembered id. For both,
 * the result message is shown as a toast, and on success an event is sent for the screen to act
 * on.
 */
package com.briberex.mimolite.club.ui.identitygroup.viewmodel

import androidx.lifecycle.viewModelScope
import com.briberex.mimolite.club.model.RoleDetail
import com.briberex.mimolite.club.repository.TribeManagerRepository
import com.briberex.mimolite.club.ui.identitygroup.entity.IdGroupItem
import com.briberex.mimolite.club.ui.identitygroup.entity.PermissionOption
import com.briberex.mimolite.club.ui.identitygroup.entity.SetPermissionPageMode
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.common.network.retrofit.requestCatching
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import social.cyberflow.zapry.R
import unnamed.AppLogger
import unnamed.DeleteRoleEvent
import unnamed.MapFactory
import unnamed.ResourceUtils
import unnamed.SaveRoleEvent

class SetIdGroupPermissionViewModel : BaseViewModel() {

    companion object {
        private const val TAG = "SetIdGroupPermissionViewModel"
    }

    /**
     * This is the single source of rows. Each update replaces the whole list with a new one, so
     * collectors of permissionItemsFlow see every change.
     */
    private val permissionItems = MutableStateFlow<List<IdGroupItem>>(emptyList())
    val permissionItemsFlow = permissionItems.asStateFlow()

    /**
     * 当前身份组 ID，用于保存和删除（未加载详情时为 null）
     */
    private var roleId: String? = null

    /**
     * 根据页面模式请求权限详情并刷新列表
     *
     * 三种模式：
     * - CREATE 模式：本地构造默认详情（用于创建新身份组）
     * - EDIT 模式：从服务端获取详情
     * - ALL_MEMBERS 模式：从服务端获取全体成员的详情
     *
     * 列表为空时才显示加载状态
     */
    fun request(tribeId: String, mode: SetPermissionPageMode) {
        viewModelScope.launch {
            // This is read before any request runs, so only a load onto an empty list goes through
            // runLoading. A reload over rows already shown stays quiet.
            val hasData = permissionItemsFlow.value.isNotEmpty()
            // Each branch yields an ApiResult, so the locally built create case shares the same
            // success handling as the two server calls.
            val block = suspend {
                when (mode) {
                    SetPermissionPageMode.Create -> {
                        // 创建新身份组：本地构造默认详情，无需网络请求
                        val detail = RoleDetail().apply {
                            role = RoleDetail.Role().apply {
                                // The new group starts with this fixed colour id, a localised
                                // default name, and the send-message and invite flags set to 1.
                                // Every other access flag keeps the value RoleDetail.Access gives
                                // it.
                                colorId = "100035"
                                name = ResourceUtils.getString(R.string.tribe_identity_new_group)
                                id = "0"
                            }
                            access = RoleDetail.Access().apply {
                                sMessage = 1
                                sInvite = 1
                            }
                        }
                        ApiResult.Success(detail)
                    }

                    is SetPermissionPageMode.Edit -> {
                        // 编辑身份组：从服务端获取详情
                        requestCatching {
                            TribeManagerRepository.getInstance().tribeApi.getRoleDetail(
                                tribeId = tribeId,
                                roleId = mode.roleId,
                            )
                        }
                    }

                    SetPermissionPageMode.AllMembers -> {
                        // 所有成员：从服务端获取默认详情
                        requestCatching {
                            TribeManagerRepository.getInstance().tribeApi.getAllMembersRoleDetail(
                                tribeId = tribeId,
                            )
                        }
                    }
                }
            }

            val result = if (hasData) {
                block()
            } else {
                runLoading { block() }
            }

            // On any non-success result, both the list and roleId keep their previous values. For
            // example, a failed Edit reload after an earlier load leaves the old rows shown.
            if (result is ApiResult.Success) {
                val roleDetail = result.data
                // 记录当前身份组 ID（创建模式为"0"，无身份组信息时为""）
                roleId = roleDetail.role?.id ?: ""
                // The mode decides which rows are built from the detail.
                permissionItems.value = mode.getItems(roleDetail)
            }
        }
    }

    /** A switch row was turned on or off: the list keeps its new state until it is saved. */
    fun updateCheckState(option: PermissionOption, checked: Boolean) {
        // Only SwitchItem rows with the same option change, and every other row passes through
        // unchanged. An option with no switch row therefore yields a list equal to the old one.
        permissionItems.value = permissionItems.value.map {
            if (it is IdGroupItem.SwitchItem && it.option == option) it.copy(checked = checked) else it
        }
    }

    /** The name or colour dialog gave a new value for the row of [option]. */
    fun updateOptionContent(option: PermissionOption, content: String) {
        // Text rows take the value as content and colour rows take it as colorId, so one method
        // serves both the name and colour dialogs. A row changes only when both its type and its
        // option match.
        permissionItems.value = permissionItems.value.map {
            when {
                it is IdGroupItem.TextItem && it.option == option -> it.copy(content = content)
                it is IdGroupItem.ColorItem && it.option == option -> it.copy(colorId = content)
                else -> it
            }
        }
    }

    /**
     * Deletes the role whose id the last successful request stored.
     */
    fun sendDeleteRequest(tribeId: String) {
        viewModelScope.launch {
            // If no request has succeeded yet, roleId is null and the coroutine ends with no
            // request, toast or event.
            val rowId = roleId ?: return@launch
            val result = runLoading {
                requestCatching {
                    TribeManagerRepository.getInstance().tribeApi.deleteRole(
                        tribeId = tribeId,
                        roleId = rowId,
                    )
                }
            }
            // The message is toasted for both success and failure, and only success sends
            // DeleteRoleEvent.
            showToast(result.message())
            if (result is ApiResult.Success) {
                sendEvent(DeleteRoleEvent)
            }
        }
    }

    /**
     * finishAfterSuccess does not change the request and is only forwarded inside SaveRoleEvent.
     */
    fun sendSaveRequest(tribeId: String, finishAfterSuccess: Boolean) {
        viewModelScope.launch {
            // This local value shadows the field. A page whose request never succeeded sends an
            // empty role id.
            val roleId = this@SetIdGroupPermissionViewModel.roleId ?: ""
            AppLogger.log(TAG, "sendSaveRequest roleId=$roleId")

            // Each of these stays null when the list has no matching row, and that null is passed
            // to saveRoleInfo as is.
            var name: String? = null
            var colorId: String? = null
            var sInvite: String? = null
            var mMembers: String? = null
            var sMessage: String? = null
            var mMessage: String? = null
            var mMain: String? = null
            var pStories: String? = null
            var pComment: String? = null
            var mCommunity: String? = null
            var mChannel: String? = null

            // Rows are read in list order, so if two rows carry the same option, the later row's
            // value is the one sent. Text and colour rows count only for the name and colour
            // options.
            permissionItemsFlow.value.forEach {
                val option = it.getPermissionOption()
                when (it) {
                    is IdGroupItem.TextItem -> {
                        if (option is PermissionOption.RoleNameOption) {
                            name = it.content
                        }
                    }

                    is IdGroupItem.ColorItem -> {
                        if (option is PermissionOption.ColorOption) {
                            colorId = it.colorId
                        }
                    }

                    is IdGroupItem.SwitchItem -> {
                        // The checked flag is turned into a string once by
                        // MapFactory.booleanToString and then stored under the field for the row's
                        // option. Switches with any other option are ignored.
                        val state = MapFactory.booleanToString(it.checked)
                        when (option) {
                            PermissionOption.ShareClubOption -> {
                                sInvite = state
                            }

                            PermissionOption.ManageMemberOption -> {
                                mMembers = state
                            }

                            PermissionOption.SendMessageOption -> {
                                sMessage = state
                            }

                            PermissionOption.ManageMessageOption -> {
                                mMessage = state
                            }

                            PermissionOption.ManageClubOption -> {
                                mMain = state
                            }

                            PermissionOption.PublishPostOption -> {
                                pStories = state
                            }

                            PermissionOption.ClubInfoOption -> {
                                pComment = state
                            }

                            PermissionOption.ManageHubOption -> {
                                mCommunity = state
                            }

                            PermissionOption.ManageRoomOption -> {
                                mChannel = state
                            }

                            else -> {}
                        }
                    }

                    else -> {}
                }
            }

            // Only name gets a fallback, an empty string when there is no name row. The colour and
            // every flag may still go as null.
            val result = runLoading {
                requestCatching {
                    TribeManagerRepository.getInstance().tribeApi.saveRoleInfo(
                        tribeId = tribeId,
                        name = name ?: "",
                        roleId = roleId,
                        colorId = colorId,
                        sInvite = sInvite,
                        mMembers = mMembers,
                        sMessage = sMessage,
                        mMessage = mMessage,
                        mMain = mMain,
                        pStories = pStories,
                        pComment = pComment,
                        mCommunity = mCommunity,
                        mChannel = mChannel,
                    )
                }
            }

            // As with delete, the result message is toasted whether the save succeeded or failed.
            showToast(result.message())
            if (result is ApiResult.Success) {
                val data = result.data
                // The event carries the role id from the response, not the local one, together
                // with whether the screen should close. The roleId field is not updated here.
                sendEvent(SaveRoleEvent(data.roleId, finishAfterSuccess))
            }
        }
    }
}
