/*
 * Implements the message module's service interface, routed by ARouter under
 * "/message/MessageComponentService", so other modules can reach chat, conversation-list,
 * do-not-disturb, forwarding and push features. Most calls go straight to the IM API from
 * IMManager.instance, through getApi(), or to message-module singletons such as
 * ConversationListRepository, AutoClearHistoryTimerHelper and TransferV2Manager. Suspend methods
 * move their API work onto CoroutineConfig.DefaultScope with withContext and return the result to
 * the caller. init must run with a non-null context before login, and onLoginSuccess then gives
 * the user data to IMManager so it can connect.
 */
package com.briberex.mimolite.message.component.service

import com.briberex.mimolite.message.manager.GroupTypeManager
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.fragment.app.FragmentManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.briberex.mimolite.common.component.service.MessageComponentService
import com.briberex.mimolite.common.entity.ConversationInfo
import com.briberex.mimolite.common.entity.DndUiLevel
import com.briberex.mimolite.common.entity.IConversationListItemLite
import com.briberex.mimolite.common.manager.event.FlowEventManager
import com.briberex.mimolite.common.manager.user.PersonalUserInfoManager
import com.briberex.mimolite.message.manager.AutoClearHistoryTimerHelper
import com.briberex.mimolite.message.manager.ContactManager
import com.briberex.mimolite.message.manager.IMManager
import com.briberex.mimolite.message.manager.TransferV2Manager
import com.briberex.mimolite.message.ui.FeedbackActivity
import com.briberex.mimolite.message.ui.chat.ConversationActivity
import com.briberex.mimolite.message.ui.chat.ConversationPageArgs
import com.briberex.mimolite.message.ui.chat.ForwardFragment
import com.briberex.mimolite.message.ui.chat.PartOfForwardMessage
import com.briberex.mimolite.message.ui.chat.repository.ConversationListRepository
import com.briberex.mimolite.message.ui.chat.repository.ConversationRepository
import com.briberex.mimolite.message.ui.chat.viewmodel.NotifyTribeViewModel
import com.briberex.mimolite.message.ui.home.HomeActivity
import com.briberex.mimolite.message.ui.home.PersonDetailActivity
import com.briberex.mimolite.message.ui.setting.PrivateChatSettingActivity
import com.briberex.mimolite.sdk.im.api.AbsContent
import com.briberex.mimolite.sdk.im.api.IMApi
import com.briberex.mimolite.sdk.im.constant.ConversationType
import com.briberex.mimolite.sdk.im.constant.DndDuration
import com.briberex.mimolite.sdk.im.constant.DndParam

import kotlinx.coroutines.withContext

import unnamed.AppContextHolder
import unnamed.AppLogger
import unnamed.AutoClearBottomDialog
import unnamed.BubbleType
import unnamed.Catching
import unnamed.CollectableFlow
import unnamed.CoroutineConfig
import unnamed.ConversationListLiveData
import unnamed.FlowEventType
import unnamed.FloatingBubbleData
import unnamed.GuestChecker
import unnamed.ValueEmitter
import com.briberex.mimolite.common.util.ReportLogHelper

/**
 * 消息组件服务的具体实现类。
 */
@Route(path = "/message/MessageComponentService", name = "消息组件服务")
class MessageComponentServiceImpl : MessageComponentService {

    /**
     * Shared IMManager singleton; getApi() reads its api property again on every call instead of
     * caching it here.
     */
    private val im = IMManager.instance

    override fun init(context: Context?) {
        AppLogger.info("MessageComponentService", "init")
        // A null context skips setup silently, so the IM layer stays uninitialised until a later
        // init call.
        if(context != null) {
            try {
                im.init2(context)
            }catch (e:Throwable){
                // The full stack trace is reported before rethrowing, so the crash still reaches
                // the caller after it is logged.
                ReportLogHelper.getInstance().reportLog("MessageComponentService crash:\n" + Catching.stackTraceString(e))
                throw e
            }
        }
    }

    override fun onLoginSuccess(
        userId: String?,
        userName: String?,
        userIconUrl: String?,
        phone: String?,
        connectionAddress: String?,
        isGuest: Boolean

    ) {
        AppLogger.info("MessageComponentService", "onLoginSuccess")
        // Nullable values are passed through unchanged; IMManager handles both user-info update
        // and connection in one call.
        im.updateUserInfoAndConnect(userId, userName, userIconUrl, phone, connectionAddress, isGuest)
    }

