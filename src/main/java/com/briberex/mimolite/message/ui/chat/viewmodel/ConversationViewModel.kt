/*
 * The view model behind one chat screen: it sends, recalls and forwards messages, tracks
 * do-not-disturb state and loads the peer's user info. `args` must be set before anything reads
 * `conversationId` or `conversationType`. Every send goes through `sendMessage`, which launches
 * `suspendSendMessage`, stores the job in `MediaUploadManager.releaseJobs` under the message's
 * `msgKey`, and lets the repository commit the message. Media picks flow from
 * `sendMediaV2Messages` through the image and video helpers, which build messages with
 * `messageGenerator`. A finished send, a recall or `refresh` posts `MessageSentEvent` so the
 * chat's rows reload.
 */
package com.briberex.mimolite.message.ui.chat.viewmodel

import android.net.Uri
import android.os.Build
import androidx.core.net.toUri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.common.entity.http.response.UserInfoResponse
import com.briberex.mimolite.common.manager.PointManager
import com.briberex.mimolite.common.manager.event.FlowEventManager
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.message.entity.MsgTarget
import com.briberex.mimolite.message.ext.userManager
import com.briberex.mimolite.message.manager.IMManager
import com.briberex.mimolite.message.manager.MediaUploadManager
import com.briberex.mimolite.message.manager.VideoCompressManager
import com.briberex.mimolite.message.ui.chat.ConversationPageArgs
import com.briberex.mimolite.message.ui.chat.manager.MediaMessageGenerator
import com.briberex.mimolite.message.ui.chat.repository.ConversationRepository
import com.briberex.mimolite.message.ui.setting.repository.PrivateSettingRepository
import com.briberex.mimolite.sdk.im.api.AbsConversation
import com.briberex.mimolite.sdk.im.api.AbsMessage
import com.briberex.mimolite.sdk.im.api.IMApi
import com.briberex.mimolite.sdk.im.api.IMCodec
import com.briberex.mimolite.sdk.im.constant.ConversationType
import com.briberex.mimolite.sdk.im.constant.DndParam
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ChatItem
import unnamed.CommentLiveDataSource
import unnamed.CommentLiveDataSourceImpl
import unnamed.ConversationKind
import unnamed.CoroutineConfig
import unnamed.FlowEventType
import unnamed.Logger2
import unnamed.MediaData
import unnamed.MessageEvent
import unnamed.MessageSentEvent
import unnamed.RecallMessageRequester
import unnamed.CloseUtil

class ConversationViewModel : BaseViewModel(), CommentLiveDataSource by CommentLiveDataSourceImpl() {

    /**
     * Lateinit: `conversationId`, `conversationType` and every call built on them throw if this
     * has not been assigned first.
     */
    lateinit var args: ConversationPageArgs
    val conversationId get() = args.conversationId

    val conversationType get() = args.chatType.getConversationType()

    private val privateSettingRepository = PrivateSettingRepository()

    val messageGenerator = MediaMessageGenerator()
    val mutableIntLiveData = MutableLiveData<Int>()

    val intLiveData: LiveData<Int> = mutableIntLiveData

    private val mutableLongClickItem = MutableLiveData<ChatItem?>(null)
    val longClickItem: LiveData<ChatItem?> = mutableLongClickItem

    var lastLongClickItems: List<ChatItem>? = null

    private val conversationRepository = ConversationRepository()

    /**
     * `updateNoDisturb` and `toggleNoDisturb` write only 0 (off) or -1 (on) here; other values can
     * come only from `applyNoDisturbDuration`.
     */
    internal val mutableNoDisturbState = MutableLiveData(0L)
    val noDisturbState: LiveData<Long> = mutableNoDisturbState

    internal val largeEmotionRepository by lazy { largeEmotionRepository2() }

    private val settingRepository = PrivateSettingRepository()

    /**
     * Kept so that the next `updateNoDisturb` can cancel the running duration coroutine before it
     * starts another.
     */
    var noDisturbJob: Job? = null

    /**
     * A conversation with no stored setting is treated as `DndParam(0)`. If the timed part is
     * active now, `applyNoDisturbDuration` drives the state in a coroutine; otherwise the state is
     * set at once from `isDndEnabledNow`. The earlier job is cancelled first, so two duration jobs
     * never write the state together.
     */
    fun updateNoDisturb() {
        noDisturbJob?.cancel()
        val dndParam = iMApi.getConversationDnd(conversationId) ?: DndParam(0)

        val duration = dndParam.duration
        if (duration?.isDndEnabledNow() == true) {
            noDisturbJob = viewModelScope.launch {
                applyNoDisturbDuration(dndParam)
            }
        } else {
            val isOn = dndParam.isDndEnabledNow()
            mutableNoDisturbState.value = if (isOn) -1 else 0
        }
    }

    private val mutableUserInfo = MutableLiveData<UserInfoResponse.Data>()
    val userInfo: LiveData<UserInfoResponse.Data> = mutableUserInfo

