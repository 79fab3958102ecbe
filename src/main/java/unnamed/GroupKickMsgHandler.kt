/*
 * Message strategy for custom group-kick events. It builds the kick content from the message's
 * decrypted extra map. When the removed user's id equals the current user's id, it shows a removal
 * toast at most once per message id, tracked in a set shared by all instances. The display text is
 * a fixed resource string.
 */
package unnamed

import com.briberex.mimolite.common.manager.user.PersonalUserInfoManager
import com.briberex.mimolite.sdk.im.CustomMsgEvent
import com.briberex.mimolite.sdk.im.api.AbsContent
import com.briberex.mimolite.sdk.im.constant.MsgType
import com.hyphenate.chat.EMMessage

import social.cyberflow.zapry.R

/**
 * 群组中的某某被删出
 */
class GroupKickMsgHandler : SystemMsgStrategy() {
    /**
     * Read once when the handler is created, so this instance does not see later changes to the
     * user info.
     */
    private val currentUserId: String =
        PersonalUserInfoManager.instance.userInfo.value.userId.orEmpty()

    override val msgType: MsgType
        get() = MsgType.GROUP_SOMEONE_KICK

    override val key: MsgStrategyKey?
        get() = MsgStrategyKey(
            EMMessage.Type.CUSTOM,
            CustomMsgEvent.TYPE_GROUP_SOMEONE_KICK,
            false
        )

    override fun getContent(msg: EMMessage): AbsContent {
        val extra = ExtraMapParser.getDecryptedParams(msg)
        val bean = AbsContent.GroupSomeOneKickContent.of(extra)
        // The toast fires once per message removing the current user.
        if (extra["deleteUserId"] == currentUserId && synchronized(shownKickToastIds) { shownKickToastIds.add(msg.msgId) }) {
            ToastUtils.showToast(AppContextHolder.getApp(), ResourceUtils.getString(R.string.session_page_input_removed), true)
        }
        return bean
    }

    override fun getDisplayText(msg: EMMessage): String {
        return ResourceUtils.getString(R.string.session_removed_from_group_chat)
    }

    private companion object {
        /**
         * Shared by all instances and never cleared, so recorded ids stay for the life of the
         * process.
         */
        private val shownKickToastIds = HashSet<String>()
    }
}
