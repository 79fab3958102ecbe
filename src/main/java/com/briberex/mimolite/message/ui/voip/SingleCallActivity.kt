/*
 * Shows the one-to-one voice call screen and keeps it in step with the shared CallManager
 * singleton, reading its avatar, remark, status, mic and speaker state. On create the activity
 * registers itself as a status listener, builds an incoming or in-call bottom bar from the current
 * status, and finishes at once if the call is already hung up. Answering, auto-answer and the
 * accept callback all pass a microphone permission check before joining the channel. Hang-up
 * callbacks disable the hang-up buttons, set isHangingUp and close the screen after a delay, while
 * back and minimize close it after scheduling a floating window when overlay permission is held.
 */
package com.briberex.mimolite.message.ui.voip

import android.Manifest
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.CompoundButton.OnCheckedChangeListener
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.common.util.ImageLoadStyle
import com.briberex.mimolite.message.databinding.ActivitySingleCallBinding
import com.briberex.mimolite.message.manager.CallFloatManager
import com.briberex.mimolite.message.manager.CallManager
import com.briberex.mimolite.message.manager.CallManager.RCCallStatus
import com.briberex.mimolite.message.manager.CallStatusListener
import social.cyberflow.zapry.R
import unnamed.AlertPermissionDialogHelper
import unnamed.ActivityUtil
import unnamed.AppContextHolder
import unnamed.AudioPermissionDialogHelper
import unnamed.FloatWindowRegistry
import unnamed.IncomingCallBottomBar
import unnamed.OnPermissionCallback
import unnamed.PermissionRequester
import unnamed.VoiceCallBottomBar

/**
 * 描述：一对一
 */
