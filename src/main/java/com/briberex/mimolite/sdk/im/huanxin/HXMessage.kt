/*
 * Wraps one Hyphenate EMMessage behind the AbsMessage interface and reads and writes its
 * attributes and custom body. Direction, type, status reads, digests, content, upload packages,
 * receive handling and forwarding all go to a MsgStrategy. That strategy is picked once from the
 * message's type, custom event and recall flag. Encryption runs in two steps: encryptBeforeSend
 * decides whether to encrypt, then encrypt rewrites the params and adds "_e" to the event.
 * Strategy lookup removes that suffix again when a key exists. Equality and hash follow the
 * wrapped EMMessage.
 */
package com.briberex.mimolite.sdk.im.huanxin

import android.util.Log
import com.briberex.mimolite.sdk.im.CustomMsgEvent
import com.briberex.mimolite.sdk.im.api.AbsContent
import com.briberex.mimolite.sdk.im.api.AbsConversation
import com.briberex.mimolite.sdk.im.api.AbsMessage
import com.briberex.mimolite.sdk.im.api.AbsUploadPackage
import com.briberex.mimolite.sdk.im.constant.ConversationType
import com.briberex.mimolite.sdk.im.constant.MsgDirection
import com.briberex.mimolite.sdk.im.constant.MsgStatus
import com.briberex.mimolite.sdk.im.constant.MsgType
import com.briberex.mimolite.sdk.im.entity.sdk.AtUserInfo
import com.briberex.mimolite.sdk.im.entity.sdk.ForwardTextualizeRule
import com.briberex.mimolite.sdk.im.entity.sdk.KeyInfo
import com.briberex.mimolite.sdk.im.entity.sdk.MsgKey
import com.briberex.mimolite.sdk.im.entity.sdk.UserCustomInfoExt
import com.briberex.mimolite.sdk.im.entity.sdk.refreshPointLevel
import com.briberex.mimolite.sdk.im.huanxin.manager.HXUserManager
import com.briberex.mimolite.sdk.im.huanxin.util.HXAtMeHelper
import com.briberex.mimolite.sdk.im.message.attr.replied.AbsRepliedMsg
import com.briberex.mimolite.sdk.im.message.attr.replied.RepliedMsgType
import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.chat.EMMessage
import unnamed.AppLogger
import unnamed.CloseUtil
import unnamed.ConversationKind
import unnamed.ManagerHolder
import kotlinx.serialization.json.Json
import unnamed.MsgStrategy
import unnamed.MsgStrategyKey
import unnamed.HXMsgStrategyRegistry
import unnamed.getCustomEvent
import unnamed.parseEncryptedInfo
import unnamed.describe
import unnamed.toConversationType
import unnamed.encryptParams
import unnamed.setCustomParams
import unnamed.getCustomParams
import unnamed.getDecryptedParams
import unnamed.getUserCustomInfoExt
import unnamed.putAttribute

class HXMessage(val message: EMMessage) : AbsMessage {

    companion object MessageFactory {
        /**
         * Logs the message, and for custom bodies its event and params, then builds a new wrapper;
         * nothing is cached, so two calls give distinct but equal wrappers.
         */
        fun of2(message: EMMessage): HXMessage {
            AppLogger.i("HXMessage", "of() called with: message = ${message.describe()}")
            if (message.body is EMCustomMessageBody) {
                AppLogger.i(
                    "HXMessage",
                    "getContent() called event is ${message.getCustomEvent()}, params is ${message.getCustomParams()}"
                )
            }
            return HXMessage(message)
        }

        fun EMMessage.toMessage(): HXMessage = of2(this)

    }

    /**
     * Hands back the raw EMMessage so Hyphenate-specific code can unwrap it.
     */
    final override fun getObject(): Any =
        message


    /**
     * Reading this, like any strategy-backed member, forces the lazy strategy to initialize.
     */
    override val msgDirection: MsgDirection
        get() = strategy.getMsgDirection(message)

    /**
     * A null info removes the extension attribute; otherwise the info is written as a JSON object
     * under that attribute name.
     */
    override fun setUserCustomInfo(info: UserCustomInfoExt?) {
        val jsonObject = with(UserCustomInfoExt) { info?.toJSONObject() }
        val extName = HXAttribute.EM_ZAPRY_USER_CUSTOM_INFO_EXT.attr
        if (jsonObject != null) message.setAttribute(extName, jsonObject) else message.removeAttribute(extName)
    }

    override val userCustomInfo: UserCustomInfoExt?
        get() = message.getUserCustomInfoExt()

