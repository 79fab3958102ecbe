/*
 * Contract for one IM message: its key, direction, sender, conversation, time, send status and
 * typed content. It also declares the hooks for encryption, file upload and processing on receipt.
 * `status` and `repliedMessage` are the only `var` properties; the rest are read-only. Custom user
 * info, the custom body and the message itself are changed only through setters and modify blocks.
 */
package com.briberex.mimolite.sdk.im.api

import com.briberex.mimolite.sdk.im.constant.ConversationType
import com.briberex.mimolite.sdk.im.constant.MsgDirection
import com.briberex.mimolite.sdk.im.constant.MsgStatus
import com.briberex.mimolite.sdk.im.constant.MsgType
import com.briberex.mimolite.sdk.im.entity.sdk.AtUserInfo
import com.briberex.mimolite.sdk.im.entity.sdk.ForwardTextualizeRule
import com.briberex.mimolite.sdk.im.entity.sdk.KeyInfo
import com.briberex.mimolite.sdk.im.entity.sdk.MsgKey
import com.briberex.mimolite.sdk.im.entity.sdk.UserCustomInfoExt
import com.briberex.mimolite.sdk.im.message.attr.replied.AbsRepliedMsg

interface AbsMessage {
    /**
     * MsgKey
     */
    val msgKey: MsgKey
    /**
     * at
     */
    val atUserNames: List<String>?
    /**
     * at @All
     */
    fun atAll()
    /**
     * at 指定用户
     */
    fun atUsers(atUsers: List<AtUserInfo>)
    /**
     * 消息内容
     */
    val content: AbsContent
    /**
     * get new put msg obj 接口适配
     */
    fun getObject(): Any?
    /**
     * 获取相关的方向
     */
    val msgDirection: MsgDirection
    /**
     * 消息来源
     */
    val from: String
    /**
     * 如果是群聊/陌聊/公会群聊都是群id，
     * 如果是单聊，是对方的id
     */
    val conversationId: String
    /**
     * 消息发送时间
     */
    val msgTime: Long
    /**
     * 获取消息的发送状态
     */
    var status: MsgStatus
    /**
     * 获得消息类型
     */
    val msgType: MsgType
    /**
     * The message exposes two separate custom-info values. setUserCustomInfo sets a value and
     * accepts null.
     */
    val userCustomInfo: UserCustomInfoExt?
    val latestUserCustomInfo: UserCustomInfoExt?
    /**
     * 获取对接的IM消息ID
     */
    val messageId: String
    /**
     * 创建转发消息
     */
    fun createForwardMessage(conversationType: ConversationType, conversationId: String, rule: ForwardTextualizeRule?): AbsMessage
    fun setUserCustomInfo(info: UserCustomInfoExt?)
    /**
     * The block receives a message to change. When and how the change is saved is left to the
     * implementation.
     */
    fun updateSelf(modifyBlock: (AbsMessage) -> Unit)
    val isOnlineState: Boolean
    val digestForDisplay: String
    /**
     * forceShowSpeaker defaults to false, so two-argument callers get the implementation's normal
     * speaker rule.
     */
    fun getDigestForDisplayMayHaveSpeaker(useMyRemarkOfOthers: Boolean, forceShowSpeaker: Boolean = false): String
    fun isSingleAck(): Boolean

    /**
     * 获取被回复的消息
     */
    var repliedMessage: AbsRepliedMsg?
    val conversationType: ConversationType?
    suspend fun onHandleReceived()
    val isAtMe: Boolean
    /**
     * Edits the custom body through a mutable map. setCustomMessageBody takes a whole read-only
     * map instead.
     */
    fun modifyCustomBodyMap(modifyBlock: (MutableMap<String, String>) -> Unit)
    fun setCustomMessageBody(body: Map<String, String>)
    fun setMediaSizeRateCompat(newFormatMediaSizeRatio: String)
    /**
     * Returns a Boolean. encrypt, by contrast, takes a KeyInfo and returns nothing.
     */
    fun encryptBeforeSend(): Boolean
    fun encrypt(keyInfo: KeyInfo)
    /**
     * EmptyUploadPackage is an implementation that has no files and ignores upload results.
     */
    fun getUploadPackage(): AbsUploadPackage
}
