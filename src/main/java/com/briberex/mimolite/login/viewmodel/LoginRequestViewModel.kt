/*
 * Runs the login screens' network requests in viewModelScope and publishes each result through
 * LiveData fields, sending any non-success result's message to showToast. The QR flow needs an
 * order: getQrLoginInfo stores the QR data in qrInfo, and authLogin later reads its token from
 * there. One-key sign-up also stores the returned user type in PersonalUserInfoManager before
 * emitting. Several public properties are second names for the same LiveData objects, so observing
 * either name sees the same values.
 */
package com.briberex.mimolite.login.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.common.entity.http.response.LoginInfoResponse
import com.briberex.mimolite.common.entity.http.response.ScanAuthLoginGetQrInfoResponse
import com.briberex.mimolite.common.manager.user.PersonalUserInfoManager
import com.briberex.mimolite.common.network.retrofit.ApiResult
import kotlinx.coroutines.launch
import unnamed.AppLogger
import unnamed.AuthorizationLoginRequester
import unnamed.LoginRequester
import unnamed.OneKeySignUpRequester
import unnamed.PersonalUserInfo
import unnamed.QrLoginInfoRequest
import unnamed.SingleEventLiveData
import unnamed.StringUtils

class LoginViewModel : BaseViewModel() {

    val qrInfo = MutableLiveData<ScanAuthLoginGetQrInfoResponse.Data>()
    val qrLoginSuccess = SingleEventLiveData<Boolean>()
    val loginInfoSource = SingleEventLiveData<LoginInfoResponse.Data>()
    val loginInfo = MutableLiveData<LoginInfoResponse.Data>()
    val hintMessage = SingleEventLiveData<String>()
    val errorMessage = SingleEventLiveData<String>()
    private val signUpSuccess = SingleEventLiveData<Boolean>()
    /** The public names of the one-shot results (the same LiveData instances). */
    val loginInfoPublic: SingleEventLiveData<LoginInfoResponse.Data> = loginInfoSource
    /**
     * Same object as signUpSuccess, so observers can see the user_type "30" result although the
     * field itself is private.
     */
    val signUpSuccessView: SingleEventLiveData<Boolean> = signUpSuccess
    val qrInfoView: MutableLiveData<ScanAuthLoginGetQrInfoResponse.Data> = qrInfo
    val qrLoginSuccessView: SingleEventLiveData<Boolean> = qrLoginSuccess

    companion object {
        /** The account check from the login screens: no verify or invite code. */
        @JvmStatic
        fun doLoginCheckAccount(viewModel: LoginViewModel, onlyCheck: Boolean, account: String, password: String, userType: String) {
            viewModel.doLoginCheckAccount(onlyCheck, account, password, userType, "", "")
        }
    }

    /**
     * A user_type of "30" sets loginInfo and signUpSuccess, then returns early, which skips both
     * the flag handling and the log line. Otherwise a flag of "0" posts the account string, not a
     * message text, to errorMessage, and any other flag is posted as-is to hintMessage. Null data
     * posts nothing and only logs.
     */
    fun doLoginCheckAccount(onlyCheck: Boolean, account: String, password: String, userType: String, verifyCode: String, inviteCode: String) {
        viewModelScope.launch {
            when (val result = runLoading {
                LoginRequester(account, password, userType, verifyCode, inviteCode, onlyCheck).request()
            }) {
                is ApiResult.Success -> {
                    val data = result.value.data
                    data?.let {
                        if (it.user_type == "30") {
                            loginInfo.value = it
                            signUpSuccess.value = true
                            return@launch
                        }
                        val code = data.flag
                        loginInfo.value = it
                        if (StringUtils.equals(code, "0", false)) {
                            errorMessage.value = account
                        } else {
                            hintMessage.value = code
                        }
                    }
                    AppLogger.log("LoginRequestViewModel", "login check data:${data}")
                }
                else -> showToast(result.message())
            }
        }
    }

    fun getQrLoginInfo(qrcodeId: String) {
        viewModelScope.launch {
            // Unlike the other requests, this one is not wrapped in runLoading.
            when (val result = QrLoginInfoRequest(qrcodeId).request()) {
                is ApiResult.Success -> {
                    qrInfo.value = result.value.data
                }
                else -> showToast(result.message())
            }
        }
    }

    fun authLogin(status: Int, qrcodeId: String) {
        viewModelScope.launch {
            when (val result = runLoading {
                // Falls back to an empty token when getQrLoginInfo has not yet delivered data, so
                // the request is still sent in that case.
                val token = qrInfo.value?.token ?: ""
                AuthorizationLoginRequester(token, qrcodeId, status).request()
            }) {
                is ApiResult.Success -> {
                    // Emits true only for status 2. Any other status still posts false on success,
                    // for example 1 gives false.
                    qrLoginSuccess.setValue(status == 2)
                }
                else -> showToast(result.message())
            }
        }
    }

    fun oneKeySignUp() {
        viewModelScope.launch {
            when (val result = runLoading { OneKeySignUpRequester().request() }) {
                is ApiResult.Success -> {
                    // Null data skips both the user-info update and the emission. The stored
                    // PersonalUserInfo carries only the user type.
                    result.value?.data?.let {
                        PersonalUserInfoManager.instance.setUserInfo(
                            PersonalUserInfo(
                            userType = it.user_type,
                            )
                        )
                        loginInfoSource.value = it
                    }
                }
                else -> showToast(result.message())
            }
        }
    }

}