    /**
     * Only group and private conversations produce info, so a null conversationType yields null.
     * The manager's cached entry for this conversation and sender wins over the info carried on
     * the message. When the sender is the current user, refreshPointLevel is applied even if both
     * sources gave null.
     */
    override val latestUserCustomInfo: UserCustomInfoExt? get() {
        val userId = conversationId
        val updateUserId = arrayOf(
            ConversationType.GROUP,
            ConversationType.PRIVATE,
        ).contains(conversationType)
        val result = if (updateUserId) {
            val from = from
            val userCustomInfoManager = ManagerHolder.userCustomInfoManager
            var userCustomInfo = userCustomInfoManager.loadInfo(userId, from)
            if (userCustomInfo != null){
                AppLogger.d("HXMessage","getUserCustomInfo:use cache")
            } else {
                userCustomInfo = this.userCustomInfo
                if (userCustomInfo == null){
                    AppLogger.d("HXMessage", "getUserCustomInfo:no user custom info")
                }
            }
            val userInfo = HXUserManager.instance.currentUserInfo
            if (from == userInfo.userId) {
                userCustomInfo = userCustomInfo.refreshPointLevel()
            }
            userCustomInfo
        } else null
        AppLogger.d("HXMessage", "getUserCustomInfo $result")
        return result
    }

    /**
     * Counts as encrypted only if the params parse as encrypted info with version above 0 and a
     * key for that version exists in this conversation. Without the key the "_e" event is kept, so
     * it will not match the plain event's strategy.
     */
    private inline val EMMessage.isEventEncrypted: Boolean
        get() = parseEncryptedInfo(getCustomParams())?.let {
            it.version > 0 && ManagerHolder.msgEncryptManager.getKeyInfo(
                it.version,
                conversationId()
            ) != null
        } == true

    /**
     * Computed once on first access; later changes to the event, type or recall attribute,
     * including those made by encrypt, do not reselect it. For example, an encrypted event E_e
     * with a known key is looked up as E. A recalled message always uses the TXT/null/recalled key
     * whatever its real type. A key missing from the registry is logged and falls back to
     * defaultStrategy.
     */
    private val strategy: MsgStrategy by lazy {
        val type = message.type
        val event = if (message.body is EMCustomMessageBody) {
            // A custom body paired with a non-CUSTOM type is rejected outright.
            if (message.type != EMMessage.Type.CUSTOM) throw IllegalArgumentException()
            message.getCustomEvent().run {
                if (message.isEventEncrypted) {
                    removeSuffix("_e") //如果事件消息加密，调整event，以匹配策略
                } else {
                    this
                }
            }
        } else {
            null
        }
        val isRecalled = message.getBooleanAttribute(HXAttribute.MESSAGE_RECALL.attr, false)
        // Events that match no CustomMsgEvent give a null eventType rather than failing.
        val eventType = CustomMsgEvent.values().firstOrNull { it.event == (event ?: "") }
        val key = if (isRecalled) {
            MsgStrategyKey(EMMessage.Type.TXT, null, true)
        } else {
            MsgStrategyKey(type, eventType, false)
        }

        val map = HXMsgStrategyRegistry.strategiesByKey
        if (map[key] == null) {
            AppLogger.e("HXMsgStrategies", "getStrategy:${message.describe()} -> $key")
        }
        map[key] ?: HXMsgStrategyRegistry.defaultStrategy
    }

    override fun isSingleAck(): Boolean =
        message.isAcked

    override fun atAll(){
        HXAtMeHelper.getInstance().setAttr_atAll(message)
    }

    override val isAtMe: Boolean
        get() = HXAtMeHelper.getInstance().isAtMeMsg(message)

    /**
     * An empty list leaves the message untouched. Ids and nicknames are passed as two parallel
     * lists in the same order.
     */
    override fun atUsers(userIds: List<AtUserInfo>) {
        if (userIds.isNotEmpty()) {
            HXAtMeHelper.getInstance().setAttr_atSomeone(
                message,
                userIds.map { it.userId },
                userIds.map { it.nickname })
        }
    }

    override val atUserNames: List<String>?
        get() = HXAtMeHelper.getInstance().getAtMessageUserNames(message)

    override val isOnlineState: Boolean
        get() = message.isOnlineState

    override val conversationId: String
        get() = message.conversationId()

    override fun getUploadPackage(): AbsUploadPackage =
        strategy.getUploadPackage(message)

    override suspend fun onHandleReceived() {
        strategy.onHandleReceived(message)
    }

    override val msgTime: Long
        get() = message.msgTime

    override val msgType: MsgType
        get() = strategy.msgType