    override fun logout() {
        AppLogger.info("MessageComponentService", "logout")
        AppLogger.debug("IMManager", "logout")
        // Delegates teardown to IMManager; cached unread counts are cleared separately in
        // clearCacheWhenLogout.
        im.onIMLogout()
    }

    override fun launchFeedback(context: Context) {
        FeedbackActivity.start(context)
    }

    override suspend fun getGroupNotDisturb(): List<String> {
        return withContext(CoroutineConfig.DefaultScope) {
            // Returns the ids of groups with push turned off, as the IM API reports them.
            val groups = getApi().getNoPushGroups()
            AppLogger.info("MessageComponentService", "getGroupNotDisturb $groups")
            return@withContext groups
        }
    }

    override suspend fun setGroupNotDisturb(conversationId: String, noDisturb: Boolean) {
        withContext(CoroutineConfig.DefaultScope) {
            // The API takes a list, so the single conversation id is wrapped in a one-element
            // list.
            val cIds = mutableListOf<String>()
            cIds.add(conversationId)
            getApi().updatePushServiceForGroup(cIds, noDisturb)
        }
    }

    override fun loadAllConversationsAndGroups() {
        getApi().loadAllConversationsAndGroups()
    }

    fun getApi(): IMApi = im.api

    @Suppress("UNCHECKED_CAST")
    override fun getBizEventFlow(): CollectableFlow<Any> {
        return object : CollectableFlow<Any> {
            override suspend fun collect(collector: ValueEmitter<Any>) {
                // Adapts the API's event flow to CollectableFlow by re-emitting every value;
                // collection suspends for as long as the upstream flow runs.
                getApi().bizEventFlow.collect { collector.emit(it) }
            }
        }
    }

    override fun getTribeConversationList(): ConversationListLiveData<List<IConversationListItemLite>> {
        // Returns the repository's live state object itself, so observers see its later updates.
        return ConversationListRepository.getInstance().liteItemsState
    }

    override fun getUnreadGroupByTribe(): ConversationListLiveData<Map<String, Int>> {
        return ConversationListRepository.getInstance().unreadCountsState
    }

    override fun getChatLaunchIntent(
        cType:Int,
        cid: String,
        conversationInfo: ConversationInfo?,
        name: String?,
    ):Array<Intent> {
        // Unknown type codes fail fast with IllegalArgumentException instead of opening a chat of
        // the wrong type.
        val ct = ConversationType.fromCode(cType) ?: throw IllegalArgumentException()

        // Builds the chat screen together with its back-stack intents from the application
        // context, with a null name turned into an empty string.
        val intents = ConversationActivity.createBackStackIntents(
            AppContextHolder.getApp(),
            ConversationPageArgs.Factory.create(ct, cid, name?:"", conversationInfo)
        )
        return intents
    }

    override fun getFloatChatLaunchIntent(context:Context?, intents: Array<out Intent>?):Intent? {
        // Returns null when either the context or the intent array is null; otherwise the intents
        // are copied into a new array for the floating-window intent.
        val windowIntent = ConversationActivity.createWindowIntent(context ?: return null, arrayOf(*intents ?: return null), false)
        return windowIntent
    }

    override suspend fun setConversationDnd(isGroup: Boolean, conversationId: String, dndUiLevel: DndUiLevel): Boolean {
        return withContext(CoroutineConfig.DefaultScope) {
            // Any conversation that is not a group is treated as a private chat.
            val chatType = if (isGroup) ConversationType.GROUP else ConversationType.PRIVATE
            var dndParam: DndParam
            when (dndUiLevel) {
                is DndUiLevel.Off -> {
                    // Off clears muting with remindType 0 and no duration.
                    dndParam = DndParam(remindType = 0)
                }
                is DndUiLevel.On -> {
                    // 1: group, 2: private chat
                    val t = if (isGroup) 1 else 2
                    // Example: muting a group sends remindType 1, muting a private chat sends
                    // remindType 2.
                    dndParam = DndParam(remindType = t)
                }
                is DndUiLevel.Duration -> {
                    val d = DndDuration.fromLevel(dndUiLevel.level)
                    // A timed mute keeps remindType 0 and carries the duration mapped from the UI
                    // level.
                    dndParam = DndParam(remindType = 0, duration = d)

                }
            }

            // The API's Boolean result becomes the return value of withContext and so of this
            // method.
            getApi().setConversationDnd(chatType, conversationId, dndParam)
        }
    }

