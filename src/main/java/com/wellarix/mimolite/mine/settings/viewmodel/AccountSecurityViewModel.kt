/*
 * Backs an account security screen with two pieces of state: a backed-up flag, published as a
 * StateFlow, and the user's privacy config, published as LiveData. fetchBackedUpState first shows
 * the value cached in BackedUpWalletPrefs and then replaces it with the result of
 * signInManager.isSignedIn(). getUserPrivacySettings fetches the "u_conf" field from the server.
 * The three setters send one privacy value each through SettingsRepository and only log the
 * result, so userConf changes only when getUserPrivacySettings runs again.
 */
package com.wellarix.mimolite.mine.settings.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.common.entity.http.response.UserInfoResponse
import com.briberex.mimolite.common.manager.drive.BackedPrefsUpdateWrapper
import com.briberex.mimolite.common.manager.user.PersonalUserInfoManager
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.common.network.retrofit.requestCatching
import com.wellarix.mimolite.mine.settings.repositroy.SettingsRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import unnamed.AppLogger
import unnamed.BackedUpWalletPrefs

class AccountSecurityViewModel : BaseViewModel() {
    /**
     * Null means the state is not known yet; a stored 1 or 0 sets it to true or false.
     */
    private val backedUpStateFlow: MutableStateFlow<Boolean?> = MutableStateFlow(null)
    val backedUpState = backedUpStateFlow.asStateFlow()

    private val settingsRepository: SettingsRepository = SettingsRepository.getInstance()

    private val userConfLiveData = MutableLiveData<UserInfoResponse.UserConfModel>()
    val userConf: LiveData<UserInfoResponse.UserConfModel> = userConfLiveData

    fun fetchBackedUpState(signInManager: BackedPrefsUpdateWrapper) {
        viewModelScope.launch {
            // Show the cached state first; -1 means nothing has been stored yet
            val currentState = BackedUpWalletPrefs.getInt2("KEY_BACKED_UP_STATE", -1)
            // Any other stored value, such as the -1 default, leaves the flow as it is, so it
            // stays null until isSignedIn returns.
            when (currentState) {
                1 -> {
                    backedUpStateFlow.value = true
                }
                0 -> {
                    backedUpStateFlow.value = false
                }
            }
            // Whatever isSignedIn returns replaces the cached value shown above.
            val signIn = signInManager.isSignedIn()
            AppLogger.log(tag, "fetchBackedUpState $signIn")
            backedUpStateFlow.value = signIn
        }
    }

    fun getUserPrivacySettings() {
        viewModelScope.launch {
            // A null userId is sent as an empty "ouids" value.
            val userId = PersonalUserInfoManager.getInstance().userInfo.value.userId ?: ""
            runLoading {
                val result = requestCatching {
                    val map = mutableMapOf<String, String>()
                    map["ouids"] = userId
                    map["fields"] = "u_conf"
                    settingsRepository.api.getUserInfo(map)
                }
                if (result is ApiResult.Success) {
                    // Only the first entry is read; an empty list sets userConf to null.
                    val data = result.data.firstOrNull()
                    userConfLiveData.value = data?.userConf
                }
            }
        }
    }

    /**
     * The three setters differ only in the last argument to updateUserInfo and in the log message,
     * and they all share the same second argument.
     */
    fun setAddFriendVerify(verify: Int) {
        viewModelScope.launch {
            runLoading {
                val updateResult = requestCatching {
                    settingsRepository.updateUserInfo(verify.toString(), "1000003", "10008")
                }
                AppLogger.log("PrivacySettingViewModel", "modify setAddFriendVerify result: ${updateResult}")
            }
        }
    }

    fun setCanBeSearch(canSearch: Int) {
        viewModelScope.launch {
            runLoading {
                val updateResult = requestCatching {
                    settingsRepository.updateUserInfo(canSearch.toString(), "1000003", "10006")
                }
                AppLogger.log("PrivacySettingViewModel", "modify setCanBeSearch result: ${updateResult}")
            }
        }
    }

    fun setDynamicShow(setShow: Int) {
        viewModelScope.launch {
            runLoading {
                val updateResult = requestCatching {
                    settingsRepository.updateUserInfo(setShow.toString(), "1000003", "10004")
                }
                AppLogger.log("PrivacySettingViewModel", "modify dynamic result: ${updateResult}")
            }
        }
    }
}
