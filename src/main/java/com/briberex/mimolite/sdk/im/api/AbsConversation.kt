package com.briberex.mimolite.sdk.im.api

import android.net.Uri

import com.briberex.mimolite.sdk.im.constant.ConversationType

/**
 * 默认消息分页拉取的时候，一页的数量
 */
const val DEFAULT_MESSAGE_PAGE_SIZE = 30

/**
 * A conversation is keyed by id, and its messages are read and written through the methods below.
 * loadMoreMsgFromDB defaults to a page of DEFAULT_MESSAGE_PAGE_SIZE.
 */
interface AbsConversation {

    /**
     * conversationId
     */
    val id: String
    /**
     * 未读数
     */
     fun getUnread(): Int
    /**
     * 会话类型
     */
     val conversationType: ConversationType?
    /**
     * 真正显示的消息摘要
     */
     fun getMessageDigestForDisplay(): CharSequence?
    /**
     * 消息列表显示的消息发送时间
     */
    val displayTimeString: String?
    /**
     * 会话拿到的最后一条消息
     */
     val lastMessage: AbsMessage?
    /**
     * 是否有人@我
     */
     fun atMe(): Boolean
    /**
     * avatar
     */
     val avatar: Uri?
    /**
     * 会话名
     */
     fun getName(onlyOrgNickName: Boolean = false): CharSequence
     /**
      * Has no doc comment here; clearAllMessages and removeMessage are the documented message
      * deletion calls.
      */
     fun clear()
    /**
     * true 是被置顶了，false 是未被置顶
     */
    val isTop: Boolean
    /**
     * top
     */
    fun setTop(def:Boolean)
    /**
     * top time in ms
     */
     val topTimeInMs: Long
    /**
     * mark message as read while read the messgae
     */
     fun markMessageAsRead(messageId:String)
    /**
     *  mark all messages as read while exit conversation
     */
     fun markAllMessagesAsRead()
    /**
     * 获取完整的所有消息列表
     * @param skipNeedAutoDeleteMessage 是否跳过自动删除的消息
     */
     fun getAllMessages(skipNeedAutoDeleteMessage: Boolean = true): List<AbsMessage>
    /**
     * load one by messageId
     */
     fun getMessage(messageId:String, markAsRead: Boolean): AbsMessage?
    /**
     * remove a message from conversation
     */
     fun removeMessage(messageId: String)
    /**
     * 删除消息列表
     */
     fun removeMessagesFromServer(messageIds: List<String>)
    /**
     * 删除全部消息数据
     */
     fun clearAllMessages()
    /**
     * 载入更多消息
     * @param startMsgId 依赖的起始消息id
     */
     fun loadMoreMsgFromDB(startMsgId: String?, pageSize: Int = DEFAULT_MESSAGE_PAGE_SIZE, sortByTime: Boolean = false, upward: Boolean = true): List<AbsMessage>
    /**
     * 更新消息数据
     */
     fun updateMessage(message: AbsMessage)
    /**
     * 删除被回复消息相关的列表信息
     * @param ids 需要删除的消息id
     */
     fun deleteRepliedMessage(originFrom: String, ids: List<String>, silentDelete: Boolean): List<AbsMessage>
    /**
     * 撤回列表信息
     * @param repliedMsg 这里是被回复的消息
     * @param ids 这个是要删除的消息id列表
     */
     fun recallRepliedMessage(repliedMsg: AbsMessage, ids: List<String>, silentDelete: Boolean): List<AbsMessage>
}