    /**
     * Both conditions must hold: the conversation kind is Sender, Group or Tribe, and the raw
     * event is one of encryptEvents. After encrypt has added "_e", the event no longer matches, so
     * this returns false.
     */
    override fun encryptBeforeSend(): Boolean {
        val supportCombineEncryptTypes = CloseUtil.conversationKindOf(conversationId).run {
            this == ConversationKind.Sender || this == ConversationKind.Group || this == ConversationKind.Tribe //仅这几类会话支持发送前加密
        }
        val isEncryptEvent = if (message.body is EMCustomMessageBody) encryptEvents.contains(message.getCustomEvent()) else false
        return supportCombineEncryptTypes && isEncryptEvent
    }

    /**
     * Plain event strings of the three V2 types, compared against the message's current custom
     * event.
     */
    val encryptEvents =
        arrayOf(CustomMsgEvent.TYPE_TEXT_V2, CustomMsgEvent.TYPE_IMAGE_V2, CustomMsgEvent.TYPE_VIDEO_V2).map { it.event }

    /**
     * Non-CUSTOM messages throw. The current params are encrypted with keyInfo. The suffix is
     * added only when missing, so the event never becomes "_e_e".
     */
    override fun encrypt(keyInfo: KeyInfo) {
        if (message.type != EMMessage.Type.CUSTOM) throw IllegalArgumentException()
        val encryptedParams = encryptParams(message.getCustomParams(), keyInfo)
        val encryptCustomEvent = message.getCustomEvent().run {
            if (!endsWith("_e")) {
                "$this" + "_e"
            } else {
                this
            }
        }
        (message.body as? EMCustomMessageBody)?.run { setEvent(encryptCustomEvent) }
        message.setCustomParams(encryptedParams)
    }

    override val conversationType: ConversationType?
        get() = message.toConversationType()

    override val digestForDisplay: String
        get() = strategy.getDigestForDisplay(message)

    override fun getDigestForDisplayMayHaveSpeaker(hidden: Boolean, myIdentity: Boolean): String =
        strategy.getDigestForDisplayMayHaveSpeaker(message, hidden, myIdentity)

    /**
     * Built on each read; conversationType inside it may be null.
     */
    override val msgKey: MsgKey
        get() = MsgKey(messageId, conversationType, conversationId)


    override val from: String
        get() = message.from

    /**
     * Returns without running block when the conversation type is unknown or no conversation is
     * found. The block runs before updateMessage, so its changes are what get stored. A
     * conversation that is not an HXConversation makes the cast throw.
     */
    override fun updateSelf(block: (AbsMessage) -> Unit) {
        val type = conversationType ?: return
        val conversation: AbsConversation? =
            HuanXinWrapper.instance.getConversation(type, conversationId, true)
        if (conversation != null) {
            block(this)
            (conversation as HXConversation).updateMessage(this)
        }
    }

    override val messageId: String
        get() = message.msgId

    override val content: AbsContent
        get() = strategy.getContent(message)

    override var status: MsgStatus
        get() = strategy.getStatus(message)
        set(status) {
        // Writes straight to the EMMessage, bypassing the strategy the getter reads through; each
        // MsgStatus maps to the same-named EMMessage status.
        message.setStatus(
            when (status) {
                MsgStatus.CREATE -> EMMessage.Status.CREATE
                MsgStatus.SUCCESS -> EMMessage.Status.SUCCESS
                MsgStatus.FAIL -> EMMessage.Status.FAIL
                MsgStatus.INPROGRESS -> EMMessage.Status.INPROGRESS
            }
        )
    }

