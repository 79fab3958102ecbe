/*
 * Runs at most one voice call at a time from a lazily created singleton that holds the peer's
 * identity, call status, channel id, audio flags and an RtcEngine. tryStartCall claims the manager
 * only while no target is set. activate then plays the ring and, for an outgoing call, asks the
 * server for a channel and joins it. An incoming call joins through joinHisChannel after an accept
 * request. Engine callbacks move the status to active, run a one-second duration timer, and on
 * leaving the channel notify callStatusListeners and call release. Local and peer hang-ups choose
 * their server request and cleanup path from the current status, and release resets every field so
 * the next tryStartCall can succeed.
 */
package com.briberex.mimolite.message.manager

import android.os.Handler
import android.os.Looper
import com.briberex.mimolite.common.manager.user.PersonalUserInfoManager
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.message.ext.userManager
import io.agora.rtc2.Constants
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.RtcEngine
import java.util.Timer
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppContextHolder
import unnamed.AppLogger
import unnamed.CallRepository
import unnamed.CoroutineBuilders
import unnamed.CoroutineConfig
import unnamed.DismissCallFloatTask
import unnamed.DispatcherContextProvider
import unnamed.DurationTimerTask
import unnamed.EnvConfig
import unnamed.ReleaseTask
import unnamed.VoiceAcceptRequester
import unnamed.VoiceCallChannelRequest
import unnamed.VoiceCancelRequest
import unnamed.VoiceHangupRequest
import unnamed.VoiceRejectRequester

