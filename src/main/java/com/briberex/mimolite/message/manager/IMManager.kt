/*
 * Keeps the IM SDK connected for the logged-in user and sends SDK events to matching handlers.
 * init2 starts the SDK and reads the lazy Initializer, which builds the map from event type to
 * handler and registers the callback. For a stored login, init2 also refreshes user info before
 * connecting. Auto login, user-info updates, logout and the app returning to the foreground all
 * end in tryToConnectIMServer. That method cancels any earlier attempt and launches
 * connectIMServer, which reuses the cached token until it expires, otherwise fetches and stores a
 * new one, and retries once on a password error.
 */
package com.briberex.mimolite.message.manager

import android.app.Application
import android.content.Context
import android.os.SystemClock
import com.briberex.mimolite.common.manager.user.PersonalUserInfoManager
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.common.storage.kv2.NoticePreference
import com.briberex.mimolite.common.util.ReportLogHelper
import com.briberex.mimolite.common.util.ThreadUtil
import com.briberex.mimolite.message.manager.handler.GroupNoticeChangedHandler
import com.briberex.mimolite.message.manager.handler.MessageReceivedHandler
import com.briberex.mimolite.message.manager.msgencrypt.FixedKeyEncryptManager
import com.briberex.mimolite.message.ui.chat.repository.ConversationListRepository
import com.briberex.mimolite.message.ui.floatingbubble.manager.FloatingBubbleManager
import com.briberex.mimolite.sdk.im.api.IMApi
import com.briberex.mimolite.sdk.im.api.IMCodec
import com.briberex.mimolite.sdk.im.api.IMV2Callback
import com.briberex.mimolite.sdk.im.entity.event.ConversationReadEvent
import com.briberex.mimolite.sdk.im.entity.event.GroupInfoUpdated
import com.briberex.mimolite.sdk.im.entity.event.IMV2Event
import com.briberex.mimolite.sdk.im.entity.event.MessageSilentDeleteEvent
import com.briberex.mimolite.sdk.im.entity.sdk.IMActionResult
import com.briberex.mimolite.sdk.im.entity.sdk.IMSdkConfig
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.yield
import unnamed.AppLifecycle
import unnamed.AppLogger
import unnamed.AppScope
import unnamed.AutoAcceptGroupInvitationHandler
import unnamed.ConfigPreference
import unnamed.ConnectedEventHandler
import unnamed.ContactEventHandler
import unnamed.DisconnectedEventHandler
import unnamed.EnvConfig
import unnamed.GetIMTokenRequester
import unnamed.IMEventHandler
import unnamed.IMSdkProvider
import unnamed.LoginInfoRequester
import unnamed.OfflinePushHandler
import unnamed.PersonalUserInfo
import unnamed.RoomEventHandler
import unnamed.StringFormatUtil
import unnamed.TokenPreference

class IMManager {

    // 常驻悬浮球管理类
    val floatingBubbleManager: FloatingBubbleManager = FloatingBubbleManager()
    val notificationShowManager: NotificationShowManager = NotificationShowManager()
    /**
     * The offline push handler shows notifications through the same notificationShowManager
     * instance as this class.
     */
    val offlinePushHandler: OfflinePushHandler = OfflinePushHandler(notificationShowManager)

    val api: IMApi by lazy { IMSdkProvider.imApi }

    val codec: IMCodec by lazy { IMSdkProvider.imCodec }

    /**
     * Lazy, so handlers are built and the event callback is registered only when init2 first reads
     * this, which is after api.init.
     */
    private val initializer: Initializer by lazy { Initializer() }

    var imUserId: String? = null

    // 群组的消息免打扰设置
    val noticeSettings = NoticePreference.getInstance().getNoticeMap()

    companion object {
        private const val TAG = "IMManager"

        val instance: IMManager by lazy { IMManager() }
    }

    private var retryCount = 0

    @Volatile
    private var connectJob: CompletableJob? = null

