/*
 * Holds login, sign-up and QR-login state in LiveData fields for observers. Each public function
 * only launches its matching suspend request function in viewModelScope, so pending requests are
 * cancelled along with the ViewModel.
 */
package com.briberex.mimolite.login.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.common.entity.http.response.LoginInfoResponse
import com.briberex.mimolite.common.entity.http.response.ScanAuthLoginGetQrInfoResponse
import kotlinx.coroutines.launch

class LoginRequestViewModel : BaseViewModel() {
  val errorMessage = MutableLiveData<String?>()
  val hintMessage = MutableLiveData<String?>()
  val loginInfo = MutableLiveData<LoginInfoResponse.Data?>()

  val loginInfoSource = MutableLiveData<LoginInfoResponse.Data?>()
  /**
   * This is the same object as loginInfoSource, not a copy, so observers of either see every value
   * posted to it. The other ...View fields below alias their sources in the same way.
   */
  val loginInfoPublic: MutableLiveData<LoginInfoResponse.Data?> = loginInfoSource


  val signUpSuccess = MutableLiveData<Boolean?>()
  val signUpSuccessView: MutableLiveData<Boolean?> = signUpSuccess

  fun authLogin(type: Int, ticket: String?) {
    viewModelScope.launch { authLoginRequest(type, ticket) }
  }

  fun doLoginCheckAccount(isOnekey: Boolean, account: String, code: String?, tempCode: String?) {
    viewModelScope.launch { doLoginCheckAccountRequest(isOnekey, account, code, tempCode, "", "") }
  }

  fun oneKeySignUp() {
    viewModelScope.launch { oneKeySignUpRequest() }
  }

  val qrInfo = MutableLiveData<ScanAuthLoginGetQrInfoResponse.Data?>()
  val qrInfoView: MutableLiveData<ScanAuthLoginGetQrInfoResponse.Data?> = qrInfo

  fun getQrLoginInfo(key: String?) {

    viewModelScope.launch {
      getQrLoginInfoRequest(key)
    }
  }

  val qrLoginSuccess = MutableLiveData<Boolean?>()
  val qrLoginSuccessView: MutableLiveData<Boolean?> = qrLoginSuccess

}
