/*
 * Turns the app's requests for new messages into Hyphenate chat SDK EMMessage objects and wraps
 * each one as an HXMessage through toMessage, so callers of IMCodec only see AbsMessage. Most
 * app-specific kinds, such as cards, V2 media, transfers and notices, go through the companion's
 * sendCustomMessage. It packs a CustomMsgEvent name and a string map into a CUSTOM body. Text,
 * image, voice, command and combined messages use the SDK's own factory methods instead. Every
 * builder sets the SDK chat type through toChatType, and the class also builds AbsRepliedMsg quote
 * previews, including placeholders for recalled or deleted originals.
 */
package com.briberex.mimolite.sdk.im.huanxin

import android.net.Uri

import com.briberex.mimolite.sdk.im.CustomMsgEvent
import com.briberex.mimolite.sdk.im.api.AbsContent
import com.briberex.mimolite.sdk.im.api.AbsMessage
import com.briberex.mimolite.sdk.im.api.IMCodec
import com.briberex.mimolite.sdk.im.constant.ConversationType
import com.briberex.mimolite.sdk.im.constant.MsgType
import com.briberex.mimolite.sdk.im.huanxin.HXMessage.MessageFactory.toMessage
import com.briberex.mimolite.sdk.im.message.attr.replied.AbsRepliedMsg
import com.hyphenate.chat.EMCmdMessageBody
import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.chat.EMMessage

import java.io.File

/**
 * Holds no fields, so the shared lazy instance and any newly constructed HXCodec behave the same.
 */
class HXCodec : IMCodec {
  companion object {
    /**
     * Created on first access; Kotlin's default lazy mode synchronizes that first creation across
     * threads.
     */
    val instance by lazy { HXCodec() }

    /**
     * Builds a new outgoing message of the given type that mirrors an existing one: direction,
     * sender, recipient, chat type and body are copied, and the message id is not. It is marked
     * read and SUCCESS, so it is shown as already delivered rather than pending.
     */
    fun copyMessage(message: EMMessage, type: EMMessage.Type): EMMessage {
      val newMessage = EMMessage.createSendMessage(type)
      // createSendMessage starts as an outgoing message, so the original's direction is restored
      // here; a copy of a received message stays on the received side.
      newMessage.setDirection(message.direct())
      newMessage.to = message.to
      newMessage.from = message.from
      newMessage.setUnread(false)
      // Local time is also taken from msgTime rather than from the original's local time, so the
      // copy sorts where the original's server time places it.
      newMessage.setMsgTime(message.msgTime)
      newMessage.setLocalTime(message.msgTime)
      newMessage.chatType = message.chatType
      newMessage.setStatus(EMMessage.Status.SUCCESS)
      newMessage.setBody(message.body)
      return newMessage
    }

    /**
     * The when is an expression without else, so it must stay exhaustive: a new ConversationType
     * value fails compilation here until it is mapped.
     */
    fun ConversationType.toChatType() = when (this) {
      ConversationType.PRIVATE -> EMMessage.ChatType.Chat
      ConversationType.GROUP -> EMMessage.ChatType.GroupChat
    }

    /**
     * Builds, but does not send, a CUSTOM message. The event string becomes the body's event name
     * and params becomes its key/value payload, so senders and receivers must agree on the keys.
     * The nullable username is assigned to the recipient as is.
     */
    private fun sendCustomMessage(
      event: CustomMsgEvent,
      params: Map<String, String>,
      username: String?,
      conversationType: ConversationType
    ): HXMessage {
      val hxMsg = EMMessage.createSendMessage(EMMessage.Type.CUSTOM)
      val body = EMCustomMessageBody(event.event)
      body.params = params
      hxMsg.body = body
      hxMsg.to = username
      hxMsg.chatType = conversationType.toChatType()
      return hxMsg.toMessage()
    }
  }

  override fun createAutoClearHistorySendMessage(
    autoClearTime: Int,
    nick: String,
    to: String,
    conversationType: ConversationType
  ): AbsMessage {
    // The from helper returns the string map directly, unlike the content types below that are
    // built as objects and flattened with toHxMap.
    val content = AbsContent.AutoClearHistoryContent.from(nick, autoClearTime)
    return sendCustomMessage(
      CustomMsgEvent.TYPE_AUTO_CLEAR_HISTORY,
      content,
      to,
      conversationType
    )
  }