    /**
     * Returns silently if not logged in, if the user id is empty, if the SDK already reports a
     * connection, or if no token can be fetched.
     */
    private suspend fun connectIMServer() {
        val logined = ConfigPreference.isLoggedIn()
        val userId = PersonalUserInfoManager.instance.userId
        if (!logined || userId.isEmpty()) {
            AppLogger.log(TAG, "not logged in")
            return
        }
        if (api.isConnected) {
            AppLogger.log(TAG, "already connected!")
            return
        }
        // 仅在密码错误时再重试一次
        val maxRetry = 1
        // At most two passes. After the first pass, needRetry true gives 1 <= 1, so tryCount
        // becomes 2 and the loop runs again. After a second failure, 2 <= 1 ends it. When
        // needRetry is false, short-circuit skips the increment.
        var tryCount = 1
        var needRetry: Boolean
        do {
            AppLogger.log(TAG, "try $tryCount")
            // A cancel from a newer tryToConnectIMServer can end this attempt here, before the
            // token is read.
            yield()
            // An absent token becomes the empty string, which the isNullOrEmpty check below
            // handles the same way as an expired token.
            var token: String? = TokenPreference.getString3("KEY_TOKEN") ?: ""
            val expireTime = TokenPreference.prefs.getLong("KEY_EXPIRE", 0L)
            // 如果过期时间为0，则表示该值未初始化过
            if (expireTime == 0L) {
                AppLogger.log(TAG, "expired=0")
                token = null
            } else {
                // 登录时的过期时间，是一个时间点（秒数，以秒为单位）
                // 比较的是当前时间点的毫秒数
                val expire = System.currentTimeMillis() > expireTime * 1000
                // Example: a stored expiry of 100 is compared as 100000 ms, so the token counts as
                // expired once currentTimeMillis passes 100000.
                if (expire) {
                    AppLogger.log(TAG, "expired")
                    token = null
                }
            }
            // 过期了需要重新请求token
            if (token.isNullOrEmpty()) {
                AppLogger.log(TAG, "connectIMServer token is null")
                // A fresh token was already saved by fetchIMToken. A null or empty one ends the
                // whole attempt without connecting.
                token = fetchIMToken()
                AppLogger.log(TAG, "fetched ${StringFormatUtil.mask(token)}")
                if (token.isNullOrEmpty()) {
                    return
                }
            }
            yield()
            // Turns the SDK's connect callback into a suspension. The callback's IMActionResult
            // becomes the value of result.
            val result = suspendCancellableCoroutine<IMActionResult> { cont ->
                api.connect(userId, token!!) { cont.resume(it) }
            }
            AppLogger.log(TAG, "connectIMServer result=$result")
            ReportLogHelper.getInstance().reportLog("connect hx[$result]")
            // Success ends the loop, and so does any failure code other than 202. A 202 clears
            // both token and expiry, so the next pass finds no token and fetches a new one.
            needRetry = when (result) {
                IMActionResult.Success -> false
                is IMActionResult.Failure -> {
                    val code = result.code
                    // 202 为密码错误，清除本地 token 后重试
                    val isPasswordError = code == 202
                    if (isPasswordError) {
                        AppLogger.log(TAG, "password error")
                        TokenPreference
                            .removeAll(listOf("KEY_TOKEN", "KEY_EXPIRE"), false)
                    }
                    isPasswordError
                }
            }
            delay(10L)
        } while (needRetry && tryCount++ <= maxRetry)
    }

    /**
     * Yields a token only when the call succeeds with a body, the body reports success, its data
     * is present and accessToken is non-empty. Only then are the token and expiry stored together.
     * Otherwise it returns null. The elapsed time is logged either way.
     */
    private suspend fun fetchIMToken(): String? {
        AppLogger.log(TAG, "fetch token")
        val start = SystemClock.elapsedRealtime()
        val request = GetIMTokenRequester()
        val result = request.request()
        var token: String? = null
        if (result is ApiResult.Success && result.data != null) {
            val data = result.data!!
            if (data.isSuccess) {
                val tokenData = data.data
                if (tokenData != null) {
                    token = tokenData.accessToken
                    // expiresIn is stored as KEY_EXPIRE, which connectIMServer multiplies by 1000
                    // and compares to the current time in milliseconds.
                    val expireTime = tokenData.expiresIn.toLong()
                    AppLogger.log(TAG, "save token ${StringFormatUtil.mask(token)} $expireTime")
                    if (!token.isNullOrEmpty()) {
                        TokenPreference.putAll(listOf("KEY_TOKEN" to token!!, "KEY_EXPIRE" to expireTime), false)
                    } else {
                        token = null
                    }
                }
            }
        }
        AppLogger.log(
            TAG,
            "fetch token ${!token.isNullOrEmpty()} spent ${SystemClock.elapsedRealtime() - start}"
        )
        return token
    }

    fun init2(context: Context) {
        AppLogger.log(TAG, "init")
        api.init(
            context.applicationContext as Application, EnvConfig.current().imAppKey,
            IMSdkConfig("MY_REMARKS_OF_OTHERS", "AT_ME_GROUP")
        )
        // Reading the property forces Initializer construction here, after api.init, so handler
        // registration sees an initialized SDK.
        val hdr = initializer
        if (ConfigPreference.isLoggedIn()) {
            AppLogger.log(TAG, "auto login, huanxin will auto login")
            // If the login request or its body fails, nothing more happens here. A later
            // foreground change can still trigger a connect.
            GlobalScope.launch {
                AppLogger.log(TAG, "autoLogin")
                val result = LoginInfoRequester().request()
                if (result is ApiResult.Success && result.data != null) {
                    val data = result.data!!
                    if (data.isSuccess) {
                        AppLogger.log(TAG, "autoLogin success")
                        // 在主线程中更新用户信息并连接 im server
                        val userData = data.data
                        // Passing true makes updateUserInfoAndConnect save group types and start a
                        // connect after storing the refreshed user info.
                        ThreadUtil.post2 {
                            updateUserInfoAndConnect(
                                userData?.user_id,
                                userData?.sessid,
                                userData?.nick,
                                userData?.desc,
                                userData?.avatar,
                                true
                            )
                        }
                    }
                }
            }
        }
    }

