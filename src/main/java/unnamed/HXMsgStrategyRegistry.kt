package unnamed

import com.briberex.mimolite.sdk.im.huanxin.message.strategy.impl.HXMsgStrategyCombine
import com.briberex.mimolite.sdk.im.huanxin.message.strategy.impl.HXMsgStrategyFile
import com.briberex.mimolite.sdk.im.huanxin.message.strategy.impl.HXMsgStrategyImageV2
import com.briberex.mimolite.sdk.im.huanxin.message.strategy.impl.HXMsgStrategyRNNotify
import com.briberex.mimolite.sdk.im.huanxin.message.strategy.impl.HXMsgStrategyTribeDeleteNotify
import com.briberex.mimolite.sdk.im.huanxin.message.strategy.impl.HXMsgStrategyTribeJoinAgreeNotify
import com.briberex.mimolite.sdk.im.huanxin.message.strategy.impl.HXMsgStrategyTribeJoinRQNotify
import com.briberex.mimolite.sdk.im.huanxin.message.strategy.impl.HXMsgStrategyTribeKickBanNotify
import com.briberex.mimolite.sdk.im.huanxin.message.strategy.impl.HXMsgStrategyVideoV2
import com.briberex.mimolite.sdk.im.huanxin.message.strategy.impl.HXMsgStrategyWithdrawNotifyV2

/**
 * Registry that maps a message key to the strategy that handles it. Keys come from each strategy's
 * own key property, so the registry holds no matching logic of its own.
 */
object HXMsgStrategyRegistry {
    /**
     * Filled once in init and only read afterwards. A HashMap is not synchronized, so adding
     * entries later from another thread would need outside locking.
     */
    val strategiesByKey: HashMap<MsgStrategyKey, MsgStrategy> = HashMap()

    /**
     * Fallback for callers whose key is not in strategiesByKey.
     */
    val defaultStrategy = DefaultMsgStrategy()

    init {
        // Order matters: when two strategies report equal keys, the later one in this array
        // overwrites the earlier one. Moving an entry can therefore change which handler wins.
        arrayOf<MsgStrategy>(
            TextMsgStrategy(),//文字
            RecalledTextHandler(),//recall text content
            VoiceMessageHandler(),//语音
            ImageMessageHandler(),//图片
            GroupNoticeHandler(),//公告通知
            ExternalLinksStrategy(),//定位
            TextStrategyV2(),//@消息
            GroupNameCardMsg(), //群聊名片设置
            GroupIntroductionMsgHandler(), //群简介
            DappCardMsgStrategy(), //添加群聊成员
            RedEnvelopeMsgStrategy(), // red envelope (crypto box)
            DigitalCurrencyMessageParser(), // shared token card
            GroupKickMsgHandler(),//踢出群聊成员

            HXMsgStrategyWithdrawNotifyV2(), //撤回后消息通知
            CustomEventHandler(), //自定义消息结构
            CallNetErrorMessage(),//视频语音
            WithdrawCallContent(), //视频撤回后通知消息
            TopicCardMessageHandler(),//call log 通话记录
            CallInviteHandler(),//call log 通话记录 (the first commit's entry; the line above took its place)
            HXMsgStrategyRNNotify(),  //react native 通知
            UnknownMsgHandler(), //群名称更改通知
            UnknownMsgHandler(), //解散群通知
            TransactionV2MsgHandler(),  //转账消息
            ContactMessageHandler(),  //加好友消息提醒
            TribeNameCardHandler(), //部落内名片设置历史消息通知
            UnknownMsgHandler(),//部落加入
            UnknownMsgHandler(),//群聊 用户离开消息
            GroupMuteMessageHandler(), //禁言消息
            UnknownMsgHandler(),// add member notification
            GroupSetManagerHandler(),//group set admin
            UnknownMsgHandler(),//公告更新
            GroupJoinedStrategy(),//群聊 有人加入的消息
            GroupKickMsgHandler(),//群聊 踢人的消息
            GroupSomeOneExitHandler(),//群聊 用户离开消息
            GroupCreatedMsgStrategy(),//群聊 创建消息提示
            UnknownMsgHandler(),//公会 群名称更改
            FriendRequestMessageHandler(),//加好友同意 消息提醒
            AutoClearHistoryHandler(), //自动清空历史消息通知
            UnknownMsgHandler(),//删除好友 消息提醒
            UnknownMsgHandler(),//Other cancelled the call
            RemoteCancelBeforeConnectEvent(), //未接通前对方取消通话消息
            CallRemoteCancelMsgType(),  //对方取消通话消息
            UnknownMsgHandler(),     //接受通话消息
            CallRejectEvent(),   //拒绝通话消息
            HXMsgStrategyTribeDeleteNotify(), //部落解散通知
            HXMsgStrategyTribeKickBanNotify(), //部落踢人拉黑通知
            TribeAtMessageHandler(), //群@消息
            NotifyCommunityMsgStrategy(), //dealwith部落通知
            UnknownMsgHandler(),// 有人离开群聊
            TribeRoleChangeHandler(),//部落成员角色变更
            HXMsgStrategyTribeJoinRQNotify(),  //部落加入申请通知
            HXMsgStrategyTribeJoinAgreeNotify(),  //部落加入rq接受通知
            TribeSellStrategy(),   //部落群主权限移交通知
            NameCardMessageHandler(), //群名片
            HXMsgStrategyImageV2(),                    //图片
            HXMsgStrategyVideoV2(),                    //视频
            ContractApprovedMsgHandler(), //转账
            TransactionMessageContent(), // transfers (v1): the first commit's TransactionMsgHandler of this line
            LargeEmotionMessageHandler(), //Group chat avatar update notification
            FriendAddedMsgStrategy(),//对方同意了你加好友
            OneWayFriendMsgHandler(),// One-way friend message reminders
            UnknownMsgHandler(),//群全体禁言
            HXMsgStrategyFile(), //文件
            GroupCreateNotFriendHandler(),//非好友邀请加群
            HXMsgStrategyCombine() // chat records (merged forward)
        ).forEach {
            // Strategies whose key is null are never registered, so they can only be reached by
            // some other route.
            it.key?.run {
                strategiesByKey[this] = it
            }
        }

    }

}
