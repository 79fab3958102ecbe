/*
 * Loads and holds the data for one person's profile screen: the profile, a follow state and
 * privacy settings, each published to the UI through LiveData. setUserId must run first, because
 * the profile load, follow toggle and self check read the lateinit userId; the privacy load takes
 * its own id instead. Each request runs inside viewModelScope, and LiveData values are set after
 * it returns. The follow toggle reads the cached profile to decide which state to request.
 */
package com.briberex.mimolite.message.ui.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.common.entity.http.response.UserInfoResponse
import com.briberex.mimolite.common.manager.user.PersonalUserInfoManager
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.common.network.retrofit.impl.GetUserInfoRequester
import com.briberex.mimolite.common.network.retrofit.requestCatching
import com.briberex.mimolite.message.ui.setting.repository.PrivateSettingRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import social.cyberflow.zapry.R

import unnamed.AppLogger
import unnamed.FocusRequester as FocusUserRequest

class PersonDetailViewModel : BaseViewModel() {

    private val privateSettingRepository: PrivateSettingRepository = PrivateSettingRepository()
    /**
     * Reading this before setUserId has been called throws UninitializedPropertyAccessException.
     */
    private lateinit var userId: String

    fun setUserId(id: String) {
        userId = id
    }

    fun getUserId(): String = userId

    // LiveData 用于暴露数据给 UI 层
    private val _userInfoLiveData = MutableLiveData<UserInfoResponse.Data>()
    val userInfoData: MutableLiveData<UserInfoResponse.Data> = _userInfoLiveData

    // LiveData 用于暴露数据给 UI 层
    private val _focusUserLiveData = MutableLiveData<Boolean>()
    val focusState: MutableLiveData<Boolean> = _focusUserLiveData

    // 隐私设置 LiveData
    private val _privacySettingsLiveData = MutableLiveData<UserInfoResponse.UserConfModel?>()
    val privacySettingsData: MutableLiveData<UserInfoResponse.UserConfModel?> = _privacySettingsLiveData

    /**
     * 加载用户隐私设置
     */
    fun loadUserPrivacySettings(userId: String) {
        viewModelScope.launch {
            val apiResult = requestCatching {
                val params = mutableMapOf<String, String>()
                params["ouids"] = userId
                params["fields"] = "u_conf"
                privateSettingRepository.api.getFields(params)
            }

            // A success with an empty list sets the value to null and clears any earlier settings;
            // any other result keeps the previous value.
            when (apiResult) {
                is ApiResult.Success -> {
                    // 取第一个用户的隐私设置
                    _privacySettingsLiveData.value = apiResult.data.firstOrNull()?.userConf
                }
                else -> {
                    // 失败时不显示错误
                }
            }
        }
    }

    fun isSelfUser():Boolean{
        // Compares against the id of the account held by PersonalUserInfoManager at the moment of
        // the call.
        return userId == PersonalUserInfoManager.getInstance().userInfo.value.userId
    }

    fun loadUserInfo() {
        viewModelScope.launch {
            when (val apiResult =
                withContext(Dispatchers.IO) {
                    GetUserInfoRequester(userId, "fans,focus,address").request()
                }) {
                is ApiResult.Success -> {
                    apiResult.data.data?.firstOrNull()?.let {
                        // Only the first entry is used; an empty list (an unknown account) leaves
                        // the shown profile unchanged.
                        _userInfoLiveData.value = it
                    }
                }

                is ApiResult.Failure -> {
                    showToast(apiResult.message())
                }

                else -> {
                    // A result that is neither Success nor Failure is reported through its own
                    // message().
                    showToast(apiResult.message())
                }
            }
        }
    }
    fun toggleFocus() {
        // A profile that is not loaded yet, or has hadFocus other than 1, counts as not followed,
        // so the toggle then asks to follow. For example, hadFocus 1 gives newFocusState false.
        val currentFocusState = _userInfoLiveData.value?.hadFocus == 1
        val newFocusState = !currentFocusState

        viewModelScope.launch {
            setLoading(true)
            // 2. 执行后续操作（如调用 API 更新关注状态）
            val result = withContext(Dispatchers.IO) {
                FocusUserRequest(userId, newFocusState).request()
            }
            // This runs before the result is checked, so loading ends on success and on both error
            // branches.
            setLoading(false)
            when (result) {
                is ApiResult.Success -> {
                    // 操作成功，更新 UI 状态为新的关注状态
                    _focusUserLiveData.value = newFocusState
                    // This changes the cached profile in place without setting a new value, so
                    // userInfoData observers get no event and the UI learns of the change through
                    // focusState. A later toggle reads this updated hadFocus, which goes from 1 to
                    // 0 in the example above.
                    _userInfoLiveData.value?.hadFocus = if (newFocusState) 1 else 0
                }

                is ApiResult.Failure -> {
                    // 网络请求错误
                    showToast(result.exception.message ?: "")
                }

                else -> {
                    // 网络请求错误
                    showToast(result.message())
                }
            }
        }
    }

    fun addFriendRequest(userId: String) {
        viewModelScope.launch {
            // Passes true as the second argument. The Boolean result decides both the log line and
            // the toast text.
            val result = friendSettingRepository.addOrRemoveFriend(userId, true)
            if (result) {
                AppLogger.log("PersonDetailViewModel", "发送好友申请成功")
            }
            // A toast is shown for every outcome, while the log line above is written only on
            // success.
            showToast(getString2(if (result) R.string.common_success else R.string.common_failed))
        }
    }

    /**
     * Property initializers run in declaration order during construction, so this instance exists
     * before any method can be called even though it is declared last. It is a separate object
     * from privateSettingRepository.
     */
    private val friendSettingRepository: PrivateSettingRepository = PrivateSettingRepository()
}