    fun onIMLogout() {
        AppLogger.log(TAG, "onIMLogout")
        val callManager = CallManager.getInstance()
        // Ends any call that is not already hung up before video compression is cancelled and a
        // reconnect is attempted.
        if (callManager.callStatus != CallManager.RCCallStatus.RCCallHangup) {
            callManager.hangupFromLocal()
        }
        VideoCompressManager.cancelAll()
        ThreadUtil.post2 {
            // connectIMServer returns early if the user is no longer logged in, so this posted
            // attempt is harmless after a real logout.
            tryToConnectIMServer()
        }
    }

    fun updateUserInfoAndConnect(
        userId: String?, sessionId: String?, nick: String?, desc: String?,
        avatar: String?, connect: Boolean
    ) {
        PersonalUserInfoManager.instance.setUserInfo(
            PersonalUserInfo(userId, sessionId, nick, desc, avatar)
        )
        // With connect false only the user info is stored. Group types are saved before the
        // connect attempt starts.
        if (connect) {
            GroupTypeManager.instance.save()
            tryToConnectIMServer()
        }
    }

    inner class Initializer {

        /**
         * Keyed by exact event class. If two handlers report the same type, the later one in the
         * array below replaces the earlier.
         */
        private val handlerMap: HashMap<Class<out IMV2Event>, IMEventHandler> = HashMap()

        // 按事件类型分发给对应的处理器
        private val eventCallback = object : IMV2Callback<IMV2Event> {
            override fun onEvent(event: IMV2Event) {
                // The lookup uses the runtime class, so a subclass of a registered type finds no
                // handler, and unmatched events are dropped.
                val eventHandler = handlerMap[event.javaClass]
                eventHandler?.onEvent(event)
            }
        }

        init {
            AppLogger.log(TAG, "Initializer#init")
            val handlers: Array<IMEventHandler> = arrayOf(
                ConnectedEventHandler(),
                DisconnectedEventHandler(),
                MessageReceivedHandler(),
                ContactEventHandler(),
                RoomEventHandler(),
                // 群通知配置
                GroupNoticeChangedHandler(),
                AutoAcceptGroupInvitationHandler(),
                // the chats tab's lines show these: the peer read the chat (its read ack: the sent line's double read mark),
                // a group's info changed (its name), a message deleted silently (the line shows the one before it)
                *arrayOf(ConversationReadEvent::class.java, GroupInfoUpdated::class.java, MessageSilentDeleteEvent::class.java).map { type ->
                    object : IMEventHandler() {
                        override fun getEventType(): Class<out IMV2Event> = type
                        // Each of the three event classes gets its own anonymous handler. It runs
                        // the base onEvent and then refreshes the conversation list in AppScope.
                        override fun onEvent(event: IMV2Event) {
                            super.onEvent(event)
                            AppScope.launch { ConversationListRepository.getInstance().refreshConversations() }
                        }
                    }
                }.toTypedArray()
            )
            handlers.forEach {
                handlerMap[it.getEventType()] = it
            }
            // Registered only after handlerMap is filled, so the first events delivered already
            // find their handlers.
            api.registerBusinessEventCallback(eventCallback, true)
            // 前后台切换监控
            AppLifecycle.get().foregroundTracker().foreground.observeForever { foreground ->
                AppLogger.log(TAG, "foreground=$foreground")
                // The comparison with true skips both false and a null value.
                if (foreground == true) {
                    tryToConnectIMServer()
                }
            }
            // 监听 call 相关
            CallFloatManager.instance
            // Reading these instances, along with CallFloatManager above, only forces those
            // singletons to be created now. The returned values are unused.
            PersonalUserInfoManager.instance
            GroupTypeManager.instance
            FixedKeyEncryptManager.instance
            floatingBubbleManager.initMonitor()
        }
    }

    fun tryToConnectIMServer() {
        // The thread check runs before connectJob is read, cancelled and replaced below.
        ThreadUtil.checkThread(true)
        AppLogger.log(TAG, "try to connect")
        connectJob?.let {
            it.cancel()
            AppLogger.log(TAG, "cancel job")
        }
        // 用户登录了，但是没有连接上，就连接
        val job = Job()
        connectJob = job
        GlobalScope.launch(job) {
            connectIMServer()
        }
    }
}
