/*
 * Backs the screens that manage a tribe's members, roles and black list by turning UI requests
 * into repository calls run in viewModelScope. Each method logs its inputs, launches a coroutine,
 * and then either posts the outcome to a LiveData or only logs it, showing a toast for some
 * failures. Paged members, roles and the black list each have their own LiveData. Role add/remove,
 * black-list removal and role changes all post into the one resultLiveData, so its observer sees
 * whichever call finished last. Ownership transfer returns a new LiveData for each call.
 */
package com.briberex.mimolite.club.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briberex.mimolite.club.model.BlackItem
import com.briberex.mimolite.club.model.BlackList
import com.briberex.mimolite.club.model.PageRoleMember
import com.briberex.mimolite.club.model.RoleInfo
import com.briberex.mimolite.club.model.RoleMember
import com.briberex.mimolite.club.repository.TribeManagerRepository
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.common.entity.http.response.TribeInfo
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.common.network.retrofit.requestCatching
import kotlinx.coroutines.launch
import unnamed.AppContextHolder
import unnamed.Logger2
import unnamed.toast

class TribeMemberManagerViewModel : BaseViewModel() {
    /**
     * One repository instance is fetched when the ViewModel is built, and every method below goes
     * through it.
     */
    val repository = TribeManagerRepository.getInstance()
    private val roleInfoLiveData = MutableLiveData<List<RoleInfo>>()
    /**
     * This is the same object as roleInfoLiveData, not a copy, so posting through either name
     * reaches the same observers; the same holds for the next two pairs.
     */
    val roleInfoList: MutableLiveData<List<RoleInfo>> = roleInfoLiveData
    val pageRoleMemberLiveData = MutableLiveData<ApiResult<PageRoleMember>>()
    val pageRoleMemberList: MutableLiveData<ApiResult<PageRoleMember>> = pageRoleMemberLiveData
    val resultLiveData = MutableLiveData<Any>()
    val resultData: MutableLiveData<Any> = resultLiveData
    /**
     * Built only on first access, either by a post in loadBlackList or by a UI observer; the
     * screen observes this field directly.
     */
    val _blackListLiveData by lazy {
        MutableLiveData<ApiResult<BlackList>>()
    }

    // 按角色分页加载成员列表
    fun loadMembersByRoleId(page: Int, tribeId: String, roleId: String, roleType: String?) {
        Logger2.i(
            TAG,
            "loadMembersByRoleId() called with: " +
                    "page = $page, tMid = $tribeId, roleId = $roleId, nick = null"
        )
        viewModelScope.launch {
            runLoading {
                try {
                    // The repository already returns an ApiResult here, which is posted unchanged;
                    // only thrown errors are converted below.
                    val list = repository.loadMembersByRoleId2(
                        page = page,
                        tribeId = tribeId,
                        roleId = roleId,
                        exRole = roleType
                    )
                    Logger2.i(TAG, "loadMembersByRoleId: $list")
                    // If two pages finish before the main thread dispatches, postValue delivers
                    // only the later result to observers.
                    pageRoleMemberLiveData.postValue(list)
                } catch (e: Throwable) {
                    Logger2.e(TAG, "loadMembersByRoleId: $e")
                    // Thrown errors are wrapped as an ApiResult, so observers handle one type for
                    // both success and failure.
                    pageRoleMemberLiveData.postValue(ApiResult.exception(e))
                }
            }
        }
    }

    // 加载角色列表
    fun loadRoleList(tribeId: String) {
        Logger2.i(TAG, "loadRoleList() called with: tMid = $tribeId")
        viewModelScope.launch {
            val result = requestCatching {
                repository.loadRoleList2(tribeId)
            }
            // Only a Success with non-null data updates the role list. Any failure, or a Success
            // whose data is null, leaves the previously posted roles in place.
            when (result) {
                is ApiResult.Failure -> {
                    result.exception.printStackTrace()
                }

                is ApiResult.Failure2 -> {
                    Logger2.e(TAG, "loadMembers: code ${result.code}, msg ${result.msg}")
                }

                is ApiResult.Empty -> {
                    Logger2.e(TAG, "loadMembers: code ${result.code}, msg ${result.msg}")
                }

                is ApiResult.Success -> {
                    result.data?.let {
                        roleInfoLiveData.postValue(it)
                    }
                }
            }
        }
    }