class SingleCallActivity : BaseCallActivity(), View.OnClickListener,
    OnCheckedChangeListener, CallStatusListener {

    companion object {
        /**
         * Intent extra key, written by SingleCallLauncher.start and read in setupCallControls with
         * a default of false.
         */
        private const val AUTO_RECEIVE = "AutoReceive"
    }

    /**
     * Shared singleton whose listener list outlives this activity, so the registration made in
     * onCreate has to be removed in onDestroy.
     */
    private val callManager = CallManager.getInstance()
    private val binding by lazy { ActivitySingleCallBinding.inflate(LayoutInflater.from(this)) }
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Set only by hangUpWithDelay; once true, back or minimize finish at once without scheduling
     * the float window or asking for overlay permission.
     */
    private var isHangingUp = false

    /**
     * 单聊一对一界面最小化
     */
    override fun onBackPressed() {
        // Skips the default back handling and minimizes through the same path as the minimize
        // button.
        checkAlertPermissionThenFinish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        //清理掉浮窗服务
        FloatWindowRegistry.dismiss("InComing", false)
        FloatWindowRegistry.dismiss("Connecting", false)

        // A null avatar URL is passed to the loader as an empty string rather than null.
        val url = callManager.avatarUrl ?: ""
        GlideEngine.instance.loadWithStyle(
            this, url, binding.rcVoipUserPortrait,
            ImageLoadStyle.PlaceholderStyle(R.drawable.ic_user_default_avatar))

        binding.rcVoipUserName.text = callManager.remark

        // Builds the bottom bar from the status at creation time; later status changes arrive
        // through the listener callbacks below.
        setupCallControls(callManager.callStatus)
        //音视频通话状态变化回调
        if (!callManager.callStatusListeners.contains(this)) {
            // The contains check keeps this instance from being registered twice.
            callManager.callStatusListeners.add(this)
        }
        //点击最小化按钮
        binding.rcVoipCallMinimize.setOnClickListener {
            checkAlertPermissionThenFinish()
        }
        //如果已经是挂断了，就直接退出界面
        if (CallManager.getInstance().callStatus == RCCallStatus.RCCallHangup) {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        callManager.callStatusListeners.remove(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.rc_voip_call_answer_btn -> {
                // Disabling answer stops further taps from starting another permission request or
                // join while one is in progress.
                view?.isEnabled = false
                checkAudioPermissionThenJoinChannel()
            }
            R.id.bottom_hang_up_coming_btn, R.id.bottom_hang_up_btn -> {
                //挂断
                callManager.hangupFromLocal()
            }
        }
    }

    //通话切换到后台
    private fun checkAlertPermissionThenFinish() {
        //如果已经是挂断了，就直接退出
        if (isHangingUp) {
            finish()
        } else {
            //如果已经获取到浮窗权限，就直接展示浮窗
            if (Settings.canDrawOverlays(AppContextHolder.getContext())) {
                //界面最小化
                val floatManager = CallFloatManager.instance
                // The float window is posted 350 ms later while finish runs right away, so it
                // appears after this activity has started closing.
                floatManager.mainHandler.postDelayed({ floatManager.showFloatWindow() }, 350L)
                finish()
            } else {
                // Without overlay permission it asks for it and finishes whether it is granted or
                // denied; no float window is scheduled on this path.
                PermissionRequester(this)
                    .permission(Manifest.permission.SYSTEM_ALERT_WINDOW)
                    .request(object : OnPermissionCallback {
                        override fun onResult(
                            grantedList: MutableList<String>,
                            deniedList: MutableList<String>
                        ) {
                            finish()
                        }

                        override fun onDenied(permissions: MutableList<String>?) {

                            // The dialog's action opens the app details settings page through
                            // AlertPermissionSettingsAction.
                            AlertPermissionDialogHelper().showPermissionDeniedDialog(
                                this@SingleCallActivity,
                                AlertPermissionSettingsAction(this@SingleCallActivity)
                            )

                            //没有权限，完成最小化
                            finish()
                        }
                    })
            }
        }
    }

    //检测麦克风录音权限，并加入频道
    private fun checkAudioPermissionThenJoinChannel() {
        // Joins at once when RECORD_AUDIO is already granted; otherwise it joins only from
        // onResult, and on denial only shows the settings dialog, so buttons disabled by the
        // caller stay disabled.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) !=
            PackageManager.PERMISSION_GRANTED) {
            PermissionRequester(this)
                .permission(Manifest.permission.RECORD_AUDIO)
                .request(object : OnPermissionCallback {
                    override fun onResult(
                        grantedList: MutableList<String>,
                        deniedList: MutableList<String>
                    ) {
                        // Joins without checking what grantedList contains.
                        callManager.joinHisChannel()
                    }

                    override fun onDenied(permissions: MutableList<String>?) {

                        AudioPermissionDialogHelper().showPermissionDeniedDialog(
                            this@SingleCallActivity,
                            AudioPermissionSettingsAction(this@SingleCallActivity)
                        )
                    }
                })
        } else {
            callManager.joinHisChannel()
        }
    }

    /**
     * Only dialing, active and incoming build a bar; any other status, including null or hang-up,
     * leaves the bottom area empty. It adds to the container without clearing it first.
     */
    private fun setupCallControls(call: RCCallStatus?) {
        when (call) {
            RCCallStatus.RCCallDialing, RCCallStatus.RCCallActive -> {
                if (call == RCCallStatus.RCCallActive) {
                    // Active clears the reminder text, while dialing keeps whatever the layout
                    // shows.
                    binding.rcVoipCallRemindInfo.text = ""
                }
                VoiceCallBottomBar(this).also { bottomBar ->
                    binding.bottomButtonsLl.addView(
                        bottomBar, LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT)
                    )
                    // Both arguments are this activity, which handles clicks in onClick and
                    // toggles in onCheckedChanged.
                    bottomBar.setListeners(this@SingleCallActivity, this)
                    // The toggles are set from CallManager's stored state, so reopening the screen
                    // mid-call shows the current mic and speaker settings.
                    bottomBar.setLocalMicEnableUI(callManager.micEnabled)
                    bottomBar.setLoudSpeakerUI(callManager.speakerEnabled)
                }
            }
            RCCallStatus.RCCallIncoming -> {
                binding.rcVoipCallRemindInfo.text = getString(R.string.voicecall_page_invite_call)
                val readyBottomBar = IncomingCallBottomBar(this)
                binding.bottomButtonsLl.addView(
                    readyBottomBar, LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
                )
                readyBottomBar.setOnChildClickListener(this)

                // With AUTO_RECEIVE true, for example from SingleCallLauncher.start(context,
                // true), the incoming screen answers by itself: both buttons are disabled and the
                // permission check starts.
                val autoReceive = intent.getBooleanExtra(AUTO_RECEIVE, false)
                if (autoReceive) {
                    readyBottomBar.answerButton().isEnabled = false
                    readyBottomBar.hangUpButton().isEnabled = false
                    checkAudioPermissionThenJoinChannel()
                }
            }
            else -> {}
        }
    }

    //接通后替换为通话中的底部按钮
    private fun showActiveCallControls() {
        binding.rcVoipCallRemindInfo.text = ""
        val bottomBar = VoiceCallBottomBar(this)
        // Unlike setupCallControls, this clears the container first, so the incoming bar is
        // replaced rather than stacked under the new bar.
        binding.bottomButtonsLl.removeAllViews()
        binding.bottomButtonsLl.addView(
            bottomBar, LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        )
        bottomBar.setListeners(this, this)
        bottomBar.setLocalMicEnableUI(callManager.micEnabled)
        bottomBar.setLoudSpeakerUI(callManager.speakerEnabled)
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // A null view is ignored.
        val button = buttonView ?: return
        when (button.id) {
            R.id.bottom_mic_cb -> {
                // The isPressed check limits handling to user touches; check changes made in code
                // while the button is not pressed leave the engine and stored state alone.
                if (button.isPressed) {
                    button.text =
                        if (button.isChecked) getString(R.string.voicecall_button_mac_on)
                        else getString(R.string.voicecall_button_mac_off)
                    val enable = button.isChecked
                    // The mute flag is the inverse of the toggle: checked means mic on, so checked
                    // sends muteLocalAudioStream(false). A null engine skips the call but
                    // micEnabled is still stored.
                    callManager.rtcEngine?.muteLocalAudioStream(!enable)
                    callManager.micEnabled = enable
                }
            }
            R.id.bottom_loudspeaker_cb -> {
                if (button.isPressed) {
                    button.text =
                        if (button.isChecked) getString(R.string.voicecall_button_spk_on)
                        else getString(R.string.voicecall_button_spk_off)
                    val enable = button.isChecked
                    callManager.rtcEngine?.setEnableSpeakerphone(enable)
                    callManager.speakerEnabled = enable
                    val status = callManager.callStatus
                    //如果未接通状态下，支持扬声器
                    if (status == RCCallStatus.RCCallIncoming || status == RCCallStatus.RCCallDialing) {
                        //如果未接通状态下打开扬声器
                        val ringManager = callManager.ringManager.value
                        if (!ringManager.stopped) {
                            val streamId = ringManager.streamId
                            if (streamId != null) {
                                ringManager.soundPool?.setVolume(
                                    streamId,
                                    if (enable) 1.0f else 0.5f,
                                    if (enable) 1.0f else 0.5f
                                )
                            }
                        }
                    }
                }
            }
            else -> {

            }
        }
    }


    /**
     * Disables whichever hang-up button the current bar holds (the other lookup returns null and
     * is skipped), sets isHangingUp, and finishes 1500 ms later on the main handler. Each call
     * posts its own finish.
     */
    fun hangUpWithDelay() {
        binding.bottomButtonsLl.findViewById<View>(R.id.bottom_hang_up_btn)?.isEnabled = false
        binding.bottomButtonsLl.findViewById<View>(R.id.bottom_hang_up_coming_btn)?.isEnabled = false

        isHangingUp = true
        mainHandler.postDelayed({
            finish()
        }, 1500)
    }

    /**
     * The call left its channel (CallManager's onLeaveChannel): the screen closes; preCallState is not used.
     */
    override fun onCallStatusChanged(preCallState: RCCallStatus) {
        // runOnUiThread makes sure the view changes run on the main thread.
        runOnUiThread {
            hangUpWithDelay()
        }
    }

    override fun onHangUp() {
        runOnUiThread {
            hangUpWithDelay()
        }
    }

    /**
     * Posts an empty block, so ringing changes nothing on this screen.
     */
    override fun onRinging() {
        //响铃
        runOnUiThread {

        }
    }

    override fun onAccepted() {
        //同意
        runOnUiThread {
            //加入频道
            checkAudioPermissionThenJoinChannel()
        }
    }

    override fun onCallEnd() {
        runOnUiThread {
            hangUpWithDelay()
        }
    }

    /** The peer joined the channel (CallManager's onUserJoined): the call is connected. */
    override fun onTimeout() {
        runOnUiThread {
            // Replaces whatever bar is showing with the in-call bar and clears the reminder text.
            showActiveCallControls()
        }
    }

    override fun onErrorCode(errorCode: Int) {
        // Errors change nothing on this screen.
        runOnUiThread {
        }
    }

    object SingleCallLauncher {
        /**
         * 启动通话页面
         */
        fun start(context: ContextWrapper, autoReceive: Boolean = false) {
            val intent = Intent(context, SingleCallActivity::class.java)
            // When the context wraps no activity, NEW_TASK is needed because Android requires it
            // to start an activity from a non-activity context.
            if (ActivityUtil.findActivity(context) == null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(AUTO_RECEIVE, autoReceive)
            context.startActivity(intent)
        }
    }
}
