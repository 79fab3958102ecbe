/*
 * Facade for the IM SDK. It covers setup, connection and logout, conversation and message access,
 * and push and do-not-disturb settings. Business events are exposed both as a SharedFlow and
 * through registered callbacks, and dispatchBusinessEvent publishes them. Results come back three
 * ways: plain functions return directly, callback forms report through IMV2Callback, and suspend
 * functions must run inside a coroutine.
 */
package com.briberex.mimolite.sdk.im.api

import android.app.Application

import com.briberex.mimolite.sdk.im.constant.ConversationType
import com.briberex.mimolite.sdk.im.constant.DndParam
import com.briberex.mimolite.sdk.im.entity.event.IMV2Event
import com.briberex.mimolite.sdk.im.entity.sdk.IMActionResult
import com.briberex.mimolite.sdk.im.entity.sdk.IMSdkConfig
import com.briberex.mimolite.sdk.im.entity.sdk.IMSendMessageResult
import com.briberex.mimolite.sdk.im.entity.sdk.KeyInfo

import unnamed.UserInfoManager
import kotlinx.coroutines.flow.SharedFlow

/**
 * IM相关的api
 */
interface IMApi {

    val allUnread: Int

    val pathApi: PathApi

    /**
     * A mutable HashMap from a String key to DndParam. getConversationDnd and setConversationDnd
     * work with the same kind of value, looked up by conversation id.
     */
    val conversationsDnd: HashMap<String, DndParam>

    val offlinePushCodecApi: OfflinePushCodecApi

    fun userManager(): UserInfoManager

    /**
     * Being a SharedFlow, it can have many collectors. Whether a late collector sees earlier
     * events depends on the replay setting of the implementation.
     */
    val bizEventFlow: SharedFlow<IMV2Event>

    /**
     * 到现在是否处于登录和初始化成功的状态.
     */
    val isLoggedInBefore: Boolean

    /**
     * 根据id获取会话。
     * @param createIfNotExists 如果这个id的会话不存在，是否选择创建一个
     */
    fun getConversation(conversationType: ConversationType, targetId: String, createIfNotExists: Boolean): AbsConversation?

    /**
     * 获取所有的会话列表
     */
    fun getConversationList(): MutableList<AbsConversation>

    /**
     * 获取某些会话类型的列表
     */
    fun getConversationList(types: Array<ConversationType>): MutableList<AbsConversation>

    /**
     * 网络连接情况，使用IMV2没有连接回调，依赖此字段
     */
    val isConnected: Boolean

    /**
     * 获取当前登录账户
     */
    fun currentUser(): String?

    /**
     * 外部传入的群组
     */
    fun appendExternalGroups(externalGroupIds: MutableList<String>)

    /**
     * 将发往该userId的消息是否屏蔽推送,需要等待server结果，异步
     * @return 是否成功
     */
    fun updatePushServiceForUsers(userIds: List<String>, noPush: Boolean): Boolean

    /**
     * 将发往 该群组 的消息是否屏蔽推送,需要等待server结果，异步
     * @return 是否成功
     */
    fun updatePushServiceForGroup(conversationIds: List<String>, noPush: Boolean): Boolean

    /**
     *  获取屏蔽推送的用户列表
     */
    fun getNoPushUsers(): MutableList<String>

    /**
     *  获取屏蔽推送的团列表
     */
    fun getNoPushGroups(): MutableList<String>

    /**
     *  从服务端获取推送配置
     */
    fun getPushConfigsFromServer(): Boolean

    /**
     *  处理静默删除
     */
    fun handleSilentDelete(messageId: String, cId: String, type: Int, hitId: String)

    /**
     * 设置推送的模板
     */
    fun setPushTemplate(cPushTemplate: String)

    /**
     * 上报FCM推送token
     */
    fun sendFcmTokenToHx(cToken: String)

    /**
     * The result is nullable, so callers must handle a conversation that has no DndParam.
     */
    fun getConversationDnd(cid: String): DndParam?

    /**
     * 重置消息体指定参数
     */
    fun resetMessageBodyParams(cType: ConversationType, cId: String, messageIds: List<String>, hashMap: Map<String, String?>, extraMessageId: String? = null)

