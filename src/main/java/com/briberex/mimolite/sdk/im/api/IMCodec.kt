/*
 * Declares factories that build outgoing AbsMessage values, one per message kind, each addressed
 * by a target id and a ConversationType. Most take the target as `to`. The text and voice creators
 * take it as `username`, the one-way-friend tip as `toUserId`, and the recall creator takes only
 * the original message and a recaller id. The three reply builders produce AbsRepliedMsg quotes
 * from an original, recalled or deleted message, which callers can pass to the text creators as
 * repliedMsg.
 */
package com.briberex.mimolite.sdk.im.api

import android.net.Uri
import com.briberex.mimolite.sdk.im.constant.ConversationType
import com.briberex.mimolite.sdk.im.message.attr.replied.AbsRepliedMsg

interface IMCodec {

    fun createGroupIntroductionSendMessage(text: String, to: String, conversationType: ConversationType): AbsMessage

    /**
     * mediaType, mediaUrl and mediaAspectRatio have defaults ("1", null, 1.0f) but come before the
     * required to and conversationType, so a caller that relies on the defaults must pass those
     * two by name. Overriding implementations inherit these defaults and cannot restate them.
     */
    fun createTopicCardSendMessage(
        topicId: String,
        topicUserId: String,
        nick: String,
        avatar: String,
        title: String,
        text: String,
        mediaType: String = "1",
        mediaUrl: String? = null,
        mediaAspectRatio: Float = 1.0f,
        to: String,
        conversationType: ConversationType,
    ): AbsMessage

    fun createDappCardSendMessage(
        id: String,
        dappDesc: String,
        dappLogo: String,
        dappName: String,
        dappUrl: String,
        ctime: String,
        userId: String,
        isOfficial: Boolean,
        dappShareImage: String,
        fullScreen: Boolean,
        tribeId: String,
        to: String,
        conversationType: ConversationType,
    ): AbsMessage

    fun createNameCardSendMessage(
        userId: String?,
        name: String,
        avatar: String,
        to: String,
        conversationType: ConversationType
    ): AbsMessage

    fun createDigitalCurrencyMessage(
        to: String,
        conversationType: ConversationType,
        contract: String,
        tokenName: String,
        tokenIcon: String,
        chainName: String,
        chainCode: String,
        chainIcon: String
    ): AbsMessage

    fun createGroupNameCardSendMessage(
        id: String,
        name: String,
        avatar: String,
        yxGroupId: String,
        to: String,
        conversationType: ConversationType
    ): AbsMessage

    fun createTribeNameCardSendMessage(
        id: String,
        name: String,
        avatar: String?,
        desc: String,
        code: String,
        to: String,
        conversationType: ConversationType
    ): AbsMessage

    fun createGroupNotFriend(to: String, conversationType: ConversationType, nickName: String): AbsMessage

    fun createOneWayFriendSendTipMessage(
        toUserId: String,
        toUserName: String,
        conversationType: ConversationType
    ): AbsMessage


    fun createCMDSendMessage(
        actionJson: String,
        to: String,
        conversationType: ConversationType
    ): AbsMessage

    fun createAutoClearHistorySendMessage(
        duration: Int,
        nick: String,
        to: String,
        conversationType: ConversationType
    ): AbsMessage

    /**
     * summary is a CharSequence rather than a String, so styled text is accepted. messageIdList is
     * a plain list of string ids, and nothing at this level rejects an empty list.
     */
    fun createCombine(
        to: String,
        conversationType: ConversationType,
        title: String,
        summary: CharSequence,
        messageIdList: List<String>,
    ): AbsMessage

    /**
     * Unlike createImageV2SendMessage, originPath is required here and fileSize may be null. Both
     * thumbnail forms are nullable, so either, both or neither can be supplied.
     */
    fun createVideoV2SendMessage(
        remotePath: String,
        thumbnailBase64: String?,
        thumbnailRemotePath: String?,
        sizeRate: String,
        originPath: String,
        localPath: String,
        fileSize: Long?,
        to: String,
        conversationType: ConversationType
    ): AbsMessage

    fun createImageV2SendMessage(
        remotePath: String,
        thumbnailBase64: String?,
        thumbnailRemotePath: String?,
        sizeRate: String,
        originPath: String?,
        localPath: String,
        to: String,
        conversationType: ConversationType
    ): AbsMessage

    fun createLargeEmotionSendMessage(
        emotionId: String,
        remoteUrl: String?,
        width: Int,
        height: Int,
        size: String,
        to: String,
        conversationType: ConversationType
    ): AbsMessage

    fun createFileV2(
        to: String,
        conversationType: ConversationType,
        fileName: String,
        remotePath: String?,
        localPath: String?
    ): AbsMessage

    /**
     * The result is nullable, so callers must handle null before passing it to a text creator. The
     * recalled and deleted variants below are declared non-null.
     */
    fun createRepliedMessage(origin: AbsMessage): AbsRepliedMsg?
    fun createRepliedMessageWhichIsRecalled(origin: AbsMessage, silentDelete: Boolean): AbsRepliedMsg
    /**
     * Unlike the recalled variant, this takes a plain originFrom string instead of the original
     * AbsMessage.
     */
    fun createRepliedMessageWhichIsDeleted(originFrom: String, silentDelete: Boolean): AbsRepliedMsg

    /**
     * repliedMsg defaults to null, which gives a message without a quote. Pass a value from the
     * reply builders above to attach one. The same holds for the V2 variant.
     */
    fun createTextSendMessage(
        content: String, username: String, conversationType: ConversationType, repliedMsg: AbsRepliedMsg? = null,
    ): AbsMessage

    fun createTextV2SendMessage(
        content: String, username: String, conversationType: ConversationType, repliedMsg: AbsRepliedMsg? = null,
    ): AbsMessage

    fun createGroupNoticeSendMessage(
        notice: String, to: String, conversationType: ConversationType
    ): AbsMessage

    fun createVoiceSendMessage(
        filePath: String, timeLength: Int, username: String, conversationType: ConversationType
    ): AbsMessage

    /**
     * Takes a Uri and an original-image flag, unlike createImageV2SendMessage, which takes path
     * strings and a sizeRate.
     */
    fun createImageSendMessage(
        imgUri: Uri, sendOriginalImage: Boolean, to: String, conversationType: ConversationType
    ): AbsMessage

    fun createRecalledTextSendMessage(
        origin: AbsMessage,
        recallerId: String,
    ): AbsMessage

    /**
     * host and token are nullable, while chainCode and chainIcon are required. amount is passed as
     * a Double.
     */
    fun createTransferV2SendMessage(
        toAddress: String,
        amount: Double,
        hash: String,
        chainCode: String,
        host: String?,
        chainIcon: String,
        token: String?,
        to: String,
        conversationType: ConversationType
    ): AbsMessage
}