  override fun createCMDSendMessage(
    actionJson: String,
    to: String,
    conversationType: ConversationType
  ): AbsMessage {
    // A command carries only the action string in a CMD body, with no custom params attached.
    val cmdMessage = EMMessage.createSendMessage(EMMessage.Type.CMD)
    cmdMessage.setBody(EMCmdMessageBody(actionJson))
    cmdMessage.to = to
    cmdMessage.chatType = conversationType.toChatType()
    return cmdMessage.toMessage()
  }

  override fun createCombine(
    to: String,
    conversationType: ConversationType,
    title: String,
    summary: CharSequence,
    messageIdList: List<String>
  ): AbsMessage {
    // The same summary string fills two of the factory's text arguments; toString drops any
    // styling spans that the CharSequence carried.
    val message = EMMessage.createCombinedSendMessage(
      title,
      summary.toString(),
      summary.toString(),
      messageIdList,
      to
    )
    // The factory takes no chat type, so it is set afterwards from conversationType.
    message.chatType = conversationType.toChatType()
    return message.toMessage()
  }

  override fun createDappCardSendMessage(
    id: String,
    cardId: String,
    dappLogo: String,
    imageUrl: String,
    miniProgramId: String,
    h5Url: String,
    miniProgramPath: String,
    w2vMiniProgramFirst: Boolean,
    extra: String,
    provideRouteParam: Boolean,
    tribeId: String,
    to: String,
    conversationType: ConversationType
  ): AbsMessage {
    // The two Boolean flags go through from with the other fields, because custom params hold only
    // strings.
    val content = AbsContent.DappCardContent.from(
      id,
      cardId,
      dappLogo,
      imageUrl,
      miniProgramId,
      h5Url,
      miniProgramPath,
      w2vMiniProgramFirst,
      extra,
      provideRouteParam,
      tribeId
    )
    return sendCustomMessage(
      CustomMsgEvent.TYPE_DAPP_CARD,
      content,
      to,
      conversationType
    )
  }

  override fun createDigitalCurrencyMessage(
    to: String,
    conversationType: ConversationType,
    contract: String,
    tokenName: String,
    tokenIcon: String,
    chainName: String,
    chainCode: String,
    chainIcon: String
  ): AbsMessage {
    val content = AbsContent.DigitalCurrencyContent(
      contract,
      tokenName,
      tokenIcon,
      chainName,
      chainCode,
      chainIcon
    )
    // Flattened with toHxMap, because the content is built with its constructor rather than a from
    // helper.
    return sendCustomMessage(
      CustomMsgEvent.TYPE_DIGITAL_CURRENCY,
      content.toHxMap(),
      to,
      conversationType
    )
  }

  override fun createFileV2(
    to: String,
    conversationType: ConversationType,
    fileName: String,
    remotePath: String?,
    localPath: String?
  ): AbsMessage {
    // Size comes from the local file only. A null, missing or non-regular path gives 0, and
    // runCatching turns any exception thrown while reading the file into 0 as well, so the message
    // is still built.
    val fileSize = runCatching {
      val file = File(localPath.orEmpty())
      if (file.isFile) file.length() else 0L
    }.getOrDefault(0L)
    val content = AbsContent.FileV2Content(
      fileName,
      remotePath,
      localPath,
      fileSize
    )

    return sendCustomMessage(
      CustomMsgEvent.TYPE_FILE_V2,
      content.toHxMap(),
      to,
      conversationType
    )
  }

  override fun createGroupIntroductionSendMessage(
    text: String,
    to: String,
    conversationType: ConversationType
  ): AbsMessage {
    val content = AbsContent.GroupIntroductionContent.from(text)
    return sendCustomMessage(
      CustomMsgEvent.TYPE_GROUP_INTRODUCTION,
      content,
      to,
      conversationType
    )
  }

  override fun createGroupNameCardSendMessage(
    id: String,
    name: String,
    avatar: String,
    yxGroupId: String,
    to: String,
    conversationType: ConversationType
  ): AbsMessage {
    val content = AbsContent.GroupNameCardContent.from(
      id,
      name,
      avatar,
      yxGroupId
    )
    return sendCustomMessage(
      CustomMsgEvent.TYPE_GROUP_NAME_CARD,
      content,
      to,
      conversationType
    )
  }

  override fun createGroupNotFriend(
    to: String,
    conversationType: ConversationType,
    nickName: String
  ): AbsMessage {
    // The payload is built inline as one nick entry rather than through an AbsContent helper, so
    // readers of this event must use the key nick.
    return sendCustomMessage(
      CustomMsgEvent.TYPE_CREATE_GROUP_NOT_FRIEND,
      mutableMapOf("nick" to nickName),
      to,
      conversationType
    )
  }