    /**
     * 设置消息为已通知
     */
    fun saveMessageAlreadyNotifyBySystem(messageId: String)

    /**
     * 插入一条消息
     */
    fun insertMessage(message: AbsMessage)

    /**
     * 语音消息是否已听过
     */
    fun getVoiceMessageListened(message: AbsMessage): Boolean

    /**
     * 标记语音消息为已听
     */
    fun setVoiceMessageListened(message: AbsMessage)

    /**
     * 发送消息
     */
    fun sendMessage(message: AbsMessage, keyInfo: KeyInfo, callback: IMV2Callback<IMSendMessageResult>? = null)

    /**
     * 初始化IMSDK
     */
    fun init(app: Application, appKey: String, imSdkConfig: IMSdkConfig)

    /**
     * isReceivePush is nullable, so null is a valid third argument alongside true and false.
     */
    fun disconnect(isReceivePush: Boolean?)

    /**
     * The result comes only through the callback as an IMActionResult; nothing is returned.
     */
    fun connect(accountId: String, token: String, callback: IMV2Callback<IMActionResult>)

    /**
     * May return null as well as an empty list. searchMsgFromDBByConversationId adds a
     * conversation id and type to the same keyword, timestamp and count parameters.
     */
    fun searchMsgFromDB(keywords: String, timestamp: Long, msgNum: Int): List<AbsMessage>?

    fun searchMsgFromDBByConversationId(conversationId: String, conversationType: ConversationType, keywords: String, timestamp: Long, msgNum: Int): List<AbsMessage>?

    fun ackMessageRead(conversationId: String, msgId: String)

    fun loadAllConversationsAndGroups()

    /**
     * Returns an IAtOthersHelper, which collects ids of users to @. cleanToAtUserList empties that
     * collection.
     */
    fun obtainAtOthersHelper(): IAtOthersHelper

    fun logout()

    /**
     * callback defaults to null, so a caller can fire the request and ignore its result.
     * asyncLeaveGroup follows the same pattern.
     */
    fun asyncDestroyGroup(groupId: String, callback: IMV2Callback<IMActionResult>? = null)

    fun asyncLeaveGroup(groupId: String, callback: IMV2Callback<IMActionResult>? = null)

    fun notifyConversationTopEvent(conversationId: String, isTopped: Boolean)

    /**
     * Returns a Boolean rather than taking a callback, unlike the group and connect methods.
     */
    fun recallMessage(message: AbsMessage): Boolean

    fun removeAtMeGroup(conversationId: String)

    /**
     * 监听：IM 业务相关事件（登录、网络良好、网络差、好友申请等业务性质的打标事件）
     * @param stickyLatestEvent 是否处理粘性事件
     */
    fun registerBusinessEventCallback(callback: IMV2Callback<IMV2Event>, stickyLatestEvent: Boolean)

    /**
     * 分发业务事件
     */
    fun dispatchBusinessEvent(imv2Event: IMV2Event)

    /**
     * deleteLocalMessage controls whether stored messages are removed along with the conversation.
     */
    fun deleteConversation(conversationId: String, deleteLocalMessage: Boolean)

    fun testDatabaseIsLocked()

    fun dumpDisconnectEventTrackInfo(): String

    /**
     * 下载文件
     */
    fun downloadAttachment(message: AbsMessage)

    /**
     * Results arrive as a list of AbsConversation through the callback.
     */
    fun fetchConversationsFromServer(callback: IMV2Callback<List<AbsConversation>>)

    /**
     * 获取会话标题
     */
    suspend fun suspendGetConversationTitle(cType: ConversationType, cId: String, content: AbsContent? = null, useRemark: Boolean): String

    /**
     * A suspend function that reports its outcome as a Boolean.
     */
    suspend fun setConversationDnd(cType: ConversationType, cid: String, dnd: DndParam): Boolean

    /**
     * Returns a list of messages built from one combined message. It must be called from a
     * coroutine.
     */
    suspend fun suspendDownloadAndParseCombineMessage(absMessage: AbsMessage): List<AbsMessage>
}