    /**
     * Both getters re-read `IMManager.instance` on each access, so nothing is cached in this view
     * model.
     */
    val iMApi: IMApi
        get() = IMManager.instance.api

    val iMCodec: IMCodec
        get() = IMManager.instance.codec

    fun getConversation(needCreate: Boolean): AbsConversation? =
        iMApi.getConversation(conversationType, conversationId, needCreate)

    /**
     * Launches the suspend overload, whose parameters come in a different order: `emotionId`,
     * `remoteUrl`, `msgId`, `pageIndex`.
     */
    fun favEmotionToMineAndNotify(msgId: Int, pageIndex: Int, emotionId: String, remoteUrl: String) {
        viewModelScope.launch {
            favEmotionToMineAndNotify(emotionId, remoteUrl, msgId, pageIndex)
        }
    }

    /**
     * State 0 means "off", so `isNoDisturb` true means switch it on. Any other value, including
     * -1, toggles it off. The local value is written only after `toggleNoDisturbRemote` returns.
     */
    fun toggleNoDisturb() {
        val isNoDisturb = noDisturbState.value == 0L
        Logger2.debug(tag, "toggleNoDisturb:$isNoDisturb")
        viewModelScope.launch {
            withContext(CoroutineConfig.DefaultScope) {
                toggleNoDisturbRemote(isNoDisturb)
            }
            mutableNoDisturbState.value = if (isNoDisturb) -1 else 0
        }
    }

    fun migrateDndNone2at() {
        viewModelScope.launch {
            withContext(CoroutineConfig.DefaultScope) {
                migrateDndNone2atStep()
            }
        }
    }

    /**
     * Returns quietly when there is no current user. The `when` maps the only two conversation
     * types to "chat" and "groupchat". Loading is cleared before the result is read. Only a
     * response whose data reports `isSuccess` posts `MessageSentEvent` with the recalled id; every
     * other outcome shows a toast.
     */
    fun recallMessage(msgId: String) {
        val userId = userManager.currentUserInfo.userId
        if (userId.isEmpty()) return
        val chatType = when (conversationType) {
            ConversationType.PRIVATE -> {
                "chat"
            }
            ConversationType.GROUP -> {
                "groupchat"
            }
        }
        val toUserId = conversationId
        viewModelScope.launch {
            setLoading(true)
            val response = RecallMessageRequester(userId, chatType, toUserId, msgId).request()
            setLoading(false)
            when (response) {
                is ApiResult.Success -> {
                    val data = response.data
                    if (data?.isSuccess == true) {
                        postEvent(MessageSentEvent(msgId))
                    } else {
                        showToast(response.message())
                    }
                }
                is ApiResult.Failure -> {
                    showToast(response.throwable.message ?: "")
                }
                else -> {
                    showToast(response.message())
                }
            }
        }
    }

    /**
     * The fetch runs on `CoroutineConfig.DefaultScope`. Only the first entry of the returned list
     * is published. A null or empty list leaves `userInfo` unchanged.
     */
    fun requestUserInfo(userId: String, ) {
        viewModelScope.launch {
            when (val response = withContext(CoroutineConfig.DefaultScope) {
                fetchUserInfo(userId)
            }) {
                is ApiResult.Success -> {
                    val data = response.data.data
                    if (!data.isNullOrEmpty()) {
                        mutableUserInfo.value = data[0]
                    }
                }
                is ApiResult.Failure -> {
                    showToast(response.throwable.message ?: "")
                }
                else -> {
                    showToast(response.message())
                }
            }
        }
    }

    /**
     * The default scope is `GlobalScope`, so the send is not cancelled with the view model.
     * Storing the job under `msgKey` replaces any earlier job with the same key. The returned job
     * lets callers join or cancel it.
     */
    fun sendMessage(
        message: AbsMessage,
        needNext: Boolean = true,
        isActive: Boolean = true,
        coroutineScope: CoroutineScope = GlobalScope
    ) : Job {
        val job = coroutineScope.launch {
            suspendSendMessage(message, needNext, isActive)
        }
        Logger2.debug("MediaUploadManager", "save msg send job:${message.msgKey}")
        MediaUploadManager.releaseJobs[message.msgKey] = job
        return job
    }

