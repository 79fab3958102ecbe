package unnamed

import com.briberex.mimolite.message.ui.chat.strategy.type.BaseMsgTypeStrategy
import com.briberex.mimolite.message.ui.chat.strategy.type.TextStrategy
import com.briberex.mimolite.message.ui.chat.strategy.type.VoiceStrategy
import com.briberex.mimolite.message.ui.chat.strategy.viewholder.delegate.GroupMuteDelegate
import com.briberex.mimolite.message.ui.chat.strategy.viewholder.delegate.GroupSetManagerDelegate
import com.briberex.mimolite.sdk.im.constant.MsgDirection
import com.briberex.mimolite.sdk.im.constant.MsgType

/**
 * The message kinds the chat list draws: one strategy per [MsgType], each with its send and receive
 * row delegates. The chat adapter builds its delegate tables from this list.
 */
object MsgStrategyProvider : ArrayList<BaseMsgTypeStrategy>() {
    private fun readResolve(): Any = MsgStrategyProvider

    init { addAll(newStrategies()) }

    /** A set of its own for each list that draws rows (a chat; a combined record's detail, the first commit's MsgStrategyRegistry.STRATEGIES): drawing a row points the type's delegates to that list's page. */
    fun newStrategies() = ArrayList<BaseMsgTypeStrategy>().apply {
        add(TextStrategy())
        add(ImageMsgTypeStrategy())
        add(ImageMsgStrategy())
        add(VideoMsgStrategy())
        add(FileMsgStrategy())
        add(RecalledTextStrategy())
        add(VoiceStrategy())
        add(RedEnvelopeDelegateProvider())
        add(TransactionDelegateProvider())
        add(TransactionMessageDelegates())
        add(CombineMsgTypeStrategy())
        add(CallCancelStrategy())
        add(CallComingDelegates())
        add(CallMessageHandler())
        add(CallNetErrorStrategy())
        add(GroupCreatedMsgTypeStrategy())
        add(GroupIntroMsgStrategy())
        add(GroupNameChangeStrategy())
        add(GroupNoticeMsgTypeStrategy())
        add(GroupNoticeChangedStrategy())
        add(GroupSomeoneExitStrategy())
        add(GroupSomeoneKickStrategy())
        add(SingleMuteMsgStrategy())
        add(SystemNoticeStrategy(MsgType.GROUP_MUTE, GroupMuteDelegate()))
        add(SystemNoticeStrategy(MsgType.GROUP_SET_MANAGER, GroupSetManagerDelegate()))
        add(SystemNoticeStrategy(MsgType.CREATE_GROUP_NOT_FRIEND, GroupCreateNotFriendStrategy()))
        add(AutoClearHistoryStrategy())
        add(FriendAddedMsgTypeStrategy())
        add(OneWayFriendStrategy())
        add(GroupNameCardStrategy())
        add(TribeNameCardMsgStrategy())
        add(LargeEmotionStrategy())
        add(TopicCardStrategy())
        add(DappCardMsgTypeStrategy())
        add(DigitalCurrencyStrategy())
        add(ExternalLinksMsgTypeStrategy())
        add(NameCardForwardRule())
    }

    /** The strategy of each message type; when two share a type, the later one wins. */
    val STRATEGY_BY_TYPE: Map<MsgType, BaseMsgTypeStrategy> by lazy { associateBy { it.getMsgType() } }
}

/** A group's system notice of [type], drawn by the first commit's row [delegate] (mute all: GroupMuteDelegate; a manager set: GroupSetManagerDelegate; a one-way friend in a new group: GroupCreateNotFriendStrategy). */
private class SystemNoticeStrategy(private val type: MsgType, delegate: MsgViewHolderDelegate) : BaseMsgTypeStrategy() {
    private val delegates = mapOf(MsgDirection.SYSTEM to delegate)
    override fun getMsgType() = type
    override fun getDelegates() = delegates
}
