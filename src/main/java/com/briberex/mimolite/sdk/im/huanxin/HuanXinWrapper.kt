/*
 * Adapts the Huanxin chat SDK to the app's IMApi: it wraps SDK conversations and messages,
 * forwards calls to HXClient, and turns SDK listener callbacks into IMV2Event values. init must
 * run first, because it stores the Application that pathApi needs and adds the message,
 * conversation, group and connection listeners, once per process. Every event goes through
 * dispatchBusinessEvent, which records it as the latest, emits it on bizEventFlow and calls each
 * registered callback in turn. connect logs in and, on success, refreshes HXPushManager's DND map
 * and sends the FCM token. The DND getters and setters all read and write that map.
 */
package com.briberex.mimolite.sdk.im.huanxin

import android.app.Application
import com.briberex.mimolite.common.entity.cmd.CmdRouterAction
import com.briberex.mimolite.common.manager.cmd.CmdManager
import com.briberex.mimolite.sdk.im.api.AbsContent
import com.briberex.mimolite.sdk.im.api.AbsConversation
import com.briberex.mimolite.sdk.im.api.AbsMessage
import com.briberex.mimolite.sdk.im.api.IAtOthersHelper
import com.briberex.mimolite.sdk.im.api.IMApi
import com.briberex.mimolite.sdk.im.api.IMV2Callback
import com.briberex.mimolite.sdk.im.api.OfflinePushCodecApi
import com.briberex.mimolite.sdk.im.api.PathApi
import com.briberex.mimolite.sdk.im.constant.ConversationType
import com.briberex.mimolite.sdk.im.constant.DndParam
import com.briberex.mimolite.sdk.im.entity.event.ConnectedEvent
import com.briberex.mimolite.sdk.im.entity.event.DisconnectedEvent
import com.briberex.mimolite.sdk.im.entity.event.IMV2Event
import com.briberex.mimolite.sdk.im.entity.event.MessageReceivedEvent
import com.briberex.mimolite.sdk.im.entity.event.MessageSilentDeleteEvent
import com.briberex.mimolite.sdk.im.entity.event.MessageUpdateEvent
import com.briberex.mimolite.sdk.im.entity.event.NoDisturbChangedEvent
import com.briberex.mimolite.sdk.im.entity.event.TokenExpiredEvent
import com.briberex.mimolite.sdk.im.entity.sdk.IMActionResult
import com.briberex.mimolite.sdk.im.entity.sdk.IMSdkConfig
import com.briberex.mimolite.sdk.im.entity.sdk.IMSendMessageResult
import com.briberex.mimolite.sdk.im.entity.sdk.KeyInfo
import com.briberex.mimolite.sdk.im.huanxin.manager.HXGroupManager
import com.briberex.mimolite.sdk.im.huanxin.manager.HXPushManager
import com.briberex.mimolite.sdk.im.huanxin.manager.HXUserManager
import com.briberex.mimolite.sdk.im.huanxin.manager.RepliedMessageManager
import com.briberex.mimolite.sdk.im.huanxin.manager.NotifyMessageManager
import com.briberex.mimolite.sdk.im.huanxin.util.HXAtMeHelper
import com.briberex.mimolite.sdk.im.huanxin.util.OfflinePushContentFillUtil
import com.hyphenate.EMCallBack
import com.hyphenate.EMConnectionListener
import com.hyphenate.EMError
import com.hyphenate.EMMessageListener
import com.hyphenate.chat.EMCmdMessageBody
import com.hyphenate.chat.EMConversation
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMOptions
import com.hyphenate.exceptions.HyphenateException
import com.hyphenate.push.EMPushConfig
import com.hyphenate.push.EMPushHelper
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.AppLogger
import unnamed.AtUserHelper
import unnamed.ConversationReadListener
import unnamed.DefaultCoroutineScope
import unnamed.GroupChangeListenerAdapter
import unnamed.ImPreference
import unnamed.ManagerHolder
import unnamed.UserInfoManager
import unnamed.toConversationType
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.resume

/**
 * The IM layer over the Huanxin (EaseMob) SDK: IMManager reaches it through IMSdkProvider.imApi.
 * It wraps SDK conversations and messages as HXConversation / HXMessage, turns SDK callbacks into
 * business events (IMV2Event) for the registered callbacks, and keeps the offline-push (DND)
 * settings through HXPushManager.
 */