    override fun getConversationDnd(conversationId: String):DndUiLevel  {
        val found = getApi().getConversationDnd(conversationId)
        // A conversation with no stored setting reads as Off.
        val r = found?.toDndUiLevel() ?: DndUiLevel.Off
        AppLogger.info("MessageComponentService", "getConversationDnd $conversationId found=$found r=$r")
        return r
    }

    override fun saveMessageAlreadyNotifyBySystem(messageId: String) {
        getApi().saveMessageAlreadyNotifyBySystem(messageId)
    }

    override fun getPrivateChatSettingLaunchIntent(userId: String):Intent {
        val intent = PrivateChatSettingActivity.createIntent(AppContextHolder.getApp(), userId)
        return intent
    }

    override fun checkMessageNeedDelete(
        conversationId: String,
        messageSendTime: Long,
        currentMillisecondTimeStamp: Long
    ): Boolean {
        // Decision is made by the auto-clear helper from the conversation's setting and the two
        // timestamps given by the caller.
        return AutoClearHistoryTimerHelper.instance.isAutoClearDue(conversationId, messageSendTime, currentMillisecondTimeStamp)
    }

    override fun forwardTribeNameCard(
        fm: FragmentManager?,
        nick: String?,
        id: String?,
        avatar: String,
        desc: String,
        code: String,
        callback: (Boolean) -> Unit
    ) {
        AppLogger.debug("MessageComponentService", "forwardTribeNameCard() called with: fm = $fm, nick = $nick, id = $id, avatar = $avatar, desc = $desc, code = $code, callback = $callback")
        // nick and id are force-unwrapped, so a null value throws NullPointerException before any
        // UI is shown.
        val c = PartOfForwardMessage.TribeNameCard(
            nick = nick!!, id = id!!, avatar = avatar, desc = desc, code = code
        )
        // With a null FragmentManager the method returns without showing anything, and the
        // callback is never called.
        ForwardFragment.ForwardLauncher.show(fm ?: return, c, callback)
    }

    override fun forwardTopicCard(
        fm: FragmentManager?,
        topicId: String?,
        topicUserId: String?,
        nick: String?,
        topicContent: String,
        topicCover: String,
        topicUrl: String,
        mediaType: String,
        topicSummary: String,
        duration: Float,
        callback: (Boolean) -> Unit
    ) {
        // topicId, topicUserId and nick must be non-null or this throws; the duration argument
        // goes into the card's rating field.
        val c = PartOfForwardMessage.TopicCard(
            topicId = topicId!!, topicUserId = topicUserId!!, nick = nick!!, topicContent = topicContent, topicCover = topicCover, topicUrl = topicUrl, mediaType  = mediaType, topicSummary = topicSummary, rating = duration
        )
        // Same rule as the other forward methods: no FragmentManager, no sheet and no callback.
        ForwardFragment.ForwardLauncher.show(fm ?: return, c, callback)
    }

    override fun forwardDappCard(
        fm: FragmentManager?,
        id: String,
        dappName: String,
        dappLogo: String,
        dappUrl: String,
        dappDesc: String,
        dappType: String,
        dappVersion: String,
        hasSubtitle: Boolean,
        subtitle: String,
        notifyEnabled: Boolean,
        tribeId: String,
        callback: (Boolean) -> Unit
    ) {
        // All values are non-null here, so the card is always built; only a null FragmentManager
        // stops the sheet.
        val c = PartOfForwardMessage.DappCard(
            id = id, dappName = dappName, dappLogo = dappLogo, dappUrl = dappUrl, dappDesc = dappDesc, dappType  = dappType, dappVersion = dappVersion, hasSubtitle = hasSubtitle, subtitle = subtitle, notifyEnabled = notifyEnabled, tribeId = tribeId
        )
        ForwardFragment.ForwardLauncher.show(fm ?: return, c, callback)
    }

