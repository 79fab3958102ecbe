/*
 * Turns a completed transfer into a private chat message. The destination address and chain code
 * are looked up to find a user id. Unless the hash is already in pendingHashes, the IM codec
 * builds a transfer message and a new ConversationRepository sends it. One lazily created instance
 * is shared, and a failed lookup is only reported to the log helper.
 */
package com.briberex.mimolite.message.manager

import android.os.Handler
import android.os.Looper
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.common.util.ReportLogHelper
import com.briberex.mimolite.message.ui.chat.repository.ConversationRepository
import com.briberex.mimolite.sdk.im.constant.ConversationType
import com.briberex.mimolite.sdk.im.entity.sdk.IMSendMessageResult
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.ArrayList
import unnamed.AddressToUserSearchRequester
import unnamed.CoroutineConfig
import unnamed.DispatcherContextProvider

class TransferV2Manager {
    companion object {
        @get:JvmName("instance")
        val instance: TransferV2Manager by lazy { TransferV2Manager() }

        fun getInstance(): TransferV2Manager = instance
    }
    private val mainHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    @JvmField
    var pendingHashes: ArrayList<String>? = null

    fun transferV2DoneFromRNThenSendMessage(
        toAddress: String,
        amount: Double,
        hash: String,
        chainCode: String,
        host: String,
        chainIcon: String?,
        token: String
    ) {
        DispatcherContextProvider.launch{
            // The address lookup runs on CoroutineConfig.DefaultScope, and its result comes back
            // to the outer launch.
            val apiResult = withContext(CoroutineConfig.DefaultScope) {
                AddressToUserSearchRequester(
                    toAddress, chainCode
                ).request()
            }
            if (apiResult is ApiResult.Success) {
                // A successful response with no user id is reported and ends the coroutine through
                // return@launch, so no message is sent.
                val userId = apiResult.response.data?.user?.user_id ?:
                    ReportLogHelper.getInstance().apply {
                    reportLog("TransferV2Manager cannot find user byAddress == $toAddress")
                }.let {
                    return@launch
                }
                if (pendingHashes?.contains(hash) != true) {
                    DispatcherContextProvider.launch {
                         val textMessage = IMManager.instance.codec.createTransferV2SendMessage(
                            toAddress, amount, hash, chainCode, host, chainIcon.orEmpty(), token,
                            userId, ConversationType.PRIVATE
                        )
                        val sendMessageResult =
                            ConversationRepository().sendMessage(textMessage, null)
                        // Only a successful send records the recipient as IMManager's imUserId.
                        if (sendMessageResult is IMSendMessageResult.Success) {
                            // 更新状态
                            IMManager.instance.imUserId = userId
                        }
                    }
                }
            } else {
                ReportLogHelper.getInstance().reportLog("TransferV2Manager cannot find user byAddress == $toAddress")
            }
        }
    }

}