  override fun createGroupNoticeSendMessage(
    notice: String,
    to: String,
    conversationType: ConversationType
  ): AbsMessage {
    val content = AbsContent.GroupNoticeContent.from(notice)
    return sendCustomMessage(
      CustomMsgEvent.TYPE_GROUP_NOTICE,
      content,
      to,
      conversationType
    )
  }

  override fun createImageSendMessage(
    imgUri: Uri,
    sendOriginalImage: Boolean,
    to: String,
    conversationType: ConversationType
  ): AbsMessage {
    // The SDK builds a native image message from the Uri, and sendOriginalImage is handed to it
    // unchanged.
    val hxMsg =
      EMMessage.createImageSendMessage(imgUri, sendOriginalImage, to)
    hxMsg.chatType = conversationType.toChatType()
    return hxMsg.toMessage()
  }

  override fun createImageV2SendMessage(
    remotePath: String,
    thumbnailBase64: String?,
    thumbnailRemotePath: String?,
    sizeRate: String,
    thumbImgPath: String?,
    localPath: String,
    to: String,
    conversationType: ConversationType
  ): AbsMessage {
    val content = AbsContent.ImageV2Content(
      remotePath, thumbnailBase64, thumbnailRemotePath, sizeRate, thumbImgPath, localPath
    )
    // The built content object is passed to the companion from, which turns it into the params
    // map, instead of separate fields being passed.
    return sendCustomMessage(
      CustomMsgEvent.TYPE_IMAGE_V2,
      AbsContent.ImageV2Content.from(content),
      to,
      conversationType
    )
  }

  override fun createLargeEmotionSendMessage(
    emotionId: String,
    remoteUrl: String?,
    width: Int,
    height: Int,
    desc: String,
    to: String,
    conversationType: ConversationType
  ): AbsMessage {
    // A null remoteUrl is passed through to from unchanged.
    val content =
      AbsContent.LargeEmotionContent.from(emotionId, remoteUrl, width, height, desc)
    return sendCustomMessage(
      CustomMsgEvent.TYPE_LARGE_EMOTION,
      content,
      to,
      conversationType
    )
  }

  override fun createNameCardSendMessage(
    userId: String?,
    name: String,
    avatar: String,
    to: String,
    conversationType: ConversationType
  ): AbsMessage {
    // userId may be null and is passed through to from unchanged.
    val content = AbsContent.NameCardContent.from(userId, name, avatar)
    return sendCustomMessage(
      CustomMsgEvent.TYPE_NAME_CARD,
      content,
      to,
      conversationType
    )
  }

  override fun createOneWayFriendSendTipMessage(
    toUserId: String,
    toUserName: String,
    conversationType: ConversationType
  ): AbsMessage {
    // toUserId is the recipient, and the peer's display name travels in the payload under to_nick.
    return sendCustomMessage(
      CustomMsgEvent.TYPE_ONE_WAY_FRIEND_MSG,
      mutableMapOf("to_nick" to toUserName),
      toUserId,
      conversationType
    )
  }

  /**
   * Replaces a recalled message with a TXT copy that keeps the original body and timing and adds
   * the recall flag and recaller id as attributes. origin must be an HXMessage. run exposes its
   * EMMessage as this, so body below is the original's body.
   */
  override fun createRecalledTextSendMessage(origin: AbsMessage, recallerId: String): AbsMessage =
    (origin as HXMessage).message.run {
      val hxMsg = copyMessage(
        this,
        EMMessage.Type.TXT
      )
      hxMsg.setBody(body)
      hxMsg.setAttribute(HXAttribute.MESSAGE_RECALL.attr, true)
      hxMsg.setAttribute(HXAttribute.MESSAGE_RECALLER.attr, recallerId)
      hxMsg.toMessage()
    }

