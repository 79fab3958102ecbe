/*
 * Builds and sends an app request, optionally based on an existing DApp, and separately creates a
 * room for an app. createDApp first works out a logo URL, either by uploading a local file or by
 * reusing the existing logo, then posts the request result to createDAppResult. createDAppRoom
 * goes through the shared TribeRepository, reports the outcome as a numeric code, and broadcasts
 * an event only on success.
 */
package com.briberex.mimolite.club.viewmodel

import androidx.lifecycle.MutableLiveData

import com.briberex.mimolite.club.repository.TribeRepository
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.common.entity.DApp
import com.briberex.mimolite.common.entity.http.response.CreateDAppResponse
import com.briberex.mimolite.common.manager.event.FlowEventManager
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.common.util.Upload2AwsUtil

import unnamed.CreateDAppRequest
import unnamed.FlowEventType
import unnamed.Logger2
import unnamed.TribeMemberLimitInfo
import unnamed.UploadPaths
import unnamed.UploadTarget

class CreateAppRoomViewModel : BaseViewModel() {
    private val repository = TribeRepository.getInstance()

    /**
     * Holds the outcome of the latest createDApp call; it is assigned through value, so the caller
     * must be on the main thread.
     */
    val createDAppResult = MutableLiveData<ApiResult<CreateDAppResponse>>()

    suspend fun createDApp(dApp: DApp?, appDesc: String, filePath: String, appName: String, appUrl: String, fullScreen: Boolean) {
        runLoading {
            // A non-empty filePath takes priority and the URL returned by the upload is used; with
            // an empty path the existing dApp logo is kept, which is null when dApp is null.
            val imageUrl = if (filePath.isNotEmpty()) {
                Upload2AwsUtil.uploadFile2Aws(filePath, UploadTarget.Folder(UploadPaths.Tribe.logo), true)
            } else {
                dApp?.dappLogo
            }

            // Each missing value becomes an empty string, so a null dApp sends a blank id, tribeId
            // and mapId, and a null image URL is sent as blank.
            createDAppResult.value = CreateDAppRequest(imageUrl ?: "", appName, appDesc, appUrl, dApp?.id ?: "", dApp?.tribeId ?: "", dApp?.mapId ?: "", fullScreen).execute()
        }
    }

    /**
     * Returns 0 on success and 1 otherwise; a null response counts as failure, and in that case no
     * event is emitted.
     */
    suspend fun createDAppRoom(tribeId: String?, zoneId: String, dApp: DApp, property: String, tribeMemberLimitInfo: TribeMemberLimitInfo?): Int {
        val dAppResponse = repository.createRoom(
            tribeId ?: "",
            zoneId,
            dApp.dappName,
            dApp.dappLogo,
            dApp.id,
            dApp.dappUrl,
            "0",
            "2",
            property,
            tribeMemberLimitInfo
        )

        if (dAppResponse?.isSuccess != true) {
            return 1
        }

        Logger2.d("CreateAppRoomViewModel", "创建应用频道成功")
        // Listeners hear about the new room only after a successful response.
        FlowEventManager.getInstance().emit(FlowEventType.DAppRoomCreated(dApp))

        return 0
    }
}
