/*
 * Handles profile edits for the signed-in user. It sends avatar, cover and single-field changes
 * through SettingsRepository, uploads files to S3 through Upload2AwsUtil, and reports outcomes
 * through LiveData. An edit counts as successful only when the result is a Failure carrying
 * NullDataException, because a successful change comes back with empty data. Any non-Failure
 * result is shown as a toast.
 */
package com.wellarix.mimolite.mine.settings.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.common.manager.user.PersonalUserInfoManager
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.common.network.retrofit.NullDataException
import com.briberex.mimolite.common.network.retrofit.requestCatching
import com.briberex.mimolite.common.util.Upload2AwsUtil
import com.wellarix.mimolite.mine.settings.repositroy.SettingsRepository
import kotlinx.coroutines.launch
import unnamed.BucketPath
import unnamed.PersonalUserInfo
import unnamed.StorageSource

class PersonalMessageViewModel : BaseViewModel() {

    val settingsRepository = SettingsRepository.getInstance()

    // 更新头像
    val avatarUpdated: MutableLiveData<Boolean> = MutableLiveData()

    // 更新封面
    val coverUpdated: MutableLiveData<Boolean> = MutableLiveData()

    // 上传文件至Aws的结果
    val uploadResult: MutableLiveData<String> = MutableLiveData()

    /**
     * Alias of uploadResult: both names point to the same LiveData object, so observers of either
     * one see every upload result.
     */
    val uploadResultLiveData: MutableLiveData<String> = uploadResult

    /**
     * The caller suspends until runLoading finishes. A Failure with any exception other than
     * NullDataException leaves avatarUpdated unchanged and shows no toast.
     */
    suspend fun modifyUserAvatar(avatarUrl: String?, cmdCode: String?) = runLoading {
        val result = requestCatching {
            settingsRepository.updateAvatar(cmdCode, avatarUrl)
        }
        when (result) {
            is ApiResult.Failure -> {
                if (result.exception is NullDataException) {
                    avatarUpdated.value = true // 成功时返回data为空
                }

            }
            else -> showToast(result.data)
        }
    }


    suspend fun modifyUserCover(coverUrl: String?, cmdCode: String?) {
        // Fixed code passed with the cover URL to updateUserInfo. Unlike the avatar path, the
        // cover goes through the generic user-info call.
        val code = "20001"
        runLoading {
            val result = requestCatching {
                settingsRepository.updateUserInfo(coverUrl, cmdCode, code)
            }
            when (result) {
                is ApiResult.Failure -> {
                    if (result.exception is NullDataException) {
                        coverUpdated.value = true
                    }
                }
                else -> showToast(result.data)
            }
        }
    }


    /**
     * Launches in viewModelScope, so it returns at once and the request is cancelled if the
     * ViewModel is cleared.
     */
    fun modifyUserInfo(paramKey: String?, paramValue: String) {
        viewModelScope.launch {
            // 构建动态参数
            val modifyParams = mapOf(
            "cmd_code" to "1000001",
            paramKey to paramValue
            )

            val result = requestCatching {
            settingsRepository.modifyUserInfo(modifyParams)
            }
            when (result) {
            is ApiResult.Failure -> {
                if (result.exception is NullDataException) { // 成功时返回data为空
                    // Only "nick" and "desc" are mirrored into PersonalUserInfoManager; any other
                    // key is sent to the server but not cached locally. Each branch builds a
                    // PersonalUserInfo with just the one field set.
                    when (paramKey) {
                        "nick" -> PersonalUserInfoManager.getInstance().setUserInfo(
                            PersonalUserInfo(
                                nickname = paramValue
                            )
                        )

                        "desc" -> PersonalUserInfoManager.getInstance().setUserInfo(
                            PersonalUserInfo(
                                desc = paramValue
                            )
                        )
                    }
                }
            }
            else -> showToast(result.data)
            }
        }
    }

    suspend fun uploadFileToAws(filePath: String, pathInBucket: BucketPath) = runLoading {
        val storeSource = StorageSource.S3Source(pathInBucket)
        val uploadResult = Upload2AwsUtil.uploadFile2Aws(filePath, storeSource, true)
        // The this. prefix is needed because the local val shadows the property of the same name.
        this.uploadResult.value = uploadResult
    }


}