class HuanXinWrapper : IMApi {

    /**
     * The single wrapper, built on first read of instance or getInstance by HuanXinWrapperFactory
     * through Kotlin's lazy, which is synchronized by default.
     */
    companion object {
        private const val TAG = "HuanXinWrapper"

        /** FCM sender of the app's Firebase project, bound to the IM push config. */
        private const val FCM_SENDER_ID = "zapry-fcm"

        val instanceHolder: Lazy<HuanXinWrapper> = lazy(HuanXinWrapperFactory)

        /**
         * The getter is renamed on the JVM so that it does not clash with the getInstance()
         * function declared below.
         */
        @get:JvmName("instanceValue")
        val instance: HuanXinWrapper by instanceHolder

        fun getInstance(): HuanXinWrapper = instance
    }

    /** Receives the messages merged in a combined message (null when they could not be had). */
    fun interface CombineMessageResultCallback : IMV2Callback<List<AbsMessage>?>

    /** The config init was called with: names of the remark and @-me preference files. */
    var config: IMSdkConfig? = null
        /**
         * Only init writes it.
         */
        private set

    val sdkConfig: IMSdkConfig?
        get() = config

    /**
     * Read from HXClient.instance on every use rather than cached in a field.
     */
    private val client get() = HXClient.instance

    /**
     * Copy-on-write, so dispatch iterates a snapshot and callbacks may register or unregister
     * during a dispatch; addIfAbsent keeps out duplicates.
     */
    private val bizCallbacks = CopyOnWriteArrayList<IMV2Callback<IMV2Event>>()

    /**
     * Written by dispatchBusinessEvent on SDK threads and read by registerBusinessEventCallback,
     * so it is volatile.
     */
    @Volatile
    private var latestEvent: IMV2Event? = null

    /**
     * replay = 1 gives a new collector the last event. The 64 extra slots let tryEmit succeed
     * without suspending; once they are full, tryEmit returns false and the flow misses that
     * event, but the callbacks still receive it.
     */
    private val _bizEventFlow = MutableSharedFlow<IMV2Event>(replay = 1, extraBufferCapacity = 64)

    override val bizEventFlow: SharedFlow<IMV2Event> = _bizEventFlow.asSharedFlow()

    /** Groups the app knows from its own backend besides those the SDK lists. */
    private val externalGroups = LinkedHashSet<String>()

    /** Messages whose notification the system already showed (from an offline push). */
    private val notifiedBySystem = HashSet<String>()

    /**
     * Holds up to 20 "millis:errorCode" entries, the oldest first, and is read only by
     * dumpDisconnectEventTrackInfo.
     */
    private val disconnectTrack = ArrayList<String>()

    /**
     * Created on first use. It reports DND changes as NoDisturbChangedEvent and looks up existing
     * conversations by peer id.
     */
    private val pushManager: HXPushManager by lazy {
        HXPushManager(
            onDndChanged = { dispatchBusinessEvent(NoDisturbChangedEvent()) },
            conversationLoader = { peer -> client.chatManager().getConversation(peer) },
        )
    }

    /**
     * The current value of HXPushManager's map, keyed by conversation id.
     */
    override val conversationsDnd: HashMap<String, DndParam>
        get() = pushManager.dndMap.value

    /**
     * The SDK's unread count summed over all conversations.
     */
    override val allUnread: Int
        get() = client.chatManager().unreadMessageCount

    /**
     * Throws IllegalArgumentException ("plz call init first") if read before init. Once built, it
     * keeps the first Application it saw.
     */
    override val pathApi: PathApi by lazy { HXPathApi(requireNotNull(app) { "plz call init first" }) }

    override val offlinePushCodecApi: OfflinePushCodecApi
        get() = OfflinePushContentFillUtil

    private var app: Application? = null

    override fun userManager(): UserInfoManager = HXUserManager.getInstance()

    override val isLoggedInBefore: Boolean
        get() = client.isLoggedInBefore

    override val isConnected: Boolean
        get() = client.isConnected

    override fun currentUser(): String? = client.currentUser