class CallManager {

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls to getInstance share
         * one CallManager.
         */
        private val instance: Lazy<CallManager> = lazy { CallManager() }
        fun getInstance(): CallManager = instance.value
    }

    enum class RCCallStatus {
        RCCallHangup,  // 挂断
        RCCallDialing, // 呼出
        RCCallIncoming, // 呼入
        RCCallActive // call活跃 (呼入接通或者呼入接通)
    }

    /** 对方id */
    var targetId: String? = null

    /** 对方remark */
    var remark: String? = null

    /** 头像 */
    var avatarUrl: String? = null

    /** 状态 */
    var callStatus = RCCallStatus.RCCallHangup

    /** 当前频道id */
    var channelId: String? = null
    /**
     * Reset to 0 both when the peer joins and when the local side leaves the channel; the
     * DurationTimerTask scheduled in onUserJoined receives this manager.
     */
    var durationSeconds = 0
    /**
     * Created on demand by initRtcEngine and set to null by release, so each new call builds a
     * fresh engine.
     */
    var rtcEngine: RtcEngine? = null

    /** 是否默认扬声器 */
    var speakerphoneDefault = false

    /** The call's microphone and loudspeaker as the user set them on the call screen. */
    var micEnabled = true
    var speakerEnabled = false
    var isReady = true

    /** 取消请求 */
    var cancelRequested = false

    /** 通话时长 */
    var durationTimer: Timer? = null
    /**
     * Cancelled and replaced on every onUserJoined, so only the latest task is left scheduled on
     * durationTimer.
     */
    var durationTask: DurationTimerTask? = null

    /** 铃声 */
    val ringManager: Lazy<CallRingManager> = lazy { CallRingManager() }

    /** 呼叫repo */
    private val message: CallRepository = CallRepository()

    /** 安全执行主线程 */
    private val mainHandler = lazy { Handler(Looper.getMainLooper()) }

    /**
     * Returns false and changes nothing while a target is already set, so a second call arriving
     * during a call is refused. On success the status becomes Dialing or Incoming from
     * isStartCall. channelId is copied only when it is non-empty; after release it stays null
     * until the server returns one.
     */
    fun tryStartCall(
        targetId: String?, targetName: String?, targetIcon: String?, channelId: String?, isStartCall: Boolean
    ): Boolean {
        if (this.targetId.isNullOrEmpty()) {
            this.cancelRequested = false
            this.targetId = targetId
            val userManager = com.briberex.mimolite.message.ext.userManager
            this.remark = userManager.remarkApi.getRemark(targetId.orEmpty(), targetName ?: "")
            this.avatarUrl = targetIcon
            this.callStatus = if (isStartCall) RCCallStatus.RCCallDialing else RCCallStatus.RCCallIncoming
            if (!channelId.isNullOrEmpty()) {
                this.channelId = channelId
            }
            return true
        }
        return false
    }

    /** Starts the call set up by tryStartCall: an outgoing call rings and opens its channel, an incoming one rings. */
    fun activate(isStartCall: Boolean) {
        // The ring starts before the channel request, so a dialing tone plays during the 800 ms
        // wait and the network call.
        playRing(isStartCall)
        if (isStartCall) createChannelThenJoin()
    }

    /**
     * 主动呼叫后创建频道并且加入频道
     */
    fun createChannelThenJoin() {
        // The engine must exist before joinChannel runs in the success branch below.
        if (this.rtcEngine == null) {
            initRtcEngine()
        }
        val targetId = this.targetId ?: return
        DispatcherContextProvider.launch {
            val result = withContext(CoroutineConfig.DefaultScope) {
                // During this wait hangupFromLocal can set cancelRequested, because channelId is
                // still null. In that case the block yields null, and the else branch cleans up
                // without any server request.
                delay(800)
                if (cancelRequested) {
                    return@withContext null
                }
                VoiceCallChannelRequest(targetId, targetId, null, 1, null, null).request()
            }
            when (result) {
                is ApiResult.Success -> {
                    val data = result.response.data
                    channelId = data?.channelId
                    val token = data?.token
                    // A hang-up that arrives while the request is in flight also only sets the
                    // flag, since channelId was still null at that moment. This check is then the
                    // only place that ends the call.
                    if (cancelRequested) {
                        endCallCleanup()
                        return@launch
                    }
                    // The uid comes from the user id string through toInt, with 1 used when userId
                    // is null. The engine's onJoinChannelSuccess and onUserJoined callbacks drive
                    // the following state changes.
                    rtcEngine?.joinChannel(token, channelId, "", PersonalUserInfoManager.instance.userInfo.value.userId?.toInt() ?: 1)
                }
                is ApiResult.Error -> {
                    CoroutineBuilders.showToast(AppContextHolder.getContext(), result.message, true)
                    endCallCleanup()
                    return@launch
                }
                is ApiResult.Failure -> {
                    CoroutineBuilders.showToast(AppContextHolder.getContext(), result.message(), true)
                    endCallCleanup()
                    return@launch
                }
                else -> endCallCleanup()
            }
            return@launch
        }
    }

    /**
     * 本地产生挂断
     */
    fun hangupFromLocal() {
        val lastCallStatus = this.callStatus
        // An incoming call has not joined a channel yet, because joining makes it Active. So the
        // reject request is fired without waiting for its result, and cleanup runs at once.
        if (lastCallStatus == RCCallStatus.RCCallIncoming) {
            this.callStatus = RCCallStatus.RCCallHangup
            val channelId = this.channelId
            if (channelId != null) {
                DispatcherContextProvider.launch {
                    // 这里无所谓结果 TODO
                    val b = withContext(CoroutineConfig.DefaultScope) {
                        val requester = VoiceRejectRequester(channelId)
                        return@withContext requester.request()
                    }
                }
            }
            endCallCleanup()
        } else {
            stopRing()
            val channelId = this.channelId
            if (channelId == null) {
                // No channel exists yet. createChannelThenJoin reads this flag and performs the
                // cleanup itself.
                cancelRequested = true
            } else {
                // An Active call sends a hang-up carrying the target id; any other status with a
                // channel (Dialing) sends a cancel.
                if (this.callStatus == RCCallStatus.RCCallActive) {
                    val targetId = this.targetId
                    DispatcherContextProvider.launch {
                        val b = withContext(CoroutineConfig.DefaultScope) {
                            val channelId1 = channelId!!
                            val requester = VoiceHangupRequest(channelId1, targetId)
                            return@withContext requester.request()
                        }
                    }
                } else {
                    DispatcherContextProvider.launch {
                        val b = withContext(CoroutineConfig.DefaultScope) {
                            val requester = VoiceCancelRequest(channelId!!)
                            return@withContext requester.request()
                        }
                    }
                }
                // The engine's onLeaveChannel callback below resets the status, stops the timer,
                // notifies listeners and calls release.
                rtcEngine?.leaveChannel()
            }
        }
    }

    fun initRtcEngine() {
        if (this.rtcEngine == null) {
            // rtcEventHandler is registered here, so every engine callback below applies to this
            // one engine.
            this.rtcEngine = RtcEngine.create(AppContextHolder.getContext(), EnvConfig.current().agoraAppId, this.rtcEventHandler)
            this.rtcEngine?.enableAudio()
            this.rtcEngine?.setChannelProfile(Constants.CHANNEL_PROFILE_COMMUNICATION)
            this.rtcEngine?.setClientRole(Constants.CLIENT_ROLE_BROADCASTER)
            // speakerphoneDefault is read only when the engine is created; changing it later does
            // not reach a running engine.
            this.rtcEngine?.setDefaultAudioRoutetoSpeakerphone(this.speakerphoneDefault)
        }
    }

    /** 加入对方频道 */
    fun joinHisChannel() {
        if (this.rtcEngine == null) {
            initRtcEngine()
        }
        // Needs the channel id given to tryStartCall for the incoming call; without it nothing is
        // sent.
        val channelId = this.channelId ?: return
        DispatcherContextProvider.launch {
            val result = withContext(CoroutineConfig.DefaultScope) {
                val acceptRequester = VoiceAcceptRequester(channelId)
                return@withContext acceptRequester.request()
            }
            when (result) {
                is ApiResult.Success -> {
                    val data = result.response
                    val token = data.data?.token
                    // A successful join fires onJoinChannelSuccess, which turns Incoming into
                    // Active and stops the ring.
                    rtcEngine?.joinChannel(token, channelId, "", PersonalUserInfoManager.instance.userInfo.value.userId?.toInt() ?: 1)
                }
                is ApiResult.Error -> {
                    CoroutineBuilders.showToast(AppContextHolder.getContext(), result.message, true)
                    endCallCleanup()
                    return@launch
                }
                is ApiResult.Failure -> {
                    CoroutineBuilders.showToast(AppContextHolder.getContext(), result.message(), true)
                    endCallCleanup()
                    return@launch
                }
                else -> endCallCleanup()
            }
            return@launch
        }
    }

    /** 对方挂断 */
    fun onPeerHangup(targetId: String?, channelId: String?) {
        // Ignores hang-ups for other channels while a call is in progress. For example, with
        // status Active on channel A, a hang-up for channel B returns here. When the status is
        // already Hangup, every event passes.
        if (this.callStatus != RCCallStatus.RCCallHangup && channelId != this.channelId) return
        val lastCallStatus = this.callStatus
        if (lastCallStatus == RCCallStatus.RCCallHangup) {
            val callFloatManager = CallFloatManager.instance
            val pendingContent = callFloatManager.pendingContent
            // A pending float entry is dropped when either its target id or its channel id matches
            // the event.
            if (pendingContent != null && (targetId == pendingContent.targetId || channelId == pendingContent.channelId)) {
                callFloatManager.pendingContent = null
            }
            stopRing()
            playEndTone()
            // 结束声音等
        } else if (lastCallStatus == RCCallStatus.RCCallDialing) {
            // Leaving the channel lets onLeaveChannel do the full cleanup.
            this.rtcEngine?.leaveChannel()
        } else if (lastCallStatus == RCCallStatus.RCCallIncoming) {
            // An incoming call that was never joined gets no onLeaveChannel, so it is cleaned up
            // directly here.
            stopRing()
            playEndTone()
            this.callStatusListeners.forEach { listener -> listener.onCallEnd() }
            this.mainHandler.value.post(DismissCallFloatTask())
            this.release()
        }
    }

    /**
     * Does not touch durationTimer; onLeaveChannel cancels the timer before it calls release.
     */
    fun release() {
        AppLogger.log("CallManager", "CallManager release()")
        cancelRequested = false
        channelId = null
        targetId = null
        remark = null
        avatarUrl = null
        isReady = true
        speakerphoneDefault = false
        micEnabled = true
        speakerEnabled = false
        callStatus = RCCallStatus.RCCallHangup
        // ReleaseTask is posted to the main looper, so it runs after this method has returned.
        this.mainHandler.value.post(ReleaseTask(1))
        rtcEngine = null
    }

    /**
     * Listeners are notified from both coroutine results and engine callbacks.
     */
    val callStatusListeners: ArrayList<CallStatusListener> = ArrayList()

    private val rtcEventHandler = object : IRtcEngineEventHandler() {
        override fun onError(err: Int) {
            AppLogger.log("CallManager", "声网 error = $err")
        }

        override fun onAudioRouteChanged(routing: Int) {
        }

        override fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
        }

        /** 本地加入成功，代表我加入频道成功 */
        override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
            AppLogger.log("CallManager",
                "Local JoinChannelSuccess callStatus = ${callStatus} cid=${channelId}")
            // 若不是在呼入的状态下，进行加入频道，无需进行改动
            if (callStatus != RCCallStatus.RCCallIncoming) {
                return
            }
            // Only an incoming call changes state on its own join; a dialing call waits for
            // onUserJoined.
            callStatus = RCCallStatus.RCCallActive
            stopRing()
            callStatusListeners.forEach { listener ->
                listener.onAccepted()
            }
        }

        /** 有人加入频道（相当于对方加入频道） */
        override fun onUserJoined(uid: Int, elapsed: Int) {
            // Sets Active for both directions, then restarts the duration count from 0.
            callStatus = RCCallStatus.RCCallActive
            // 界面回显
            stopRing()
            // 回显接通
            this@CallManager.callStatusListeners.forEach { listener ->
                listener.onTimeout()
            }
            // 启动通话时间
            this@CallManager.durationSeconds = 0
            // An existing Timer is reused; only the task is replaced.
            if (this@CallManager.durationTimer == null) {
                this@CallManager.durationTimer = Timer()
            }
            this@CallManager.durationTask?.cancel()
            val task = DurationTimerTask(this@CallManager)
            this@CallManager.durationTask = task
            // The task first runs immediately and then runs every 1000 ms.
            this@CallManager.durationTimer?.schedule(task, 0, 1000)
        }

        /** 有人挂断或离线 会走这里 */
        override fun onUserOffline(uid: Int, reason: Int) {
            this@CallManager.callStatusListeners.forEach { listener ->
                listener.onHangUp()
            }
            // Leaving makes onLeaveChannel run, which finishes the reset.
            rtcEngine?.leaveChannel()
        }

        /** 自己离开频道 */
        override fun onLeaveChannel(stats: RtcStats?) {
            // 界面回显
            val lastCallStatus = callStatus
            // 清除状态
            callStatus = RCCallStatus.RCCallHangup
            // 挂断音
            playEndTone()
            /** 回调状态的变化 */
            this@CallManager.callStatusListeners.forEach { listener ->
                listener.onCallStatusChanged(lastCallStatus)
            }
            // The timer is stopped before release, because release does not clear it.
            this@CallManager.durationSeconds = 0
            this@CallManager.durationTask?.cancel()
            this@CallManager.durationTask = null
            this@CallManager.durationTimer?.cancel()
            this@CallManager.durationTimer = null
            this@CallManager.release()
        }
    }


    // 铃声


    /** 播放挂断后的结束声音 */
    fun playEndTone() {
        ringManager.value.playEndTone()
    }

    /**
     * 播放铃声
     *  @param isDialing 是否正在呼叫
     */
    fun playRing(isDialing: Boolean) {
        ringManager.value.playRing(isDialing)
    }

    /** 停止播放铃声 */
    fun stopRing() {
        ringManager.value.stopRing()
    }

    /** 结束所有声音等 call结束 */
    fun endCallCleanup() {
        // Does not leave the channel. Callers use it on paths where no channel has been joined:
        // failed or cancelled channel requests, failed accepts and rejected incoming calls.
        stopRing()
        playEndTone()
        this@CallManager.callStatusListeners.forEach { listener ->
            listener.onCallEnd()
        }
        release()
    }
}
