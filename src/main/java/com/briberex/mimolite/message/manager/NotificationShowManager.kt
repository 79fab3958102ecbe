/*
 * Turns incoming chat messages and offline push data into notifications. In the background it
 * shows a system notification; in the foreground it shows a queued in-app bubble plus vibration.
 * The offline path (showOfflineNotification) and the online path (showOnlineNotification) both
 * call getMsgShowArgs, which applies per-chat-type mute rules. It then builds a
 * NotificationPayload holding the in-app bubble arguments, the back stack of launch intents and
 * the title. Background display goes through showNotification, while foreground display goes
 * through this instance's InAppNotificationQueue. The foreground flag is unwrapped with !!, so the
 * lifecycle tracker must already hold a value before either path runs.
 */
package com.briberex.mimolite.message.manager

import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.common.component.service.MessageComponentService
import com.briberex.mimolite.common.component.service.TribeComponentService
import com.briberex.mimolite.common.manager.event.FlowEventManager
import com.briberex.mimolite.common.manager.user.PersonalUserInfoManager
import com.briberex.mimolite.common.util.NotificationUtil
import com.briberex.mimolite.common.util.VibrationUtil
import com.briberex.mimolite.message.ext.suspendGetFinalNotificationTitle
import com.briberex.mimolite.message.ui.chat.ConversationActivity
import com.briberex.mimolite.message.ui.home.HomeActivity
import com.briberex.mimolite.sdk.im.api.AbsMessage
import com.briberex.mimolite.sdk.im.api.IMApi
import com.briberex.mimolite.sdk.im.constant.ConversationType
import com.briberex.mimolite.sdk.im.entity.sdk.PushEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import social.cyberflow.zapry.R
import unnamed.AppContextHolder
import unnamed.AppLifecycle
import unnamed.BubbleMessage
import unnamed.DefaultCoroutineScope
import unnamed.FlowEventType
import unnamed.InAppNotificationQueue
import unnamed.InAppShowArgs
import unnamed.LogicalChatType
import unnamed.Logger2
import unnamed.NotificationIntents
import unnamed.NotificationPayload
import unnamed.ResourceUtils
import unnamed.StringPredicate
import unnamed.chatTypeOf

class NotificationShowManager {

    /**
     * Each manager owns its own queue, so queue-based throttling only spans calls made on the same
     * instance.
     */
    private val inAppQueue = InAppNotificationQueue()

    /**
     * Returns null when the chat is muted or its intents cannot be built. The title lambda is
     * invoked first, before any mute check, so it runs even for chats that end up dropped.
     */
    private suspend fun getMsgShowArgs(
        message: AbsMessage?,
        chatId: String,
        chatType: LogicalChatType,
        getFinalTitle: suspend () -> String
    ): NotificationPayload? {

        val title = getFinalTitle()

        when (chatType) {
            LogicalChatType.Private -> {
                // A null mute list is treated as empty, so nothing is muted. Private chats on the
                // list are always dropped, whether or not the user is mentioned.
                if (chatId in (imApi().getNoPushUsers() ?: emptyList())) {
                    Logger2.i(TAG, "chat $chatId is muted")
                    return null
                }
                val launchIntents = ARouter.getInstance().navigation(MessageComponentService::class.java)
                    .getChatLaunchIntent(ConversationType.PRIVATE.code,chatId,null,null)
                // The bubble intent is a window intent built from the launch stack with join
                // status true; if ConversationActivity gives none, getLaunchIntent falls back to
                // the home intent with index 0.
                val hotIntent = getLaunchIntent(launchIntents,true)
                return NotificationPayload(InAppShowArgs(chatType,hotIntent,R.drawable.ic_user_default_avatar),launchIntents,title)
            }

            LogicalChatType.Group -> {
                // Groups are muted only when a message exists and does not mention the user. On
                // the offline path the message is null, so a muted group's push is still shown.
                if (chatId in (imApi().getNoPushGroups() ?: emptyList()) && (message != null && !message.isAtMe)) {
                    Logger2.i(TAG, "group $chatId is muted")
                    return null
                }
                val launchIntents = ARouter.getInstance().navigation(MessageComponentService::class.java)
                    .getChatLaunchIntent(ConversationType.GROUP.code,chatId,null,null)
                val hotIntent = getLaunchIntent(launchIntents,true)
                return NotificationPayload(InAppShowArgs(chatType,hotIntent,R.drawable.ic_avatar_default_group),launchIntents,title)
            }

            LogicalChatType.Tribe -> {
                if (chatId in (imApi().getNoPushGroups() ?: emptyList()) && (message != null && !message.isAtMe)) {
                    Logger2.i(TAG, "tribe room $chatId is muted")
                    return null
                }
                // An empty tribe id means no mapping exists for this chat, so the notification is
                // dropped.
                val tribeId = GroupTypeManager.instance.getString(chatId)
                if (tribeId.isEmpty()) {
                    Logger2.e(TAG, "cannot get tribe id")
                    return null
                }
                // The one-element array is passed in with false and read back afterwards, since
                // getTribeChatLaunchIntent may write the join status into it.
                val isJoined = arrayOf(false)
                var launchIntents = ARouter.getInstance().navigation(TribeComponentService::class.java).getTribeChatLaunchIntent(chatId,tribeId,isJoined)
                    ?: run {
                        Logger2.e(TAG, "cannot get tribe launch intent")
                        return null
                    }
                val hotIsJoined = isJoined.first()
                val hotIntent = getLaunchIntent(launchIntents,hotIsJoined)
                val hot = InAppShowArgs(chatType,hotIntent,R.drawable.ic_avatar_default_group)
                // When the user has not joined, the bubble keeps its intent built with false. The
                // system notification stack becomes home (index 0) followed by a window intent
                // also built with false.
                if (!hotIsJoined) {
                    val intent = getLaunchIntent(launchIntents,false)
                    launchIntents = arrayOf(HomeActivity.createIntent(AppContextHolder.getApp(), 0),intent)
                }
                return NotificationPayload(hot,launchIntents,title)
            }

            LogicalChatType.System -> {
                return systemPayload(chatType, chatId, title)
            }

            LogicalChatType.Flow -> {
                // The flow event is posted before systemPayload runs, so it fires even when the
                // payload ends up null.
                FlowEventManager.getInstance().post(FlowEventType.FlowMessageReceived)
                return systemPayload(chatType, chatId, title)
            }

            LogicalChatType.Unknown -> {
                // Unknown types get no bubble arguments, so the foreground path drops them, and
                // their notification opens only the home screen.
                Logger2.e(TAG, "conversation type error $chatType")
                val intent = HomeActivity.createIntent(AppContextHolder.getApp(), 0)
                return NotificationPayload(null,arrayOf(intent),title)
            }
        }
    }