  /**
   * Builds the quote preview used when replying to origin, and each branch keeps the original's id
   * and sender. Most types use digestForDisplay as the preview text, while image, emotion and
   * video previews carry a picture URL instead. Any type not listed returns null, so callers get
   * no preview for it.
   */
  override fun createRepliedMessage(origin: AbsMessage): AbsRepliedMsg? {
    return when (origin.msgType) {
      MsgType.TEXT -> AbsRepliedMsg.RepliedText(
        origin.digestForDisplay,
        origin.messageId,
        origin.from
      )
      MsgType.IMAGE -> {
        val content = origin.content as AbsContent.ImageContent
        // Prefers the thumbnail: an image whose thumbnailUrl is empty is previewed with its full
        // remoteUrl.
        val img = content.thumbnailUrl.takeIf { it.isNotEmpty() } ?: content.remoteUrl
        AbsRepliedMsg.RepliedImage(
          img,
          origin.messageId,
          origin.from
        )
      }
      MsgType.VOICE -> AbsRepliedMsg.RepliedVoice(
        origin.digestForDisplay,
        origin.messageId,
        origin.from
      )
      MsgType.NAME_CARD -> AbsRepliedMsg.RepliedNameCard(
        origin.digestForDisplay,
        origin.messageId,
        origin.from
      )
      MsgType.LARGE_EMOTION -> {
        val content = origin.content as AbsContent.LargeEmotionContent
        AbsRepliedMsg.RepliedEmotion(
          content.url,
          origin.messageId,
          origin.from
        )
      }
      MsgType.IMAGE_V2 -> {
        val content = origin.content as AbsContent.ImageV2Content
        // A null or empty thumbnailRemotePath makes the preview fall back to the full remotePath.
        val img = content.thumbnailRemotePath?.takeIf { it.isNotEmpty() } ?: content.remotePath
        AbsRepliedMsg.RepliedImage(
          img,
          origin.messageId,
          origin.from
        )
      }
      MsgType.VIDEO_V2 -> {
        val content = origin.content as AbsContent.VideoV2Content
        // Without a usable thumbnail, the preview falls back to the video's own remotePath.
        val cover = content.thumbnailRemotePath?.takeIf { it.isNotEmpty() } ?: content.remotePath
        AbsRepliedMsg.RepliedVideo(
          cover,
          origin.messageId,
          origin.from
        )
      }
      MsgType.DIGITAL_CURRENCY -> AbsRepliedMsg.RepliedDigitalCurrency(
        origin.digestForDisplay,
        origin.messageId,
        origin.from
      )
      MsgType.EXTERNAL_LINKS -> AbsRepliedMsg.RepliedExtLink(
        origin.digestForDisplay,
        origin.messageId,
        origin.from
      )
      // Group-creation tips are quoted as plain text previews built from their digest.
      MsgType.CREATE_GROUP_NOT_FRIEND -> AbsRepliedMsg.RepliedText(
        origin.digestForDisplay,
        origin.messageId,
        origin.from
      )
      MsgType.COMBINE -> AbsRepliedMsg.RepliedCombine(
        origin.digestForDisplay,
        origin.messageId,
        origin.from
      )
      // The preview uses only the digest; the cast content is not read.
      MsgType.TOPIC_CARD -> {
        val content = origin.content as AbsContent.TopicCardContent
        AbsRepliedMsg.RepliedTopicCard(
          origin.digestForDisplay,
          origin.messageId,
          origin.from
        )
      }
      MsgType.GROUP_NAME_CARD -> AbsRepliedMsg.RepliedGroupNameCard(
        origin.digestForDisplay,
        origin.messageId,
        origin.from
      )
      MsgType.TRIBE_NAME_CARD -> AbsRepliedMsg.RepliedTribeNameCard(
        origin.digestForDisplay,
        origin.messageId,
        origin.from
      )
      MsgType.DAPP_CARD -> {
        val content = origin.content as AbsContent.DappCardContent
        AbsRepliedMsg.RepliedDappCard(
          origin.digestForDisplay,
          origin.messageId,
          origin.from
        )
      }
      MsgType.FILE_V2 -> AbsRepliedMsg.RepliedFile(
        origin.digestForDisplay,
        origin.messageId,
        origin.from
      )
      else -> null
    }
  }

  /**
   * Placeholder for a quoted message that no longer exists: digest and id are empty, only the
   * sender is kept, and the group flag is encoded as 1 or 0.
   */
  override fun createRepliedMessageWhichIsDeleted(
    originFrom: String,
    originMsgInGroup: Boolean
  ): AbsRepliedMsg {
    return AbsRepliedMsg.RepliedRecalled(
      "",
      "",
      originFrom,
      if (originMsgInGroup) 1 else 0
    )
  }

  /**
   * Same RepliedRecalled shape as the deleted case, but it keeps the original's digest and id, and
   * the flag is 1 when originOtherInGroup is true.
   */
  override fun createRepliedMessageWhichIsRecalled(
    origin: AbsMessage,
    originOtherInGroup: Boolean
  ): AbsRepliedMsg {
    return AbsRepliedMsg.RepliedRecalled(
      origin.digestForDisplay,
      origin.messageId,
      origin.from,
      if (originOtherInGroup) 1 else 0
    )
  }

