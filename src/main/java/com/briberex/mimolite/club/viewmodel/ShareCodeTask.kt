/*
 * Fetches a share QR code for a tribe and builds a ShareCode with an app link URL. The ShareCode
 * is posted to the view model and cached as JSON in the view model's key-value store. A failed
 * request is only logged. A successful call whose body reports failure, or carries no data, does
 * nothing.
 */
package com.briberex.mimolite.club.viewmodel

import com.briberex.mimolite.common.applink.AppLinkStrategy
import com.briberex.mimolite.common.entity.http.response.GetQRCodeResponse
import com.briberex.mimolite.common.entity.http.response.community.QRCodeType
import com.briberex.mimolite.common.entity.http.response.community.ShareCode
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.common.util.GsonUtils
import unnamed.AppLogger
import unnamed.ShareQrCodeRequester
import java.util.Locale

internal class ShareCodeTask(
    private val type: String,
    private val oUid: String,
    private val tribeId: String?,
    private val codeType: QRCodeType,
    private val isRefresh: Boolean,
    private val model: TribeViewModel
) {
    suspend fun run() {
        ShareQrCodeRequester(
            type = type,
            ownerUid = oUid,
            targetMid = tribeId,
            qrcodeType = codeType.type,
            isFresh = isRefresh
        ).request().apply {
            if (this is ApiResult.Success<GetQRCodeResponse>) {
                if (data.isSuccess) {
                    data.data?.apply {
                        // The URL uses the device's current language. A null code or null tribe id
                        // is passed to it as an empty string.
                        val shareCode = ShareCode(
                            code = code,
                            url = AppLinkStrategy.Tribe.generateUrl(code ?: "", Locale.getDefault().language, tribeId ?: ""),
                            expireTime = expire_time,
                            codeType = codeType.type
                        )
                        AppLogger.d("TribeViewModel", "getShareCode: load by api $shareCode")
                        model.shareCodeLiveData.postValue(shareCode)
                        // The cache key is owner uid, tribe id and code type joined by
                        // underscores, as in owner_tribe_type. A null tribeId appears as the text
                        // null.
                        model.kv.put("${oUid}_${tribeId}_${codeType.type}", GsonUtils.toJson(shareCode), false)
                    }
                }
            } else { AppLogger.e("TribeViewModel", "get qrcode link error") }
        }
    }
}