    // 加载黑名单
    fun loadBlackList(tribeInfo: TribeInfo?, type: Int, page: Int) {
        Logger2.i(
            TAG,
            "loadBlackList() called with: mTribeInfo = $tribeInfo, mType = $type, page = $page"
        )
        // A null tribeInfo returns before any coroutine starts, so no value is posted and
        // observers keep the old list.
        tribeInfo ?: return
        viewModelScope.launch {
            runLoading {
                try {
                    val list = repository.loadBlackList2(tribeInfo, type, page)
                    Logger2.i(TAG, "loadBlackList: $list")
                    // This repository call returns the plain list rather than an ApiResult, so it
                    // is wrapped in Success here.
                    _blackListLiveData.postValue(ApiResult.Success(list))

                } catch (e: Throwable) {
                    Logger2.e(TAG, "loadBlackList: $e")
                    _blackListLiveData.postValue(ApiResult.exception(e))
                }
            }
        }
    }

    // 添加或移出角色
    fun addOrRemoveToRole(userId: String, roleId: String, tribeId: String?, isAdd: Boolean) {
        Logger2.d(TAG, "addOrRemoveToRole $isAdd $roleId")
        viewModelScope.launch {
            val result = requestCatching {
                repository.addOrRemoveToRole(tribeId, userId, roleId, isAdd)
            }
            // The result is posted whatever its kind. Because removeBlack and changeMemberRoles
            // post to the same LiveData, the value alone does not say which call it answers.
            resultLiveData.postValue(result)
        }
    }

    // 移出黑名单
    fun removeBlack(tribeId: String, item: BlackItem) {
        viewModelScope.launch {
            val result = requestCatching {
                repository.removeBlack(tribeId, item)
            }
            // This goes to the shared resultLiveData, so it can replace a pending role result that
            // has not been dispatched yet.
            resultLiveData.postValue(result)
        }
    }

    /**
     * Each call creates and returns a fresh LiveData that receives one value when the request
     * finishes. The caller must observe this returned instance, not a field. If the scope is
     * cancelled first, nothing is posted.
     */
    fun tranTribe(id: String, member: RoleMember): MutableLiveData<ApiResult<Any>> {
        Logger2.i(TAG, "tranTribe() called with: id = $id, member = $member")
        val ret = MutableLiveData<ApiResult<Any>>()
        viewModelScope.launch {
            ret.postValue(requestCatching { repository.tranTribe(id, member) })
        }
        return ret
    }

    // 禁言成员
    fun muteMember(tribeId: String?, member: RoleMember) {
        Logger2.i(TAG, "muteMember() called with: tribe id = $tribeId, member = $member")
        // isNullOrEmpty lets tribeId be used as a non-null String in muteMember2 below. A null or
        // empty id stops the call before any request is made.
        if (tribeId.isNullOrEmpty()) {
            Logger2.e(TAG, "muteMember: tribe id is empty")
            return
        }
        viewModelScope.launch {
            val result = requestCatching {
                repository.muteMember2(tribeId, member)
            }
            // The outcome is not posted anywhere. Only Failure2 and Empty reach the user, as a
            // long toast of the server msg; Failure and Success are only logged.
            when (result) {
                is ApiResult.Failure -> {
                    result.exception.printStackTrace()
                    Logger2.e(TAG, "muteMember: result exception ${result.exception.message}")
                }

                is ApiResult.Failure2 -> {
                    val code = result.code
                    val msg = result.msg
                    Logger2.e(TAG, "muteMember: result failure==>> code $code, msg $msg")
                    AppContextHolder.appContext.toast(msg, true)
                }

                is ApiResult.Empty -> {
                    val code = result.code
                    val msg = result.msg
                    Logger2.e(TAG, "muteMember: result error==>> code $code, msg $msg")
                    AppContextHolder.appContext.toast(msg, true)
                }

                is ApiResult.Success -> {
                    Logger2.i(TAG, "muteMember: result success")
                }
            }
        }
    }

