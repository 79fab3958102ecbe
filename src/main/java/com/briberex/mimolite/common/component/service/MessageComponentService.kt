/*
 * Provider contract for the messaging module. It covers session lifecycle (login, logout and cache
 * clearing), push tokens and offline pushes, and conversation and group lists exposed as
 * ConversationListLiveData. It also covers do-not-disturb and auto-clear settings, forwarding
 * cards into a conversation, and building launch intents. The forward and dialog methods report
 * their outcome through a callback rather than a return value. Several group and DND methods
 * suspend and need a coroutine.
 */
package com.briberex.mimolite.common.component.service

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.template.IProvider
import com.briberex.mimolite.common.entity.ConversationInfo
import com.briberex.mimolite.common.entity.DndUiLevel
import com.briberex.mimolite.common.entity.IConversationListItemLite
import unnamed.CollectableFlow
import unnamed.ConversationListLiveData

interface MessageComponentService : IProvider {
    fun logout()
    /**
     * Every argument has a default, so callers pass only what they know (a null keeps the stored
     * value); the arguments go in this order to IMManager.updateUserInfoAndConnect; connect is false
     * unless set.
     */
    fun onLoginSuccess(
        userId: String? = null,
        sessionId: String? = null,
        nick: String? = null,
        desc: String? = null,
        avatar: String? = null,
        connect: Boolean = false)
    fun sendFcmTokenToHx(token: String)
    /**
     * The extras map may be null, and so may each of its values.
     */
    fun onOfflinePushReceived(extras: Map<String, String?>?)
    fun setPushTemplate(type: String)
    fun transferDoneV2FromRN(fragmentManager: FragmentManager?, from: String, amount: Double, symbol: String, to: String, hash: String, timestamp: String, tokenAddress: String)
    /**
     * 获取群聊未读数
     */
    fun getUnreadGroupByTribe(): ConversationListLiveData<Map<String, Int>>

    /**
     * Both list getters return live data that the caller observes: unread counts as a
     * String-to-Int map, and conversations as IConversationListItemLite items.
     */
    fun getTribeConversationList(): ConversationListLiveData<List<IConversationListItemLite>>
    fun loadAllConversationsAndGroups()
    fun clearCacheWhenLogout()
    fun getBizEventFlow(): CollectableFlow<Any>
    fun forwardTribeNameCard(fragmentManager: FragmentManager?, cid: String?, cType: String?, tribeId: String, tribeName: String, tribeCode: String, callback: (Boolean) -> Unit)
    fun forwardDigitalCurrency(fragmentManager: FragmentManager?, cid: String?, cType: String?, symbol: String, amount: String, address: String, networkId: String, callback: (Boolean) -> Unit)
    fun forwardTopicCard(fragmentManager: FragmentManager?, cid: String?, cType: String?, topicId: String?, channelId: String, title: String, content: String, iconLink: String, url: String, isHotTopic: Float, callback: (Boolean) -> Unit)
    /**
     * cid and cType are nullable in the tribe card, currency and topic forwards, but required
     * here.
     */
    fun forwardDappCard(fragmentManager: FragmentManager?, cid: String, cType: String, dappName: String, desc: String, icon: String, url: String, dappId: String, isValidate: Boolean, dappStatus: String, isCreateGroup: Boolean, otherTargets: String, callback: (Boolean) -> Unit)
    fun getChatLaunchIntent(cType: Int, cid: String, conversationInfo: ConversationInfo?, name: String?): Array<Intent>
    fun getAutoClearDisplayStringBy(context: Context, conversationId: String): String
    fun saveMessageAlreadyNotifyBySystem(cid: String)
    /**
     * The current time is passed in as a millisecond timestamp rather than read inside, so both
     * time arguments must use the same unit.
     */
    fun checkMessageNeedDelete(conversationId: String, messageSendTime: Long, currentMillisecondTimeStamp: Long): Boolean
    fun handleSilentDelete(cid: String, ids: String, cType: Int, appendId: String)
    fun appendExternalGroups(listIds: List<String>)
    suspend fun getGroupNotDisturb(): List<String>

    suspend fun tribeNotifySolved(tribeId: String, auditId: String, subCode: String, conversationId: String)
    suspend fun setGroupNotDisturb(conversationId: String, noDisturb: Boolean)
    fun showAutoClearBottomDialog(fragmentManager: FragmentManager?, cid: String, cType: String?, callback: (String, Int) -> Unit)
    /**
     * Reading the DND level is synchronous, while setConversationDnd suspends and reports success
     * as a Boolean.
     */
    fun getConversationDnd(conversationId: String): DndUiLevel
    suspend fun setConversationDnd(isGroup: Boolean, conversationId: String, dndUiLevel: DndUiLevel): Boolean
    fun reloadGroupType()
    fun clearGroupChatMessage(cid: String)
    fun markGroupAsRead(cid: String)
    fun addFloatingBubble(cType: Int, cid: String, cName: String, appendId: String, avatar: Uri, unread: Int, intent: Intent)
    /**
     * Only context and userId are required; the other four arguments default to null, so callers
     * can pass any subset by name.
     */
    fun launchGuestOfMine(context: Context, userId: String, nick: String? = null, avatar: String? = null, sourceType: Int? = null, sourceName: String? = null)
    fun intent2HomeActivityTab(context: Context, tabIndex: Int)
    fun launchFeedback(context: Context)
    /**
     * Both intent getters may return null, and getFloatChatLaunchIntent also accepts a null
     * context or a null intent array.
     */
    fun getPrivateChatSettingLaunchIntent(userId: String): Intent?
    fun getFloatChatLaunchIntent(context: Context?, intents: Array<out Intent>?): Intent?
}
