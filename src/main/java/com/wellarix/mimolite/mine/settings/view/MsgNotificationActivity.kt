/*
 * Shows the notification settings screen: a master switch, several detail switches, and a block of
 * detail rows whose visibility follows the master switch. onCreate first hides the details if the
 * cached user info says notifications are off. It then wires each switch to send its 0/1 value
 * under a key through the view model, and asks the view model for the server's settings. When
 * userNotificationLiveData delivers them, the cached user info is replaced and every switch and
 * the detail block are redrawn to match.
 */
package com.wellarix.mimolite.mine.settings.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import com.briberex.mimolite.common.app.BaseActivity
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.common.manager.user.PersonalUserInfoManager
import com.wellarix.mimolite.mine.databinding.ActivityMsgNotificationBinding
import com.wellarix.mimolite.mine.settings.viewmodel.MsgNotificationViewModel
import unnamed.PersonalUserInfo
import unnamed.ProviderRegistry
import unnamed.click
import unnamed.setFullScreen
import unnamed.setTransparent

/**
 * 消息通知
 *
 */
class MsgNotificationActivity : BaseActivity() {
    companion object {
        /**
         * Cached value of openNotification that means new-message notifications are off.
         */
        const val DEFAULT_VALUE = 0
    }

    private val viewModel: MsgNotificationViewModel by viewModels()
    /**
     * Lazy, so hideDetailSettings in onCreate can touch views before setContentView at the end
     * attaches this same inflated instance.
     */
    private val binding by lazy { ActivityMsgNotificationBinding.inflate(LayoutInflater.from(this)) }

    /**
     * The three detail rows are shown or hidden together; callers pass View.VISIBLE to show them.
     */
    private fun hideDetailSettings(visibility: Int = View.GONE) {
        binding.clShowDetailMsg.visibility = visibility
        binding.clVoiceVibrator.visibility = visibility
        binding.tvNotification.visibility = visibility
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read from the cached user info so the first layout matches the last known state before
        // the server answers.
        val openNotification = PersonalUserInfoManager.getInstance().userInfo.value.openNotification
        // 如果新消息通知没开启，隐藏详细设置
        if (openNotification == DEFAULT_VALUE) {
            hideDetailSettings()
        }

        binding.ivBack.click {
            finish()
        }
        // 打开新消息通知
        binding.toggleNewMsgNotification.setOnCheckedChangeListener { _, isChecked ->
            val openNotification = if (isChecked) 1 else 0
            // Each switch sends 1 when checked and 0 when not, together with the key string for
            // that setting.
            viewModel.setUserNotification(openNotification, "new_notification")
            // the details go with the switch (the R8-merged SettingsSwitchListener's branch of this page)
            hideDetailSettings(if (isChecked) View.VISIBLE else View.GONE)
        }

        // 显示消息详情
        binding.toggleShowDetailMsg.setOnCheckedChangeListener { _, isChecked ->
            val openShowSenderContent = if (isChecked) 1 else 0
            viewModel.setUserNotification(openShowSenderContent, "show_sender_content")
        }
        // 声音
        binding.toggleVoice.setOnCheckedChangeListener { _, isChecked ->
            val openSound = if (isChecked) 1 else 0
            viewModel.setUserNotification(openSound, "sounds")
        }

        // 震动
        binding.toggleVibrator.setOnCheckedChangeListener { _, isChecked ->
            val vibrate = if (isChecked) 1 else 0
            viewModel.setUserNotification(vibrate, "vibrate")
        }

        // 消息提示条
        binding.toggleMsgNoticeBanner.setOnCheckedChangeListener { _, isChecked ->
            val badges = if (isChecked) 1 else 0
            viewModel.setUserNotification(badges, "badges")
        }

        // userId 作为参数调用获取通知设置
        val userId = PersonalUserInfoManager.getInstance().userInfo.value.userId.orEmpty()
        // A missing userId becomes an empty string, and the request is still made.
        viewModel.getUserNotification(userId)
        // Bound to this activity's lifecycle, so a result that arrives after the screen closes is
        // not applied.
        viewModel.userNotificationLiveData.observe(this) { notification ->
            // 获取用户偏好设置
            val openSound = notification?.sounds
            val vibrate = notification?.vibrate
            val openNotification = notification?.new_notification
            val badges = notification?.badges
            val openShowSenderContent = notification?.show_sender_content
            // 设置用户偏好设置
            PersonalUserInfoManager.getInstance().setUserInfo(
                PersonalUserInfo(
                    openSound = openSound,
                    openVibrate = vibrate,
                    openBadges = badges,
                    openNotification = openNotification,
                    openShowSenderContent = openShowSenderContent
                )
            )
            // Only an exact 1 turns the switch on, so 0 or null both leave it off.
            binding.toggleNewMsgNotification.isChecked = openNotification == 1
            // A null notification or null field gives neither 0 nor 1, so it falls into the else
            // branch: the details show again (hidden above while the cached switch was off) and
            // every detail toggle is set unchecked rather than hidden.
            if (openNotification == 0) {
                hideDetailSettings()
            } else {
                hideDetailSettings(View.VISIBLE)
                // Example: with sounds=1 and vibrate=0, the voice switch is checked and the
                // vibrator switch is unchecked.
                binding.toggleShowDetailMsg.isChecked = openShowSenderContent == 1
                binding.toggleVoice.isChecked = openSound == 1
                binding.toggleVibrator.isChecked = vibrate == 1
                binding.toggleMsgNoticeBanner.isChecked = badges == 1
            }
        }

        setContentView(binding.root)
    }

    override fun onInitMVIViewModel(strategies: ProviderRegistry): MutableList<BaseViewModel> {
        // The only view model on this screen is handed to the base class, and the strategies
        // argument is not used.
        return mutableListOf(viewModel)
    }

    override fun onShowSystemUI() {
        // Draws under the system bars with a transparent window.
        setFullScreen()
        window.setTransparent(true)
    }
}