    // 踢人
    fun removeMember(tribeId: String?, member: RoleMember) {
        Logger2.i(TAG, "removeMember() called with: tribe id = $tribeId, member = $member")
        // This is the same guard as in muteMember; it stops the request and smart-casts tribeId
        // for removeMember2.
        if (tribeId.isNullOrEmpty()) {
            Logger2.e(TAG, "removeMember: tribe id is empty")
            return
        }
        viewModelScope.launch {
            val result = requestCatching {
                repository.removeMember2(tribeId, member)
            }
            // Handles each outcome exactly as muteMember does: it toasts msg for Failure2 and
            // Empty and only logs the rest.
            when (result) {
                is ApiResult.Failure -> {
                    result.exception.printStackTrace()
                    Logger2.e(TAG, "removeMember: result exception ${result.exception.message}")
                }

                is ApiResult.Failure2 -> {
                    val code = result.code
                    val msg = result.msg
                    Logger2.e(TAG, "removeMember: result failure==>> code $code, msg $msg")
                    AppContextHolder.appContext.toast(msg, true)
                }

                is ApiResult.Empty -> {
                    val code = result.code
                    val msg = result.msg
                    Logger2.e(TAG, "removeMember: result error==>> code $code, msg $msg")
                    AppContextHolder.appContext.toast(msg, true)
                }

                is ApiResult.Success -> {
                    Logger2.i(TAG, "removeMember: result success")
                }
            }
        }
    }

    // 封禁成员
    fun banMember(tribeId: String?, member: RoleMember) {
        Logger2.i(TAG, "banMember() called with: tribe id = $tribeId, member = $member")
        // This guard stops the request for a null or empty id and lets banMember2 take tribeId as
        // a non-null String.
        if (tribeId.isNullOrEmpty()) {
            Logger2.e(TAG, "banMember: tribe id is empty")
            return
        }
        viewModelScope.launch {
            val result = requestCatching {
                repository.banMember2(tribeId, member)
            }
            // Unlike mute and remove, no branch here shows a toast or posts a value, so this
            // method gives the UI no feedback.
            when (result) {
                is ApiResult.Failure -> {
                    result.exception.printStackTrace()
                    Logger2.e(TAG, "banMember: result exception ${result.exception.message}")
                }

                is ApiResult.Failure2 -> {
                    val code = result.code
                    val msg = result.msg
                    Logger2.e(TAG, "banMember: result failure==>> code $code, msg $msg")
                }

                is ApiResult.Empty -> {
                    val code = result.code
                    val msg = result.msg
                    Logger2.e(TAG, "banMember: result error==>> code $code, msg $msg")
                }

                is ApiResult.Success -> {
                    Logger2.i(TAG, "banMember: result success")
                }
            }
        }
    }

    // 变更成员角色
    fun changeMemberRoles(member: RoleMember?, tribeId: String, changedRoles: List<RoleInfo>?) {
        Logger2.i(
            TAG,
            "changeMemberRoles() called with: " +
                    "tMid = $tribeId, member = $member, changedRoles = $changedRoles"
        )
        // member and changedRoles may be null and are passed on to the repository without checks
        // here.
        viewModelScope.launch {
            val result = requestCatching {
                repository.changeMemberRoles(tribeId, member, changedRoles)
            }
            // This also goes to the shared resultLiveData, so observers must already know that a
            // role change is the call in flight.
            resultLiveData.postValue(result)
        }
    }

    // 加载颜色列表
    fun loadColorList() {
        Logger2.i(TAG, "loadColorList() called")
        viewModelScope.launch {
            // The standard-library runCatching catches anything thrown by loadColorList2. The
            // colors are only logged, and no LiveData is updated.
            runCatching { repository.loadColorList2() }
                .onSuccess { Logger2.i(TAG, "loadColorList: $it") }
                .onFailure {
                    it.printStackTrace()
                    Logger2.e(TAG, "loadColorList: $it")
                }
        }
    }

    companion object {
        /**
         * At 23 characters, this tag fits the length Android's Log allows for tags before API 24.
         */
        private const val TAG = "TribeMemberManagerViewM"
    }
}