    override fun forwardDigitalCurrency(
        fm: FragmentManager?,
        contract: String?,
        tokenName: String?,
        tokenIcon: String,
        chainName: String,
        chainCode: String,
        chainIcon: String,
        callback: (Boolean) -> Unit
    ) {
        // contract and tokenName are force-unwrapped and throw when null.
        val dc = PartOfForwardMessage.DigitalCurrency(
            contract = contract!!,
            tokenName = tokenName!!,
            tokenIcon = tokenIcon,
            chainName = chainName,
            chainCode = chainCode,
            chainIcon = chainIcon
        )
        // Returns early without calling the callback when fm is null.
        ForwardFragment.ForwardLauncher.show(fm ?: return, dc, callback)
    }

    override fun handleSilentDelete(deletedMessageId: String, deletedConversationId: String, deletedMsgTimestamp: Int, deletedMessageSender: String) {
        // Passes the deleted message's identifiers straight to the IM API.
        IMManager.instance.api.handleSilentDelete(deletedMessageId, deletedConversationId, deletedMsgTimestamp, deletedMessageSender)
    }

    /**
     * The label text comes from the auto-clear helper for this conversation's current setting.
     */
    override fun getAutoClearDisplayStringBy(context:Context, conversationId:String):String = AutoClearHistoryTimerHelper.instance.getDurationLabel(context, conversationId)

    override fun showAutoClearBottomDialog(fm: FragmentManager?, conversationId: String, nick: String?, callback: (String, Int) -> Unit) {
        val autoClearDialog = AutoClearBottomDialog.newInstance(conversationId)
        // On selection the caller is told first, then the new duration is sent to the service as a
        // GROUP conversation, with an empty nick when none was given.
        autoClearDialog.onDurationSelected = { displayString, duration ->
            callback.invoke(displayString, duration)
            AutoClearHistoryTimerHelper.instance.updateToServiceThenSendMsg(duration, conversationId, nick?:"", ConversationType.GROUP)
        }
        // A null FragmentManager means the dialog is created but not shown.
        autoClearDialog.show(fm ?: return,"AutoClearBottomDialog")
    }

    override fun launchGuestOfMine(
        context: Context,
        userId: String,
        nick: String?,
        avatar: String?,
        sourceType: Int?,
        sourceName: String?
    ) {
        // Guest status is worked out here from the user id instead of being passed in by the
        // caller.
        PersonDetailActivity.start(context, userId, nick, avatar, GuestChecker.isGuest(userId), sourceType, sourceName)
    }

    override fun appendExternalGroups(cIds: List<String>) {
        AppLogger.info("MessageComponentService", "appendExternalGroups $cIds")
        // The API takes a mutable list, so a copy of the caller's list is passed.
        getApi().appendExternalGroups(cIds.toMutableList())
    }

    override fun sendFcmTokenToHx(token: String) {
        getApi().sendFcmTokenToHx(token)
    }

    override fun clearCacheWhenLogout() {
        // 清除未读数缓存
        ContactManager.getInstance().unHandleCount.value = 0
    }

    override fun setPushTemplate(template: String) {
        val TEMPLATE_PRIVACY = "Privacy"
        getApi().setPushTemplate(TEMPLATE_PRIVACY)
    }

    override fun reloadGroupType() {
        // Clears the cached group types so they are loaded again when next needed.
        GroupTypeManager.instance.clear()
    }

    override fun intent2HomeActivityTab(context: Context, extraTabIndex: Int) {
        val intent = Intent(context, HomeActivity::class.java)
        // HomeActivity reads this extra to choose its first tab.
        intent.putExtra("EXTRA_INITIAL_TAB_INDEX", extraTabIndex)
        context.startActivity(intent)
    }

    override fun markGroupAsRead(cid: String) {
        // Looks up the group conversation with the third argument set to true; if the lookup still
        // returns null, nothing is marked.
        val conversation = IMManager.instance.api.getConversation(ConversationType.GROUP, cid, true)
        conversation?.markAllMessagesAsRead()
    }

    override fun clearGroupChatMessage(cId: String) {
        // Removes the stored messages of the given group conversation through the repository.
        ConversationRepository.clearConversationMessages(ConversationType.GROUP, cId)
    }