    /**
     * An exhaustive when with no else branch, so PRIVATE and GROUP are the only ConversationType
     * values.
     */
    private fun ConversationType.toEMType() = when (this) {
        ConversationType.PRIVATE -> EMConversation.EMConversationType.Chat
        ConversationType.GROUP -> EMConversation.EMConversationType.GroupChat
    }

    /**
     * Null when the conversation is absent and createIfNotExists is false.
     */
    override fun getConversation(
        conversationType: ConversationType,
        targetId: String,
        createIfNotExists: Boolean,
    ): AbsConversation? =
        client.chatManager().getConversation(targetId, conversationType.toEMType(), createIfNotExists)?.let(::HXConversation)

    /** Every conversation, the one with the latest message first. */
    override fun getConversationList(): MutableList<AbsConversation> =
        client.chatManager().allConversations.values
            .sortedByDescending { it.lastMessage?.msgTime ?: 0L }
            .mapTo(ArrayList()) { HXConversation(it) }

    /**
     * Filters the latest-first list, so the order is kept.
     */
    override fun getConversationList(types: Array<ConversationType>): MutableList<AbsConversation> =
        getConversationList().filterTo(ArrayList()) { it.conversationType in types }

    /**
     * Guarded by the same lock that loadAllConversationsAndGroups reads under. The set drops
     * duplicates and keeps insertion order.
     */
    override fun appendExternalGroups(externalGroupIds: MutableList<String>) {
        synchronized(externalGroups) { externalGroups.addAll(externalGroupIds) }
    }

    /**
     * Blocks the caller until every id has been applied in turn. map finishes before all() runs,
     * so a failed id does not stop the ones after it. For example, with [a, b] where a fails, b is
     * still applied and the result is false. An empty list gives true.
     */
    override fun updatePushServiceForUsers(userIds: List<String>, noPush: Boolean): Boolean =
        runBlocking { userIds.map { applyUserPushSetting(noPush, it) }.all { it } }

    /**
     * Same as the user case: each id is tried, and the result is true only if all succeed or the
     * list is empty.
     */
    override fun updatePushServiceForGroup(conversationIds: List<String>, noPush: Boolean): Boolean =
        runBlocking { conversationIds.map { applyGroupPushSetting(noPush, it) }.all { it } }

    /**
     * Counts as a user any id whose DND is active now and which has no local group conversation,
     * including ids with no local conversation at all.
     */
    override fun getNoPushUsers(): MutableList<String> =
        conversationsDnd.filter { (id, p) -> p.isDndEnabledNow() && client.chatManager().getConversation(id)?.isGroup != true }
            .keys.toMutableList()

    /**
     * Unlike users, a group needs a local conversation that is a group.
     */
    override fun getNoPushGroups(): MutableList<String> =
        conversationsDnd.filter { (id, p) -> p.isDndEnabledNow() && client.chatManager().getConversation(id)?.isGroup == true }
            .keys.toMutableList()

    /**
     * Fetches the server config, then rebuilds the local DND map. On HyphenateException it logs,
     * skips the refresh and returns false.
     */
    override fun getPushConfigsFromServer(): Boolean = try {
        client.pushManager().getPushConfigsFromServer()
        pushManager.refresh()
        true
    } catch (e: HyphenateException) {
        AppLogger.e(TAG, "getPushConfigsFromServer ${e.errorCode} ${e.description}")
        false
    }

    /** The server asked to drop [messageId] from [cId] without a trace (type is the ConversationType code). */
    override fun handleSilentDelete(messageId: String, cId: String, type: Int, hitId: String) {
        // fromCode may give null, which the event carries as is.
        val conversationType = ConversationType.fromCode(type)
        AppLogger.i(TAG, "handleSilentDelete $messageId $cId $conversationType hit=$hitId")
        // Removes the message only if the conversation exists locally; the event is sent either
        // way.
        client.chatManager().getConversation(cId)?.removeMessage(messageId)
        dispatchBusinessEvent(MessageSilentDeleteEvent(messageId, cId, conversationType))
    }

    override fun setPushTemplate(cPushTemplate: String) {
        client.pushManager().setPushTemplate(cPushTemplate, PushTemplateCallBack())
    }

    override fun sendFcmTokenToHx(cToken: String) {
        // The result of binding the token is only logged.
        val bound = client.sendFCMTokenToServer(cToken)
        AppLogger.i(TAG, "sendFcmTokenToHx bound=$bound")
    }

