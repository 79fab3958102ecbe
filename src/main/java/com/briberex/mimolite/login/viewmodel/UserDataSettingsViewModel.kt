package com.briberex.mimolite.login.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.briberex.mimolite.common.network.retrofit.ApiResult
import kotlinx.coroutines.launch
import unnamed.ModifyUserInfoRequester

class UserDataSettingsViewModel : ViewModel() {
  val updateStatus = MutableLiveData<String>()
  val updateMessage = MutableLiveData<String?>()
  val updateError = MutableLiveData<String>()
  // 提交用户设置数据
  fun modifyUserInfo(nick:String, imgUrl:String) {
    viewModelScope.launch {
      // The second argument is always "1". updateMessage changes only on success, a failure's
      // message goes to updateError, and updateStatus is never set here.
      when (val result = ModifyUserInfoRequester(nick, "1", imgUrl).request()) {
        is ApiResult.Success -> {
          updateMessage.value = result.data?.sMsg
        }
        else -> {
          updateError.value = result.message()
        }
      }
    }
  }
}