    override fun transferDoneV2FromRN(
        fm: FragmentManager?,
        toAddress: String,
        toAmount: Double,
        hash: String,
        chainCode: String,
        host: String,
        tokenAddress: String,
        token: String
    ) {
        // The FragmentManager argument is not used; only the transfer details go to
        // TransferV2Manager.
        TransferV2Manager.getInstance().transferV2DoneFromRNThenSendMessage(toAddress, toAmount, hash, chainCode, host, tokenAddress, token)
    }

    override fun addFloatingBubble(type: Int, conversationId: String, name:String, content: String, avatar: Uri, count: Int, intent: Intent) {
        // Maps integer codes 0–5 to bubble types; any other code, such as 7 or −1, falls back to
        // T_VOICE_CALL.
        val t = when(type){
            0->BubbleType.T_VOICE_CALL
            1->BubbleType.T_VIBRATE
            2->BubbleType.T_EXTERNAL_CALL
            3->BubbleType.T_TWO_SIDED_CALL
            4->BubbleType.T_SEND_FILE
            5->BubbleType.T_RECEIVE_FILE
            else->BubbleType.T_VOICE_CALL
        }
        val b = FloatingBubbleData(t, conversationId, name, content, avatar, count, intent)
        // The bubble is handed to the shared manager on IMManager, which shows it.
        IMManager.instance.floatingBubbleManager.addBubble(b)
    }

    override fun onOfflinePushReceived(data: Map<String, String?>?) {
        // Push data, which may be null, goes as-is to the offline push handler.
        IMManager.instance.offlinePushHandler.onPushReceived(data)
    }

    override suspend fun tribeNotifySolved(tribeId:String, auditId:String, subCode:String, conversationId:String) {
        withContext(CoroutineConfig.DefaultScope) {
            val customBodyMap = hashMapOf<String, String>()
            // This map, with the key "handle" set to subCode, goes to resetMessageBodyParams at
            // the end.
            customBodyMap["handle"] = subCode
            val resetMessageIds = mutableListOf<String>()
            val conversation = getApi().getConversation(ConversationType.PRIVATE, conversationId, false)
            val currentUserId = PersonalUserInfoManager.getInstance().userInfo.value.userId
            // Only messages loaded from the database whose content is NotifyTribeContent are
            // checked.
            val notifyTribeMessages = conversation?.loadMoreMsgFromDB(null) ?.filter { it.content is AbsContent.NotifyTribeContent }
            // subCode.toInt() runs before any message is touched, so a non-numeric code throws
            // NumberFormatException and nothing changes.
            val req = NotifyTribeViewModel.NewData(tribeId, auditId, subCode.toInt())
            // With no conversation, the reset call still runs, but with an empty id list.
            if (notifyTribeMessages == null) {
                IMManager.instance.api.resetMessageBodyParams(ConversationType.PRIVATE, conversationId, resetMessageIds, customBodyMap, null)
                return@withContext
            }
            var maxMsgId = auditId
            var maxGroupId = tribeId
            notifyTribeMessages.forEach {
                val body = it.content as AbsContent.NotifyTribeContent
                if(currentUserId != maxMsgId) {
                    // A message is changed only when its tribe id matches and its handle is still
                    // 0; example: tribeId "t1", subCode "2" changes a pending t1 notice to handle
                    // "2".
                    if (body.tb_mid == req.tribeId && body.handle == 0) {
                        it.modifyCustomBodyMap {
                            it["handle"] = req.handle.toString()
                            AppLogger.info("MessageComponentService", "其他管理员已通过或拒绝")
                        }
                        // Changed message ids are collected so the final call resets exactly those
                        // messages.
                        resetMessageIds.add(it.messageId)
                        // Sends an event carrying the tribe id, audit id and the notice's own
                        // msg_id to FlowEventManager.
                        FlowEventManager.getInstance().dispatch(FlowEventType.MessageEvent(maxGroupId, maxMsgId, body.msg_id))
                    }
                }
            }
            // Runs once after the loop for every collected id; if none matched, the list is empty.
            IMManager.instance.api.resetMessageBodyParams(ConversationType.PRIVATE, conversationId, resetMessageIds, customBodyMap, null)
        }
    }
}