  override fun createTextSendMessage(
    text: String,
    username: String,
    conversationType: ConversationType,
    repliedMsg: AbsRepliedMsg?
  ): AbsMessage {
    // A native SDK text body; createTextV2SendMessage below sends text as a custom event instead.
    val message = EMMessage.createTextSendMessage(text, username)
    message.chatType = conversationType.toChatType()
    return message.toMessage()
  }

  override fun createTextV2SendMessage(
    text: String,
    username: String,
    conversationType: ConversationType,
    repliedMsg: AbsRepliedMsg?
  ): AbsMessage {
    // Sent as a TYPE_TEXT_V2 custom message, so a receiver has to recognize that event name to
    // show the text.
    val content = AbsContent.TextContentV2.from(text)
    return sendCustomMessage(
      CustomMsgEvent.TYPE_TEXT_V2,
      content,
      username,
      conversationType
    )
  }

  override fun createTopicCardSendMessage(
    topicId: String,
    topicUserId: String,
    nick: String,
    sharedTopicDesc: String,
    sharedTopicCover: String,
    sharedTopicOwnerAvatar: String,
    mediaType: String,
    topicAspectRatio: String?,
    videoDuration: Float,
    to: String,
    conversationType: ConversationType
  ): AbsMessage {
    // The Float videoDuration and the nullable topicAspectRatio are passed to from along with the
    // string fields.
    val content = AbsContent.TopicCardContent.from(
      topicId,
      topicUserId,
      nick,
      sharedTopicDesc,
      sharedTopicCover,
      sharedTopicOwnerAvatar,
      mediaType,
      topicAspectRatio,
      videoDuration
    )
    return sendCustomMessage(
      CustomMsgEvent.TYPE_TOPIC_CARD,
      content,
      to,
      conversationType
    )
  }

  override fun createTransferV2SendMessage(
    toAddress: String,
    amount: Double,
    hash: String,
    chainCode: String,
    host: String?,
    icon: String,
    token: String?,
    to: String,
    conversationType: ConversationType
  ): AbsMessage {
    // The transfer payload is built by hand. amount uses Double.toString, so 1.5 gives "1.5" and
    // 1e-7 gives "1.0E-7". A null host or token becomes an empty string, and status always starts
    // as the literal "-1".
    val content = HashMap<String, String>()
    content["amount"] = amount.toString()
    content["hash"] = hash
    content["host"] = host.orEmpty()
    content["icon"] = icon
    content["chainCode"] = chainCode
    content["token"] = token.orEmpty()
    content["status"] = "-1"
    return sendCustomMessage(
      CustomMsgEvent.TYPE_IM_TRANSACTION_V2,
      content,
      to,
      conversationType
    )
  }

  override fun createTribeNameCardSendMessage(
    id: String,
    name: String,
    avatar: String?,
    desc: String,
    code: String,
    to: String,
    conversationType: ConversationType
  ): AbsMessage {
    // avatar may be null and is passed to from unchanged.
    val content = AbsContent.TribeNameCardContent.from(
      id, name, avatar, desc, code
    )
    return sendCustomMessage(
      CustomMsgEvent.TYPE_TRIBE_NAME_CARD,
      content,
      to,
      conversationType
    )
  }

  override fun createVideoV2SendMessage(
    remotePath: String,
    thumbnailBase64: String?,
    thumbnailRemotePath: String?,
    sizeRate: String,
    originPath: String,
    localPath: String,
    duration: Long?,
    to: String,
    conversationType: ConversationType
  ): AbsMessage {
    // duration may be null; the built object is passed to the companion from to produce the params
    // map.
    val content = AbsContent.VideoV2Content(
      remotePath, thumbnailBase64, thumbnailRemotePath, sizeRate, originPath, localPath, duration
    )

    return sendCustomMessage(
      CustomMsgEvent.TYPE_VIDEO_V2,
      AbsContent.VideoV2Content.from(content),
      to,
      conversationType
    )
  }

  override fun createVoiceSendMessage(
    filePath: String,
    voiceDuration: Int,
    username: String,
    conversationType: ConversationType
  ): AbsMessage {
    // The path string is parsed into a Uri for the SDK's voice factory, and voiceDuration is
    // passed unchanged.
    val hxMsg = EMMessage.createVoiceSendMessage(
      Uri.parse(filePath),
      voiceDuration,
      username
    )
    // The chat type is set after creation because the voice factory takes only the path, duration
    // and recipient.
    hxMsg.chatType = conversationType.toChatType()
    return hxMsg.toMessage()
  }

}
