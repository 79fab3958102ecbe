/*
 * Exposes tribe creation and tribe icon upload to the UI through LiveData. createTribe stores the
 * server response in tribeResponse, and uploadTribeIcon stores the URL returned by the upload in
 * iconUrl. Both calls go through runLoading.
 */
package com.briberex.mimolite.club.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briberex.mimolite.club.repository.TribeRepository
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.common.entity.http.response.BaseResponse
import unnamed.UploadPaths
import unnamed.UploadTarget
import com.briberex.mimolite.common.util.Upload2AwsUtil
import kotlinx.coroutines.launch

class TribeCreateViewModel : BaseViewModel() {
    private val repository = TribeRepository.getInstance()
    val tribeResponse = MutableLiveData<BaseResponse>()
    val iconUrl = MutableLiveData<String>()

    /**
     * Runs in viewModelScope, so the request is cancelled when the ViewModel is cleared. The
     * result of runLoading is set with value on the main dispatcher.
     */
    fun createTribe(avatar: String, name: String, desc: String,type: String) {
        viewModelScope.launch {
            tribeResponse.value =
                runLoading {
                    repository.createTribeRequest(avatar,name, desc,type)
                }
        }
    }

    /**
     * This is a suspend function, so the caller supplies the coroutine. postValue lets the URL be
     * published even if the upload resumes off the main thread.
     */
    suspend fun uploadTribeIcon(filePath: String) {
        runLoading {
            iconUrl.postValue(
                Upload2AwsUtil.uploadFile2Aws(
                    filePath,
                    UploadTarget.Folder(UploadPaths.Tribe.avatar), true
                )
            )
        }
    }

}
