/*
 * Message strategy for recalled text messages. getContent packs whether the message is text, its
 * body text and the recaller id. getDisplayText builds a localized preview from one of three
 * strings: the current user recalled their own message, another sender recalled their own, or the
 * recaller differs from the sender. Names fall back to raw user ids when HXUserManager has no info
 * for them.
 */
package unnamed

import com.briberex.mimolite.sdk.im.api.AbsContent
import com.briberex.mimolite.sdk.im.constant.MsgType
import com.briberex.mimolite.sdk.im.huanxin.HXAttribute
import com.briberex.mimolite.sdk.im.huanxin.manager.HXUserManager
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody

import social.cyberflow.zapry.R

class RecalledTextHandler: SystemMsgStrategy() {

    override fun getContent(msg: EMMessage): AbsContent {
        // A non-text body gives an empty message, and a missing recaller attribute falls back to
        // the default.
        return AbsContent.RecalledContent(msg.type == EMMessage.Type.TXT, (msg.body as? EMTextMessageBody)?.message.orEmpty(),msg.getStringAttribute(HXAttribute.MESSAGE_RECALLER.attr,""))
    }

    override fun getDisplayText(msg: EMMessage): String {
        // Self-recall means the recaller attribute equals the sender, so recaller u1 with from u1
        // gives true.
        val selfRecall = msg.getStringAttribute(HXAttribute.MESSAGE_RECALLER.attr,"") == msg.from
        val msgPreview = if(selfRecall){
            //发送者撤回了自己发的消息
            val recallStr: String
            val recaller = msg.getStringAttribute(HXAttribute.MESSAGE_RECALLER.attr,"")
            // The current user gets the fixed own-recall string with no name in it.
            if(recaller == HXUserManager.instance.currentUserInfo.userId){
                //自己撤回自己发的消息
                recallStr = ResourceUtils.getString(R.string.session_page_recalle_msg)
            }else{
                var senderName = HXUserManager.instance.getUserInfo(recaller)?.nicknameWithRemark ?: recaller
                recallStr = ResourceUtils.getString(R.string.session_page_somebody_recalle_msg,senderName)
            }
            recallStr
        }else{
            //撤回者与发送者不是同一人
            val recaller = msg.getStringAttribute(HXAttribute.MESSAGE_RECALLER.attr,"")
            var recallerName = recaller
            // The current user shows their plain nickname, while others show nicknameWithRemark.
            if(recallerName == HXUserManager.instance.currentUserInfo.userId){
                recallerName = HXUserManager.instance.currentUserInfo.nickname
            } else{
                recallerName = HXUserManager.instance.getUserInfo(recallerName)?.nicknameWithRemark ?: recallerName
            }
            val sender = msg.from
            var senderName = when{
                sender == HXUserManager.instance.currentUserInfo.userId -> {
                    HXUserManager.instance.currentUserInfo.nickname
                }else -> {
                    HXUserManager.instance.getUserInfo(sender)?.nicknameWithRemark ?:sender
                }
            }
            // Fills the recaller name first and the sender name second.
            val recallStr = ResourceUtils.getString(R.string.session_page_recalled_someone_msg,recallerName,senderName)
            recallStr
        }
        return msgPreview
    }


    /**
     * Registered for TXT messages, with null and true as the other key fields.
     */
    override val key get() = MsgStrategyKey(EMMessage.Type.TXT, null, true)

    override val msgType get() = MsgType.RECALLED_TEXT
}
