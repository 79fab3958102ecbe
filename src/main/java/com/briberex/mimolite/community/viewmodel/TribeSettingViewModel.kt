/*
 * Loads and saves one tribe's community settings and uploads its cover image. The statistics and
 * settings requests run on CoroutineConfig.DefaultScope through withContext, and their results are
 * handled back in viewModelScope. There they are published as read-only LiveData, as toasts, and
 * as an app-wide FlowEventManager event. tribeId must be assigned before either request, because
 * both read it.
 */
package com.briberex.mimolite.community.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.common.entity.http.response.community.TribeCommunityStatisticsResponse
import com.briberex.mimolite.common.manager.event.FlowEventManager
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.common.util.Upload2AwsUtil
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.CoroutineConfig
import unnamed.FlowEventType
import unnamed.SaveConfigRequester
import unnamed.StorageSource
import unnamed.TribeStatisticsRequester
import com.briberex.mimolite.club.repository.TribeRepository
import unnamed.TribeSettingUpdate
import unnamed.UploadPaths
import unnamed.UploadTarget

class TribeSettingViewModel : BaseViewModel() {
    val repository = TribeRepository()
    lateinit var tribeId: String
    private val statisticsLoaded = MutableLiveData<Boolean>()
    val statisticsLoadedData: LiveData<Boolean> = statisticsLoaded
    private val settingUpdated = MutableLiveData<TribeSettingUpdate>()
    val settingUpdatedData: LiveData<TribeSettingUpdate> = settingUpdated
    private val uploadedUrl = MutableLiveData<String>()
    val uploadedUrlData: LiveData<String> = uploadedUrl
    private val errorMessage = MutableLiveData<String>()
    val errorMessageData: LiveData<String> = errorMessage
    /**
     * Callers set this to discard the result of an upload that is still running; uploadFiles
     * clears it when an upload starts and again when it drops a result.
     */
    var uploadCancelled = false
    /**
     * Holds the last statistics payload from a successful request, and keeps its previous value
     * when a response has no data.
     */
    var tribeCommunityData: TribeCommunityStatisticsResponse.TribeCommunityData? = null

    fun getTribeCommunityStatistics() {
        viewModelScope.launch {
            when (val it = withContext(CoroutineConfig.DefaultScope) { TribeStatisticsRequester(tribeId).request() }) {
                is ApiResult.Failure -> showToast(it.message())
                is ApiResult.Success -> {
                    // A success whose data is null leaves the state unchanged and shows no toast.
                    it.data.data?.let {
                        tribeCommunityData = it
                        statisticsLoaded.value = true
                    }
                }
                else -> showToast(it.message())
            }
        }
    }

    fun modifyTribeCommunitySetting(newName: String?, newBgImg: String?, newIsPub: Int?) {
        viewModelScope.launch {
            when (val it = withContext(CoroutineConfig.DefaultScope) {
                SaveConfigRequester(tribeId, newName, newBgImg, newIsPub).request()
            }) {
                is ApiResult.Failure -> {
                    errorMessage.value = it.message()
                    showToast(it.message())
                }
                is ApiResult.Success -> {
                    // A success is published twice, to observers of settingUpdatedData and,
                    // through FlowEventManager, to listeners elsewhere in the app. Both carry the
                    // same nullable values that were sent.
                    settingUpdated.value = TribeSettingUpdate(
                        tribeId,
                        newName,
                        newBgImg,
                        newIsPub
                    )
                    FlowEventManager.getInstance().send(
                        FlowEventType.TribeSettingChanged(
                            tribeId,
                            newName,
                            newBgImg,
                            newIsPub
                        )
                    )
                }
                else -> {
                    // Any result other than Success or Failure is reported the same way as a
                    // failure.
                    errorMessage.value = it.message()
                    showToast(it.message())
                }
            }
        }
    }

    fun uploadFiles(realPath: String?) {
        // Cleared before launching, so a cancel flag left over from an earlier upload cannot drop
        // this one.
        uploadCancelled = false
        viewModelScope.launch {
            // A null path is passed as an empty string, and compressImageIfNeed is enabled.
            val result = Upload2AwsUtil.uploadFile2Aws(
                realPath.orEmpty(), UploadTarget.Folder(UploadPaths.Tribe.cover),
                compressImageIfNeed = true
            )
            // A null or empty upload result posts an empty string to errorMessageData, whatever
            // the cancel flag says.
            if (result.isNullOrEmpty()) {
                errorMessage.value = ""
            } else if (!uploadCancelled) {
                uploadedUrl.value = result
            } else {
                uploadCancelled = false
            }
        }
    }
}
