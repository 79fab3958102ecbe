/*
 * Message strategy for custom group-introduction IM messages: its key matches CUSTOM messages with
 * the group-introduction event type, content is parsed from the message's decrypted extra
 * parameters, and the preview is a fixed localized string.
 */
package unnamed

import com.briberex.mimolite.sdk.im.CustomMsgEvent
import com.briberex.mimolite.sdk.im.api.AbsContent
import com.briberex.mimolite.sdk.im.constant.MsgType
import com.hyphenate.chat.EMMessage
import social.cyberflow.zapry.R

/**
 * 群介绍消息处理器
 */
class GroupIntroductionMsgHandler : MessageTextStrategy() {
    override fun getContent(msg: EMMessage): AbsContent {
        return AbsContent.GroupIntroductionContent.of(ExtraMapParser.getDecryptedParams(msg))
    }

    /**
     * The preview text does not depend on the message.
     */
    override fun getDisplayText(msg: EMMessage): String {
        return ResourceUtils.getString(R.string.im_sdk_digest_group_introduction)
    }

    override val key: MsgStrategyKey get() {
        return MsgStrategyKey(
            EMMessage.Type.CUSTOM,
            CustomMsgEvent.TYPE_GROUP_INTRODUCTION,
            false
        )
    }

    override val msgType: MsgType get() {
        return MsgType.GROUP_INTRODUCTION
    }
}
