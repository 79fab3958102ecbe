/*
 * Registers accounts, validates invite codes and sends email verification codes through requester
 * objects, turning each ApiResult into a Boolean or a LiveData value. register runs in
 * viewModelScope and on success stores the returned user id and session in PersonalUserInfoManager
 * before publishing to registerResult, while errors go to registerError. The two suspend functions
 * return their outcome directly and must be called from a coroutine.
 */
package com.briberex.mimolite.login.viewmodel

import android.util.Patterns
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.common.entity.http.response.AccountRegisterResponse
import com.briberex.mimolite.common.manager.user.PersonalUserInfoManager
import com.briberex.mimolite.common.network.retrofit.ApiResult
import kotlinx.coroutines.launch
import unnamed.AccountRegisterRequester
import unnamed.CheckInviteCodeRequester
import unnamed.AppLogger
import unnamed.PersonalUserInfo
import unnamed.SendEmailCodeRequester

class RegisterAccountViewModel : BaseViewModel() {
  val registerResult = MutableLiveData<AccountRegisterResponse.Data?>()
  val registerError = MutableLiveData<String?>()

  //  验证邀请码
  suspend fun checkInviteCodeValid(inviteCode: String): Boolean {
    // A code that is not exactly 8 characters long is rejected without a network call, and any
    // non-Success result also counts as invalid.
    return if (inviteCode.length != 8) {
      false
    } else {
      CheckInviteCodeRequester(inviteCode).request() is ApiResult.Success
    }
  }

  fun register(account: String, password: String, verifyCode: String?, inviteCode: String?) {
    // 邮箱账号的用户类型为 10，其他为 70
    var userType = "70"
    if (account.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(account).matches()) {
      userType = "10"
    }
    viewModelScope.launch {
      when (
        val result = AccountRegisterRequester(
            account,
            password,
            userType,
            verifyCode,
            inviteCode
          ).request()
      ) {
        is ApiResult.Success -> {
          val data = result.data?.data
          // User info is stored before registerResult changes, so observers of registerResult can
          // already read it.
          PersonalUserInfoManager.instance.setUserInfo(
            PersonalUserInfo(
              data?.userId.toString(),
              data?.sessid.toString()
            ))
          registerResult.value = data
        }
        is ApiResult.Error -> {
          registerError.value = result.message.toString()
        }
        is ApiResult.Failure -> {
          registerError.value = result.exception.message.toString()
        }
      }
    }
  }

  suspend fun sendVerifyCode(
    type: Int,
    uid: String,
    email: String
  ): Boolean {
    return when (val result = SendEmailCodeRequester(uid, email, type).request()) {
      is ApiResult.Success -> {
        AppLogger.log("RegisterAccountViewModel", "验证码发送成功")
        // A Success with null data, or with isSuccess false, still returns false.
        result.data?.isSuccess ?: false
      }
      else -> {
        false
      }
    }
  }
}
