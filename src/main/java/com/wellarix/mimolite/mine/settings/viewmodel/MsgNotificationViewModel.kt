/*
 * Loads and changes the user's message notification settings through the settings repository, with
 * each request wrapped in runLoading. getUserNotification publishes the first record of the
 * response to userNotificationLiveData. setUserNotification sends one key and flag pair and, if
 * the server accepts it, copies that flag into PersonalUserInfoManager. Both paths switch the
 * message component's push template to "Privacy" when show_sender_content is 0, so the template
 * follows the server value on load and the user's choice on change.
 */
package com.wellarix.mimolite.mine.settings.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.common.component.service.MessageComponentService
import com.briberex.mimolite.common.entity.http.response.UserNotificationResponse
import com.briberex.mimolite.common.manager.user.PersonalUserInfoManager
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.common.network.retrofit.requestCatching
import com.wellarix.mimolite.mine.settings.repositroy.SettingsRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import unnamed.AppLogger
import unnamed.PersonalUserInfo

class MsgNotificationViewModel : BaseViewModel() {

    companion object {
        /**
         * 隐私保护推送模式：将推送模板设为 "Privacy"
         */
        fun applyPrivacyPushTemplate(viewModel: MsgNotificationViewModel) {
            AppLogger.info("MsgNotificationViewModel", "not show detail msg ")
            // The message service is looked up through ARouter on each call, and this class only
            // ever sets "Privacy": turning show_sender_content back on does not change the
            // template here.
            ARouter.getInstance().navigation(MessageComponentService::class.java)
                .setPushTemplate("Privacy")
            AppLogger.info("MsgNotificationViewModel", "setPushTemplate")
        }
    }

    private val settingsRepository = SettingsRepository.getInstance()
    private val _userNotificationLiveData = MutableLiveData<UserNotificationResponse.Data>()
    val userNotificationLiveData = _userNotificationLiveData

    /**
     * 获取用户通知设置
     */
    fun getUserNotification(uid: String) {
        viewModelScope.launch {
            runLoading {
                // requestCatching turns the call into an ApiResult, and any result other than
                // Success is dropped, leaving the LiveData as it was.
                val result = requestCatching { settingsRepository.api.getUserNotification(uid) }
                if (result is ApiResult.Success) {
                    AppLogger.info("MsgNotificationViewModel", "getUserNotification result:${result.data}")
                    // Only the first record is used, and an empty list gives null, which is still
                    // set on the LiveData.
                    val obj = result.data.firstOrNull()
                    _userNotificationLiveData.value = obj
                    // 如果为隐私保护设置，修改推送模版
                    obj?.let { user ->
                        if (user.show_sender_content == 0) {
                            // A stored show_sender_content of 0 re-applies the "Privacy" template
                            // each time the settings are loaded.
                            applyPrivacyPushTemplate(this@MsgNotificationViewModel)
                        }
                    }
                }
            }
        }
    }


    /**
     * 设置用户接收通知设置
     */
    fun setUserNotification(flag: Int, key: String) {
        viewModelScope.launch {
            // Any failure other than cancellation is logged and becomes null, so a failed request and a rejected one both skip the
            // local update below.
            val result = runLoading {
                try {
                    var map = mutableMapOf<String, Int>()
                    // The body holds a single entry; for example, key "sounds" with flag 1 sends
                    // {"sounds": 1}.
                    map.put(key,flag)
                    val result = settingsRepository.api.setUserNotificationSetting(map)
                    result
                }catch (e:CancellationException){
                    throw e
                }catch (e:Exception){
                    AppLogger.info("MsgNotificationViewModel", "setUserNotification failed: $e")
                    null
                }
            }
            // Local user info changes only after the server reports isSuccess, so a rejected
            // change keeps the old local flag.
            if (result?.isSuccess == true) {
                // Keys other than these five are still sent to the server, but they leave local
                // user info untouched.
                when(key){
                    "new_notification" ->{
                        // Each branch builds a PersonalUserInfo that sets only one field, and
                        // PersonalUserInfoManager decides how it combines with the stored values.
                        PersonalUserInfoManager.getInstance().setUserInfo(PersonalUserInfo(openNotification = flag))
                    }
                    "sounds" ->{
                        //提示音
                        PersonalUserInfoManager.getInstance().setUserInfo(PersonalUserInfo(openSound = flag))
                    }
                    "vibrate" ->{
                        //震动
                        PersonalUserInfoManager.getInstance().setUserInfo(PersonalUserInfo(openVibrate = flag))
                    }
                    "badges" ->{
                        //角标
                        PersonalUserInfoManager.getInstance().setUserInfo(PersonalUserInfo(openBadges = flag))
                    }
                    "show_sender_content" ->{
                        //显示发送者内容
                        if (flag == 0) {
                            // The template is switched before the flag is saved locally; a flag of
                            // 1 saves the flag and leaves the template alone.
                            applyPrivacyPushTemplate(this@MsgNotificationViewModel)
                        }
                        PersonalUserInfoManager.getInstance().setUserInfo(PersonalUserInfo(openShowSenderContent = flag))
                    }
                }
            }
        }
    }
}