    override var repliedMessage: AbsRepliedMsg?
        get() {
        // A missing type attribute reads as -1, which matches no RepliedMsgType, so the getter
        // returns null before decoding.
        val replyMsgTypeValue = message.getIntAttribute(HXAttribute.REPLIED_MESSAGE_TYPE.attr, -1)
        val repliedMessage =
            message.getStringAttribute(HXAttribute.REPLIED_MESSAGE.attr, "")
        return try {
            // Built on every read; ignoreUnknownKeys lets stored JSON carry fields the target
            // class lacks.
            val ktJson = Json {
                this.ignoreUnknownKeys = true
            }
            @Suppress("UNCHECKED_CAST")
            when (RepliedMsgType.values().firstOrNull { it.wireValue == replyMsgTypeValue } ?: return null) {
                RepliedMsgType.TEXT -> ktJson.decodeFromString(AbsRepliedMsg.RepliedText.serializer(), repliedMessage)
                RepliedMsgType.IMAGE -> ktJson.decodeFromString(
                    AbsRepliedMsg.RepliedImage.serializer(),
                    repliedMessage
                )
                RepliedMsgType.VIDEO -> ktJson.decodeFromString(
                    AbsRepliedMsg.RepliedVideo.serializer(),
                    repliedMessage
                )
                RepliedMsgType.NAME_CARD -> ktJson.decodeFromString(
                    AbsRepliedMsg.RepliedNameCard.serializer(),
                    repliedMessage
                )
                RepliedMsgType.GROUP_NAME_CARD ->
                    ktJson.decodeFromString(
                        AbsRepliedMsg.RepliedGroupNameCard.serializer(),
                        repliedMessage
                    )
                RepliedMsgType.TRIBE_NAME_CARD ->
                    ktJson.decodeFromString(
                        AbsRepliedMsg.RepliedTribeNameCard.serializer(),
                        repliedMessage
                    )
                RepliedMsgType.TOPIC_CARD -> ktJson.decodeFromString(
                    AbsRepliedMsg.RepliedTopicCard.serializer(),
                    repliedMessage
                )
                RepliedMsgType.DAPP_CARD -> ktJson.decodeFromString(
                    AbsRepliedMsg.RepliedDappCard.serializer(),
                    repliedMessage
                )
                RepliedMsgType.Voice -> ktJson.decodeFromString(AbsRepliedMsg.RepliedVoice.serializer(), repliedMessage)
                RepliedMsgType.RECALLED -> ktJson.decodeFromString(
                    AbsRepliedMsg.RepliedRecalled.serializer(),
                    repliedMessage
                )
                RepliedMsgType.LARGE_EMOTION -> ktJson.decodeFromString(
                    AbsRepliedMsg.RepliedEmotion.serializer(),
                    repliedMessage
                )
                RepliedMsgType.DIGITAL_CURRENCY ->
                    ktJson.decodeFromString(
                        AbsRepliedMsg.RepliedDigitalCurrency.serializer(),
                        repliedMessage
                    )
                RepliedMsgType.EXT_LINK -> ktJson.decodeFromString(
                    AbsRepliedMsg.RepliedExtLink.serializer(),
                    repliedMessage
                )
                RepliedMsgType.COMBINE -> ktJson.decodeFromString(
                    AbsRepliedMsg.RepliedCombine.serializer(),
                    repliedMessage
                )
                RepliedMsgType.FILE -> ktJson.decodeFromString(AbsRepliedMsg.RepliedFile.serializer(), repliedMessage)
            } as AbsRepliedMsg
        } catch (e: Exception) {
            // Any decode failure, including malformed or empty JSON, is logged and reported as no
            // reply.
            AppLogger.e("HXMessage", Log.getStackTraceString(e))
            null
        }
    }

        set(repliedMessage) {
        // Null does nothing, so existing reply attributes cannot be cleared through this setter.
        // Otherwise the reply is encoded with the base AbsRepliedMsg serializer and its msgType is
        // stored as the type attribute.
        repliedMessage?.run {
            val repliedInfo = Json.Default.encodeToString(AbsRepliedMsg.serializer(), this)
            AppLogger.v("HXMessage", "setRepliedMessage $repliedInfo")
            this@HXMessage.putAttribute(HXAttribute.REPLIED_MESSAGE_TYPE, this.msgType)
            this@HXMessage.putAttribute(HXAttribute.REPLIED_MESSAGE, repliedInfo)
        }
    }

    override fun setMediaSizeRateCompat(sizeRate: String) {
        // Stored as a raw string attribute under SIZE_RATE.
        putAttribute(HXAttribute.SIZE_RATE, sizeRate)
    }

    override fun toString(): String {
        // Custom messages print only their params map. Other messages print id, status, digest and
        // content, all read through the strategy.
        return if (message.body is EMCustomMessageBody) {
            message.getCustomParams().toString()
        } else {
            "[$messageId $status $digestForDisplay $content ${message.hashCode()}]"
        }
    }

    override fun modifyCustomBodyMap(modifier: (MutableMap<String, String>) -> Unit) {
        // The modifier works on a mutable copy of the decrypted params. The result is written back
        // through setCustomMessageBody, and the event is left as it was.
        val map = message.getDecryptedParams().toMutableMap()
        modifier(map)
        setCustomMessageBody(map)
    }

    override fun setCustomMessageBody(params: Map<String, String>) {
        message.setCustomParams(params)
    }

    override fun createForwardMessage(
        conversationType: ConversationType,
        conversationId: String,
        rule: ForwardTextualizeRule?
    ): AbsMessage {
        // The strategy builds the new EMMessage for the target conversation. Wrapping it through
        // of2 logs it and gives it a strategy of its own.
        return MessageFactory.of2(
            strategy.createForwardMessage(
                message,
                conversationType,
                conversationId,
                rule
            )
        )
    }

    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Instances of other classes, and null, are never equal.
        if (javaClass != other?.javaClass) return false
        other as HXMessage
        if (message != other.message) return false
        return true
    }

    final override fun hashCode(): Int {
        return message.hashCode()
    }

}