    /**
     * `isActive` false commits the message without posting `MessageSentEvent`. The event carries
     * the `messageId` read before the repository call.
     */
    suspend fun suspendSendMessage(msg: AbsMessage, needNext: Boolean, isActive: Boolean) {
        val msgId = msg.messageId
        conversationRepository.sendMessage(msg, MessageCommittedCallback(needNext, msg, this@ConversationViewModel))
        if (isActive) {
            Logger2.debug("ConversationViewModel", "sendMessage onSentToServer $msg")
            postEvent(MessageSentEvent(msgId))
        }

        // Only conversations whose id maps to ConversationKind.Sender count toward the daily chat
        // task.
        val cmd = CloseUtil.conversationKindOf(msg.conversationId)
        if (cmd == ConversationKind.Sender) {
            // The chain runs only when the new-user tasks are done and the daily chat task is
            // pending. It logs the task's action, if one is mapped, then bumps `times` on the
            // matching entry in `taskList`, which must be non-null by then. `setChanged` is true
            // only when such an entry was found and bumped.
            val isTaskCompleted = PointManager.instance.areNewUserTasksCompleted()
            val setChanged = PointManager.TASK_DAILY_CHAT.takeIf { isTaskCompleted }
                ?.takeIf { PointManager.instance.isTaskPending(it.toInt()) }
                ?.let { taskId ->
                    PointManager.instance.taskIdToAction[taskId]?.let { action ->
                        PointManager.reportLogHelper.addLogWithDefaults(action)
                    }
                    PointManager.instance.taskList!!.find { model -> model.taskID == taskId.toInt() }
                        ?.let { model -> model.times++ }
                } != null

            // `UPS_DAILYCHAT` is emitted only when a daily chat task entry was bumped.
            if (setChanged) {
                FlowEventManager.getInstance()
                    .emit(FlowEventType.NamedEvent("UPS_DAILYCHAT"))
            }
        }
    }

    /**
     * Runs the suspend `atOther` with `true` in `viewModelScope`.
     */
    fun atOther(dstMsg: AbsMessage) {
        viewModelScope.launch {
            atOther(dstMsg, true)
        }
    }

    /**
     * A null result from the generator sends nothing. `sendMessage` launches in `GlobalScope`, so
     * this returns without waiting for the send to finish.
     */
    suspend fun suspendSendImageV2Message(uri: Uri, isOriginal: Boolean) {
        val conversationType = conversationType
        val conversationId = conversationId
        val newMsg = messageGenerator.generateImageV2Message(conversationType, conversationId, uri, isOriginal)
        newMsg?.let { sendMessage(it, needNext = true, isActive = true) }
    }

    /**
     * Raw videos are sent as they are. Otherwise a readable file over 80 × 1024 × 1024 =
     * 83,886,080 bytes is not sent here. For example, a 100 MB file (104,857,600 bytes) posts
     * `MessageEvent` and is handed to `VideoCompressManager` under its `msgKey`. A null path or a
     * missing file is sent uncompressed.
     */
    suspend fun suspendSendVideoV2Message(uri: Uri, isRaw: Boolean) {
        val conversationType = conversationType
        val conversationId = conversationId
        val newMsg = messageGenerator.generateVideoV2Message(
            conversationType, conversationId, uri
        )
        newMsg?.let {
            if (isRaw) {
                sendMessage(it, needNext = true, isActive = true)
            } else {
                val file = uri.path?.let {
                    File(it)
                }
                // videos over 80 MB are compressed before sending
                if (file?.exists() == true && file.length() > 80L * 1024 * 1024) {
                    postEvent(MessageEvent(it))
                    VideoCompressManager.compressVideo(newMsg.msgKey, uri)
                } else {
                    sendMessage(it, needNext = true, isActive = true)
                }
            }
        }
    }

    /**
     * Only the mapping runs under the loading indicator. On Android Q and later the sandbox path
     * is used, on older versions the plain path. The messages are then generated in list order,
     * but each send launches its own coroutine, so the uploads may overlap.
     */
    fun sendMediaV2Messages(medias: ArrayList<LocalMedia>) {
        GlobalScope.launch {
            val videos = runLoading {
                val videos = medias.map { localMedia ->
                    val isVideo = PictureMimeType.isHasVideo(localMedia.mimeType)
                    val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        localMedia.sandboxPath.toUri()
                    } else {
                        localMedia.path.toUri()
                    }
                    val isRaw = localMedia.isOriginal
                    return@map MediaData(isVideo, uri, isRaw)
                }
                return@runLoading videos
            }
            videos.forEach {
                if (it.isVideo) {
                    suspendSendVideoV2Message(it.uri, it.isRaw)
                } else {
                    suspendSendImageV2Message(it.uri, it.isRaw)
                }
            }
        }
    }

    /**
     * Uses the items saved at the last long click and does nothing but log if there are none. Each
     * target gets its own coroutine on `DefaultScope`, so the forwards run in parallel with no set
     * order.
     */
    fun sendForwardMessage(targets: List<MsgTarget>) {
        val items = lastLongClickItems ?: run {
            Logger2.error("ConversationViewModel", "lastLongClickItem is null")
            return
        }
        targets.forEach {
            viewModelScope.launch(CoroutineConfig.DefaultScope) {
                sendForwardMessages(items, it)
            }
        }
    }

    /** A reset of the conversation (names or members changed): the chat's rows reload, as after a finished send. */
    fun refresh(scope: CoroutineScope, messageId: String?) = scope.launch { postEvent(MessageSentEvent(messageId.orEmpty())) }

    /**
     * Passing `true` creates the conversation if it does not exist yet, so `clear` always has a
     * conversation to act on.
     */
    fun clear() {
        getConversation(true)?.clear()
    }

}