    /**
     * Null when the conversation has no DND entry.
     */
    override fun getConversationDnd(cid: String): DndParam? = conversationsDnd[cid]

    /**
     * Writes [hashMap] into the custom params of each listed message (a null value removes the
     * key) and reports them updated.
     */
    override fun resetMessageBodyParams(
        cType: ConversationType,
        cId: String,
        messageIds: List<String>,
        hashMap: Map<String, String?>,
        extraMessageId: String?,
    ) {
        // Does not create the conversation; if it is absent, nothing happens.
        val conversation = getConversation(cType, cId, false) ?: return
        // extraMessageId is appended to the list, so an id given in both places is edited twice.
        val ids = if (extraMessageId != null) messageIds + extraMessageId else messageIds
        // Ids not found locally are skipped. For example, hashMap {"a" to "1", "b" to null} sets a
        // to 1 and removes b on each found message, then persists it.
        val updated = ids.mapNotNull { id ->
            conversation.getMessage(id, false)?.also { message ->
                message.modifyCustomBodyMap { map ->
                    hashMap.forEach { (k, v) -> if (v == null) map.remove(k) else map[k] = v }
                }
                conversation.updateMessage(message)
            }
        }
        // No event is sent when no message was found.
        if (updated.isNotEmpty()) dispatchBusinessEvent(MessageUpdateEvent(updated))
    }

    override fun saveMessageAlreadyNotifyBySystem(messageId: String) {
        // Guarded set of message ids; isMessageAlreadyNotifyBySystem queries it under the same
        // lock.
        synchronized(notifiedBySystem) { notifiedBySystem.add(messageId) }
    }

    fun isMessageAlreadyNotifyBySystem(messageId: String): Boolean = synchronized(notifiedBySystem) { messageId in notifiedBySystem }

    override fun insertMessage(message: AbsMessage) {
        // Precondition: the AbsMessage must wrap an EMMessage, or the cast throws
        // ClassCastException. The same holds for every getObject() cast below.
        client.chatManager().saveMessage(message.getObject() as EMMessage)
    }

    override fun getVoiceMessageListened(message: AbsMessage): Boolean = (message.getObject() as EMMessage).isListened

    /**
     * Sets the flag on the message object and then persists it.
     */
    override fun setVoiceMessageListened(message: AbsMessage) {
        val em = message.getObject() as EMMessage
        em.isListened = true
        client.chatManager().updateMessage(em)
    }

    /**
     * Encrypts the message first when its kind and conversation call for it, then sends; the
     * callback hears Success (message and conversation id) or Failure (SDK code and reason).
     */
    override fun sendMessage(message: AbsMessage, keyInfo: KeyInfo, callback: IMV2Callback<IMSendMessageResult>?) {
        // Encryption runs before the status callback is attached and the message is sent.
        if (message.encryptBeforeSend()) message.encrypt(keyInfo)
        val em = message.getObject() as EMMessage
        // The callback is attached before sendMessage, so the outcome of the send cannot be
        // missed.
        em.setMessageStatusCallback(object : EMCallBack {
            override fun onSuccess() {
                callback?.onEvent(IMSendMessageResult.Success(em.msgId, em.conversationId()))
            }

            override fun onError(code: Int, error: String?) {
                AppLogger.e(TAG, "sendMessage error $code $error")
                callback?.onEvent(IMSendMessageResult.Failure(code, error.orEmpty()))
            }
        })
        client.chatManager().sendMessage(em)
    }

    private var listening = false
    /**
     * Keeps the quote records used by onMessageReceived and onMessageRecalled.
     */
    private val repliedMessageManager = RepliedMessageManager()

