/*
 * Requests a share QR code for the signed-in user and turns it into an app link published through
 * qrCodeUrl. createQRCodeUrl sends the user id from PersonalUserInfoManager with
 * ShareQrCodeRequester. When the response succeeds, it builds a GuestOfMine URL from the returned
 * code, the device language and the same id. A non-Success result is logged, while a Success whose
 * body is not successful posts and logs nothing.
 */
package com.wellarix.mimolite.mine.settings.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.briberex.mimolite.common.applink.AppLinkStrategy
import com.briberex.mimolite.common.entity.http.response.GetQRCodeResponse
import com.briberex.mimolite.common.manager.user.PersonalUserInfoManager
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.common.network.retrofit.BaseHttpRequester
import java.util.Locale
import kotlinx.coroutines.launch
import unnamed.AppLogger
import unnamed.ShareQrCodeRequester

class MyQRCodeViewModel : ViewModel() {
    /**
     * Stays empty until a request succeeds, and each successful call posts a new URL.
     */
    val qrCodeUrl = MutableLiveData<String>()

    fun createQRCodeUrl() {
        val user = PersonalUserInfoManager.getInstance().userId
        val uid = user
        viewModelScope.launch {
            // req qrcode link
            val req: BaseHttpRequester<GetQRCodeResponse> = ShareQrCodeRequester("1", uid, null, null, false)
            val result = req.request()
            if (result is ApiResult.Success) {
                if (result.data?.isSuccess == true) {
                    // get qrcode link success
                    result.data?.data?.let { data ->
                        val url = AppLinkStrategy.GuestOfMine.generateUrl(data.code ?: "", Locale.getDefault().language, uid)
                        qrCodeUrl.postValue(url)
                    }
                }
            } else {
                // get qrcode link failed
                AppLogger.error("MyQRCodeViewModel", "get qrcode link error")
            }
        }
    }
}
