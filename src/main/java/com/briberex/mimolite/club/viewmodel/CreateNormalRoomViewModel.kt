/*
 * Creates an ordinary room in a tribe and loads related network and tribe data. Each call fetches
 * through the shared TribeRepository and publishes its result into its own LiveData:
 * createNormalRoom posts the response code and broadcasts an event on success, getMetaToken posts
 * the network list, and getTribeInfo posts the tribe details. The two suspend functions run in the
 * caller's coroutine, while getTribeInfo launches its own in viewModelScope. All of them set
 * values directly, so they must run on the main thread.
 */
package com.briberex.mimolite.club.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.briberex.mimolite.club.repository.TribeRepository
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.common.entity.http.response.GetMetaTokenResponse
import com.briberex.mimolite.common.entity.http.response.TribeInfo
import com.briberex.mimolite.common.manager.event.FlowEventManager

import kotlinx.coroutines.launch

import unnamed.FlowEventType
import unnamed.TribeMemberLimitInfo

class CreateNormalRoomViewModel : BaseViewModel() {

    private val repository = TribeRepository.getInstance()

    val networks = MutableLiveData<List<GetMetaTokenResponse.Networks>?>()
    val tribeInfo = MutableLiveData<TribeInfo?>()

    /**
     * Holds iRet from the last createNormalRoom call, or null when no response came back.
     */
    val responseCode = MutableLiveData<Int?>()

    suspend fun createNormalRoom(tribeId: String?, roomName: String?, roomIcon: String, roomType: String?, seatCount: String?, screenPassword: String?, dappId: String, dappLink: String?, dappName: String?, tribeMemberLimitInfo: TribeMemberLimitInfo?) {
        // Null arguments become empty strings before reaching the repository; a null tribeId also
        // yields an empty id in the emitted event.
        val baseResponse =
            repository.createRoom(
                tribeId ?: "",
                roomName ?: "",
                roomIcon,
                roomType ?: "",
                seatCount ?: "",
                screenPassword ?: "",
                dappId,
                dappLink ?: "",
                dappName ?: "",
                tribeMemberLimitInfo
            )

        responseCode.value = baseResponse?.iRet

        baseResponse?.let {
            if (it.isSuccess) {
                FlowEventManager.getInstance().emit(FlowEventType.NormalRoomCreated(tribeId ?: ""))
            }
        }
    }

    suspend fun getMetaToken() {
        val metaTokenResponse = repository.getMetaToken()
        // Any null step in the chain posts null, so a missing response clears the list.
        networks.value = metaTokenResponse?.data?.meta?.networks
    }

    fun getTribeInfo(tribeId: String) {
        // Because this runs in viewModelScope, callers need no coroutine and the request is
        // cancelled when the view model is cleared; a null response posts null.
        viewModelScope.launch {
            val tribeDetailResponse = repository.getTribeDetail(tribeId)
            tribeInfo.value = tribeDetailResponse?.data
        }
    }

}
