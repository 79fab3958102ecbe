package com.briberex.mimolite.login.viewmodel

import com.briberex.mimolite.common.manager.user.PersonalUserInfoManager
import com.briberex.mimolite.common.network.retrofit.ApiResult
import unnamed.AuthorizationLoginRequester
import unnamed.LoginRequester
import unnamed.OneKeySignUpRequester
import unnamed.PersonalUserInfo
import unnamed.QrLoginInfoRequest

// The requests behind LoginRequestViewModel's calls: the same requesters and results as LoginViewModel's.

/** The QR login confirmation (status 2 confirms) for the QR code [ticket]. */
internal suspend fun LoginRequestViewModel.authLoginRequest(type: Int, ticket: String?) {
    val result = runLoading { AuthorizationLoginRequester(qrInfo.value?.token ?: "", ticket ?: "", type).request() }
    if (result is ApiResult.Success) qrLoginSuccess.value = type == 2 else showToast(result.message())
}

/** The account check: a Google sign-up (user type 30) signs up, flag "0" (no such account) goes to registration. */
internal suspend fun LoginRequestViewModel.doLoginCheckAccountRequest(
    onlyCheck: Boolean, account: String, password: String?, userType: String?, verifyCode: String, inviteCode: String,
) {
    val result = runLoading {
        LoginRequester(account, password ?: "", userType ?: "", verifyCode, inviteCode, onlyCheck).request()
    }
    if (result !is ApiResult.Success) return showToast(result.message())
    val data = result.value.data ?: return
    loginInfo.value = data
    when {
        data.user_type == "30" -> signUpSuccess.value = true
        data.flag == "0" -> errorMessage.value = account
        else -> hintMessage.value = data.flag
    }
}

/** One-key sign-up: the new user's type is stored before [LoginRequestViewModel.loginInfoSource] fires. */
internal suspend fun LoginRequestViewModel.oneKeySignUpRequest() {
    val result = runLoading { OneKeySignUpRequester().request() }
    if (result !is ApiResult.Success) return showToast(result.message())
    val data = result.value?.data ?: return
    PersonalUserInfoManager.instance.setUserInfo(PersonalUserInfo(userType = data.user_type))
    loginInfoSource.value = data
}

/** The QR code's login info (its token is what [authLoginRequest] confirms with). */
internal suspend fun LoginRequestViewModel.getQrLoginInfoRequest(key: String?) {
    val result = QrLoginInfoRequest(key ?: "").request()
    if (result is ApiResult.Success) qrInfo.value = result.value.data else showToast(result.message())
}