    override fun init(app: Application, appKey: String, imSdkConfig: IMSdkConfig) {
        AppLogger.i(TAG, "init $appKey")
        this.app = app
        config = imSdkConfig
        // With autoLogin, the SDK can resume the saved session at init without connect being
        // called.
        val options = EMOptions().apply {
            this.appKey = appKey
            autoLogin = true
            pushConfig = EMPushConfig.Builder(app).enableFCM(FCM_SENDER_ID).build()
        }
        // The push listener is set before the client is initialised.
        EMPushHelper.getInstance().setPushListener(PushCallListener(app))
        client.init(app, options)
        // One wrapper lives for the process and the SDK keeps its listeners: a later init (a new
        // Application object in the same process) adds none again.
        if (listening) return
        listening = true
        client.chatManager().addMessageListener(object : EMMessageListener {
            override fun onMessageReceived(messages: MutableList<EMMessage>) {
                // Each SDK message is wrapped once, and the same wrapped list is used for the @-me
                // marks, the reply tracking and the event.
                val received = messages.map { HXMessage.MessageFactory.of2(it) }
                // a group message that @s me marks its group until its chat opens (the chats tab's "[@]": HXConversation.atMe reads these keys)
                received.filter { it.conversationType == ConversationType.GROUP && it.isAtMe }.forEach { ImPreference.put(it.conversationId, true, true) }
                // a message quoting another is recorded under the quoted one, whose recall then marks the quote (RepliedMessageManager)
                repliedMessageManager.trackReplies(received)
                // Dispatched last, so handlers already see the @-me marks and the reply records.
                dispatchBusinessEvent(MessageReceivedEvent(received))
            }

            /** A recalled message leaves its recalled notice in its place (recalled by its sender), as the sender's own chat shows one. */
            override fun onMessageRecalled(messages: MutableList<EMMessage>) {
                // For each recalled message, builds a notice from the original and its sender
                // (it.from) and saves it to the store.
                val pairs = messages.map { HXMessage.MessageFactory.of2(it).let { origin -> origin to HXCodec.instance.createRecalledTextSendMessage(origin, it.from).also(::insertMessage) } }
                // The update event carries the notices, not the recalled originals.
                dispatchBusinessEvent(MessageUpdateEvent(pairs.map { it.second }))
                // the messages quoting a recalled one show their quote as recalled
                repliedMessageManager.handleRecall(ArrayList(pairs))
            }

            /** Server commands (red envelope taken by all, silent delete, ...) go to CmdManager with their routing. */
            override fun onCmdMessageReceived(messages: MutableList<EMMessage>) {
                // Each cmd body is cast to EMCmdMessageBody. A message with no known conversation
                // type is sent with code 0.
                CmdManager.instance.handleRawCmd(messages.mapTo(ArrayList()) {
                    CmdRouterAction((it.body as EMCmdMessageBody).action(), it.msgId, it.conversationId(), it.toConversationType()?.code ?: 0, it.from)
                })
            }
        })
        client.chatManager().addConversationListener(ConversationReadListener())
        client.groupManager().addGroupChangeListener(GroupChangeListenerAdapter())
        client.addConnectionListener(object : EMConnectionListener {
            override fun onConnected() {
                dispatchBusinessEvent(ConnectedEvent())
            }

            override fun onDisconnected(errorCode: Int) {
                // Only USER_REMOVED and USER_AUTHENTICATION_FAILED count as a logout; other codes,
                // such as network loss, give false.
                val logout = errorCode == EMError.USER_REMOVED || errorCode == EMError.USER_AUTHENTICATION_FAILED
                // Bounded log: when a 21st entry is added, the oldest is dropped, so at most 20
                // remain.
                synchronized(disconnectTrack) {
                    disconnectTrack.add("${System.currentTimeMillis()}:$errorCode")
                    if (disconnectTrack.size > 20) disconnectTrack.removeAt(0)
                }
                dispatchBusinessEvent(DisconnectedEvent(logout, errorCode))
            }

            override fun onTokenExpired() {
                dispatchBusinessEvent(TokenExpiredEvent())
            }
        })
    }

    /** Logs out; the FCM binding goes with it only when [isReceivePush] is false. */
    override fun disconnect(isReceivePush: Boolean?) {
        // The first argument to logout is true only for an explicit false; null and true both keep
        // the binding.
        client.logout(isReceivePush == false, LogoutCallBack())
    }

    /**
     * On success, the DND refresh runs first and the FCM token is fetched on DefaultCoroutineScope
     * without waiting. The caller's callback runs for every result.
     */
    override fun connect(accountId: String, token: String, callback: IMV2Callback<IMActionResult>) {
        client.loginWithToken(accountId, token, ActionCallBack { result ->
            if (result == IMActionResult.Success) {
                // Runs before callback.onEvent below.
                pushManager.refresh()
                DefaultCoroutineScope.launch { fetchAndSendFcmToken() }
            }
            callback.onEvent(result)
        })
    }