    /**
     * The back stack puts home with index 2 beneath the notify intent, while the bubble opens the
     * notify intent directly. Returns null when no notify intent can be built.
     */
    private fun systemPayload(chatType: LogicalChatType, chatId: String, title: String): NotificationPayload? {
        val intent = NotificationIntents.getNotifyLaunchIntent(AppContextHolder.getApp(), chatId)
        if (intent == null) {
            Logger2.e(TAG, "cannot get notify launch intent")
            return null
        }
        val intents = arrayOf(HomeActivity.createIntent(AppContextHolder.getApp(), 2),intent)
        return NotificationPayload(InAppShowArgs(chatType,intent,R.drawable.ic_user_default_avatar),intents,title)
    }

    fun showNotification(title: String, content: String, intent: Array<Intent>) {
        Logger2.i(TAG, "showNotification $title $content")
        // While the app is in the foreground, no system notification is shown here. Online
        // messages are routed to the in-app bubble by showOnlineNotification instead, and offline
        // pushes show nothing at all.
        if (AppLifecycle.get().foregroundTracker().foreground.value!!) {
            // onHandleInAppNotification
            return
        }
        val info = PersonalUserInfoManager.instance.userInfo.value

        var newContent = content
        var newTitle = title

        // 不显示发送内容或内容为空时使用默认文案
        if (info.openShowSenderContent == 0 || content.isEmpty()) {
            newContent = ResourceUtils.getString(R.string.message_notification_received_message)
        }

        if (newTitle.isEmpty()) {
            // An empty title is replaced with the offline push codec's default title.
            newTitle = imApi().offlinePushCodecApi.defaultNotificationTitle
        }
        NotificationUtil.notifier.show(newTitle, newContent, intent)
    }

    fun showOfflineNotification(data: Map<String, String>) {
        val pushCodecApi = imApi().offlinePushCodecApi
        Logger2.e(TAG, "showOfflineNotification data=$data")
        // Entities that cannot be decoded end the call; of the decoded ones, only SimplePushEntity
        // is handled below, and any other kind is ignored.
        val pushEntity = pushCodecApi.getPushEntity(data)
            ?: run {
                Logger2.e(TAG, "pushEntity is null")
                return
            }
        Logger2.i(TAG, "showOfflineNotification $pushEntity")

        if (pushEntity is PushEntity.SimplePushEntity) {
            val targetId = pushEntity.targetId
            val title = pushEntity.title
            val content = pushEntity.content
            // The chat type comes from targetId. The chat id is the push's group field for group
            // and tribe chats, its sender for private, system and flow chats, and empty for
            // unknown ones.
            val chatType = chatTypeOf(targetId)
            val chatId = when (chatType) {
                LogicalChatType.Group, LogicalChatType.Tribe -> pushEntity.group
                LogicalChatType.Private, LogicalChatType.System, LogicalChatType.Flow -> pushEntity.from
                LogicalChatType.Unknown -> ""
            }

            // Runs in a coroutine because getMsgShowArgs suspends. The push title is used as-is,
            // and the displayed text is the push content rather than anything from the payload.
            DefaultCoroutineScope.launch {
                getMsgShowArgs(null, chatId, chatType) { title }
                    ?.also { showNotification(it.title, content, it.launchIntents) }
            }
        }
    }