    /**
     * Searches upward from timestamp for at most msgNum messages, with no type filter. Null when
     * the SDK returns null.
     */
    override fun searchMsgFromDB(keywords: String, timestamp: Long, msgNum: Int): List<AbsMessage>? =
        client.chatManager().searchMsgFromDB(keywords, timestamp, msgNum, null, EMConversation.EMSearchDirection.UP)
            ?.map { HXMessage.MessageFactory.of2(it) }

    /**
     * Does not create the conversation, so a missing one gives null.
     */
    override fun searchMsgFromDBByConversationId(
        conversationId: String,
        conversationType: ConversationType,
        keywords: String,
        timestamp: Long,
        msgNum: Int,
    ): List<AbsMessage>? =
        client.chatManager().getConversation(conversationId, conversationType.toEMType(), false)
            ?.searchMsgFromDB(keywords, timestamp, msgNum, null, EMConversation.EMSearchDirection.UP)
            ?.map { HXMessage.MessageFactory.of2(it) }

    /**
     * A failure is only logged; the caller hears nothing of it.
     */
    override fun ackMessageRead(conversationId: String, msgId: String) {
        try {
            client.chatManager().ackMessageRead(conversationId, msgId)
        } catch (e: HyphenateException) {
            AppLogger.e(TAG, "ackMessageRead ${e.errorCode} ${e.description}")
        }
    }

    /** Loads the conversations and the joined groups (into the group cache). */
    override fun loadAllConversationsAndGroups() {
        // The conversations are read only to count them for the log.
        val conversations = client.chatManager().allConversations
        val groups = client.groupManager().allGroups.map { it.groupId }
        // The SDK's groups come first, then external ones, with duplicates removed. For example,
        // [g1, g2] plus {g2, g3} gives [g1, g2, g3].
        val ids = synchronized(externalGroups) { (groups + externalGroups).distinct() }
        AppLogger.i(TAG, "loadAllConversationsAndGroups ${conversations.size} conversations, ${ids.size} groups")
        // Each id is queued on HXGroupManager.hx for fetching.
        ids.forEach { HXGroupManager.hx.addFetchTask(it) }
    }

    /**
     * A new helper is created on each call.
     */
    override fun obtainAtOthersHelper(): IAtOthersHelper = AtUserHelper()

    override fun logout() {
        // Unlike disconnect, this always passes true as the first argument to logout.
        client.logout(true, LogoutCallBack())
    }

    override fun asyncDestroyGroup(groupId: String, callback: IMV2Callback<IMActionResult>?) {
        // ActionCallBack is given the nullable callback as is.
        client.groupManager().asyncDestroyGroup(groupId, ActionCallBack(callback))
    }

    override fun asyncLeaveGroup(groupId: String, callback: IMV2Callback<IMActionResult>?) {
        client.groupManager().asyncLeaveGroup(groupId, ActionCallBack(callback))
    }

    override fun notifyConversationTopEvent(conversationId: String, isTopped: Boolean) {
        // A no-op when the conversation is not stored locally.
        val conversation = client.chatManager().getConversation(conversationId) ?: return
        HXConversation(conversation).setTop(isTopped)
    }

    /** False when the SDK refuses (not the sender, or past the recall time limit). */
    override fun recallMessage(message: AbsMessage): Boolean = try {
        // Returns true as soon as the SDK call completes without an exception.
        client.chatManager().recallMessage(message.getObject() as EMMessage)
        true
    } catch (e: HyphenateException) {
        AppLogger.e(TAG, "recallMessage ${e.errorCode} ${e.description}")
        false
    }

    override fun removeAtMeGroup(conversationId: String) {
        HXAtMeHelper.removeGroups(conversationId)
    }

    /**
     * Adds [callback]; with [isSingleton] (sticky) it hears the latest event at once. Passing an
     * already registered callback again with false removes it (see HuanXinWrapperBizEventRegistration).
     */
    override fun registerBusinessEventCallback(callback: IMV2Callback<IMV2Event>, isSingleton: Boolean) {
        // A non-sticky call toggles the callback. For example, register(cb, false) adds cb, and
        // calling it again removes cb and returns. A sticky call never removes: it adds cb if
        // absent and replays latestEvent even if cb was already registered.
        if (!isSingleton && bizCallbacks.remove(callback)) return
        bizCallbacks.addIfAbsent(callback)
        if (isSingleton) latestEvent?.let { callback.onEvent(it) }
    }

    override fun dispatchBusinessEvent(imv2Event: IMV2Event) {
        AppLogger.d(TAG, "dispatch $imv2Event")
        // The latest event is recorded before the emit, so a sticky registration during this
        // dispatch replays this event.
        latestEvent = imv2Event
        _bizEventFlow.tryEmit(imv2Event)
        // Callbacks run synchronously on the dispatching thread, in registration order.
        bizCallbacks.forEach { it.onEvent(imv2Event) }
    }

    override fun deleteConversation(conversationId: String, deleteLocalMessage: Boolean) {
        client.chatManager().deleteConversation(conversationId, deleteLocalMessage)
    }

    override fun testDatabaseIsLocked() {
        // Only logs the conversation count; nothing is tested.
        AppLogger.i(TAG, "testDatabaseIsLocked: in-memory store, ${client.chatManager().allConversations.size} conversations")
    }

    /**
     * For example, "1700:2,1705:206": times in ms and error codes, oldest first.
     */
    override fun dumpDisconnectEventTrackInfo(): String = synchronized(disconnectTrack) { disconnectTrack.joinToString(",") }

    override fun downloadAttachment(message: AbsMessage) {
        client.chatManager().downloadAttachment(message.getObject() as EMMessage)
    }

    override fun fetchConversationsFromServer(callback: IMV2Callback<List<AbsConversation>>) {
        // A null list from the SDK becomes an empty list.
        client.chatManager().asyncFetchConversationsFromServer(ConversationListCallBack { callback.onEvent(it.orEmpty()) })
    }

    /** System conversations take their notification name, chats the peer's name, groups the group name. */
    override suspend fun suspendGetConversationTitle(
        cType: ConversationType,
        cId: String,
        content: AbsContent?,
        useRemark: Boolean,
    ): String {
        // The system id check comes before the type, so a system conversation never takes a user
        // or group name.
        if (NotifyMessageManager.isSystemCid(cId)) return NotifyMessageManager.getNotifyName(cId, content)
        return when (cType) {
            ConversationType.PRIVATE -> {
                // Falls back to the raw id when the user or the chosen name is missing.
                val user = userManager().getUsers(listOf(cId), true).firstOrNull()
                (if (useRemark) user?.nicknameWithRemark else user?.nickname) ?: cId
            }
            // Falls back to the raw id when the group or its name is missing.
            ConversationType.GROUP -> ManagerHolder.groupManager.suspendGet(cId)?.name ?: cId
        }
    }

    override suspend fun setConversationDnd(cType: ConversationType, cid: String, dnd: DndParam): Boolean =
        pushManager.setSilentModeForConversation(cType, cid, dnd)

    /**
     * Suspends until the SDK callback fires. A null result resumes with an empty list.
     */
    override suspend fun suspendDownloadAndParseCombineMessage(absMessage: AbsMessage): List<AbsMessage> =
        suspendCancellableCoroutine { cont ->
            client.chatManager().downloadAndParseCombineMessage(
                absMessage.getObject() as EMMessage,
                CombineMessageCallback { cont.resume(it.orEmpty()) },
            )
        }

    /** Where IM files live: one directory per kind under the app's files. */
    private class HXPathApi(app: Application) : PathApi {
        /**
         * Everything lives under filesDir/im.
         */
        private val root = File(app.filesDir, "im")
        /**
         * mkdirs runs on every access, so a deleted directory is created again on its next use.
         */
        private fun dir(name: String) = File(root, name).apply { mkdirs() }
        override val voicePath: File get() = dir("voice")
        override val imagePath: File get() = dir("image")
        override val videoPath: File get() = dir("video")
        override val filePath: File get() = dir("file")
        override fun getHistoryPath(): File = dir("history")
        /**
         * Only builds the path; nothing is created. nanoTime keeps names distinct within one
         * directory.
         */
        override fun getTempPath(directory: File): File = File(directory, "tmp_" + System.nanoTime())
    }
}