    /**
     * Builds the payload on the caller's context, then switches to the main thread for the
     * foreground check and for display.
     */
    suspend fun showOnlineNotification(message: AbsMessage, chatId: String, chatType: LogicalChatType) {
        val showArgs = getMsgShowArgs(message, chatId, chatType) {
            message.suspendGetFinalNotificationTitle()
        } ?: return

        withContext(Dispatchers.Main) {
            val foreground = AppLifecycle.get().foregroundTracker().foreground.value!!
            Logger2.e(TAG, "showOnlineNotification foreground=$foreground $message")
            if (foreground) {
                onHandleInAppNotification(message, showArgs)
            }
            else {
                showNotification(showArgs.title, message.getDigestForDisplayMayHaveSpeaker(true),showArgs.launchIntents)
                // The tribe event is posted only on the background path, after the system
                // notification. The lookup repeats the one in getMsgShowArgs, which had already
                // rejected an empty tribe id.
                if (chatType is LogicalChatType.Tribe) {
                    val tribeId = GroupTypeManager.instance.getString(chatId)
                    FlowEventManager.getInstance().post(FlowEventType.TribeMessageReceived(tribeId))
                }
            }
        }
    }

    /**
     * 应用在前台时处理应用内通知（气泡与震动），经队列节流后执行
     */
    private fun onHandleInAppNotification(message: AbsMessage, showArgs: NotificationPayload) {
        // Only payloads with bubble arguments reach the queue, which covers every chat type except
        // Unknown.
        val inAppShowArgs = showArgs.inAppShowArgs
        if (inAppShowArgs == null) {
            Logger2.i(TAG, "drop type without bubble")
            return
        }
        Logger2.d(TAG, "onHandleInAppNotification")

        inAppQueue.show {
            Logger2.d(TAG, "onHandleInAppNotification OK")

            // User settings are read when the queued block runs, not when it was enqueued, so a
            // setting changed in between takes effect.
            val info = PersonalUserInfoManager.instance.userInfo.value

            val openBadges = info.openBadges//应用内角标
            val openNotification = info.openNotification//是否应用内下拉通知

            // openNotification 与 openBadges 都为 1 时才显示应用内气泡
            if (openNotification != null && openNotification == 1 && openBadges != null && openBadges == 1) {

                // 标题为 "0" 时使用默认名称
                val newTitle = if (showArgs.title == "0") "Talkbox" else showArgs.title

                val convType = message.conversationType
                // Without a conversation type or a stored conversation, the bubble is skipped
                // silently, but the vibration check below still runs.
                if (convType != null) {
                    val conversation = imApi().getConversation(convType, message.conversationId, true)
                    if (conversation != null) {
                        val bubbleIcon = conversation.avatar
                        val msg = BubbleMessage(
                            inAppShowArgs.chatType,
                            message.conversationId,
                            if (newTitle.isEmpty()) imApi().offlinePushCodecApi.defaultNotificationTitle
                            else newTitle,
                            message.getDigestForDisplayMayHaveSpeaker(true),
                            bubbleIcon,
                            inAppShowArgs.avatarRes,
                            inAppShowArgs.intent,
                        )
                        IMManager.instance.floatingBubbleManager.onMessageReceived(msg)
                    }
                }
            }
            // 如果 openNotification == 1，才震动；但是可能角标都没有
            if (openNotification != null && openNotification == 1) {
                val conversationId = message.conversationId
                // Vibration needs a non-null top activity. An activity that is a StringPredicate
                // returning false for this conversation id suppresses it; any other top activity
                // allows it.
                val activity = IMManager.instance.floatingBubbleManager.topActivity
                var shouldVibrate = false
                if (activity != null) {
                    if (activity is StringPredicate && !activity.test(conversationId)) {
                        Logger2.d("FloatingBubbleManager", "in chat activity")
                    } else {
                        shouldVibrate = true
                    }
                }

                // The vibration call itself is throttled in VibrationUtil, separately from the
                // queue.
                if (shouldVibrate) VibrationUtil.throttledVibrate(AppContextHolder.getApp())
            }
        }
    }


    companion object {
        private const val TAG = "NotificationShowManager"

        /**
         * Reads the API from IMManager on every call instead of caching it.
         */
        private fun imApi(): IMApi = IMManager.instance.api

        /**
         * Wraps the launch stack in a conversation window intent with the given join status,
         * falling back to the home intent with index 0 when none is returned.
         */
        private fun getLaunchIntent(launchIntents: Array<Intent>, joinStatus: Boolean): Intent {
            return ConversationActivity.createWindowIntent(AppContextHolder.getApp(), launchIntents, joinStatus)
                ?: HomeActivity.createIntent(AppContextHolder.getApp(), 0)
        }

    }

}
