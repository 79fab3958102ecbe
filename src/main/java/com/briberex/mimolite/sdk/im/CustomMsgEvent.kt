/*
 * Maps each custom IM message or notification kind to the event string that identifies it. Every
 * value starts with "c_" or "s_", followed by a number. The prefix is part of the value: "c_10016"
 * (TYPE_CREATE_GROUP_NOT_FRIEND) and "s_10016" (TYPE_CALL_REMOTE_CANCEL_DURING_CONNECT) are
 * different events. So any match on `event` has to compare the full string, not just the number.
 * Constants are not listed in numeric order. For example, c_10101 sits between c_10011 and
 * c_10013, and no constant uses c_10012.
 */
package com.briberex.mimolite.sdk.im

/**
 * `event` is the only field and is fixed per constant. No two constants here share a value, so
 * each string names exactly one constant. A new constant must not reuse an existing string, or a
 * match on the string could return the wrong constant.
 */
enum class CustomMsgEvent(val event:String) {
    /**
     * 处理群公告推送
     */
    TYPE_GROUP_NOTICE("c_10000"),

    /**
     * 处理对方名片推送
     */
    TYPE_NAME_CARD("c_10001"),

    /**
     * 处理群聊名片消息
     */
    TYPE_GROUP_NAME_CARD("c_10002"),

    /**
     * 处理话题分享消息
     */
    TYPE_TOPIC_CARD("c_10003"),

    /**
     * 部落名片
     */
    TYPE_TRIBE_NAME_CARD("c_10004"),

    /**
     * 图片消息V2
     */
    TYPE_IMAGE_V2("c_10005"),

    /**
     * 视频消息V2
     */
    TYPE_VIDEO_V2("c_10006"),

    /**
     * 大表情消息
     */
    TYPE_LARGE_EMOTION("c_10007"),

    /**
     * external-links
     */
    TYPE_EXTERNAL_LINKS("c_10008"),

    /**
     * Dapp分享消息
     */
    TYPE_DAPP_CARD("c_10009"),

    /**
     * 转账消息
     */
    TYPE_DIGITAL_CURRENCY("c_10011"),

    /**
     * text-v2
     */
    TYPE_TEXT_V2("c_10101"),

    /**
     * 消失键清空历史消息请求
     */
    TYPE_AUTO_CLEAR_HISTORY("c_10013"),

    /**
     * 文件消息V2
     */
    TYPE_FILE_V2("c_10014"),

    /**
     * 群介绍
     */
    TYPE_GROUP_INTRODUCTION("s_10003"),

    /**
     * 群名称发生变化
     */
    TYPE_GROUP_NAME_CHANGE("s_10005"),

    /**
     * 红包消息
     */
    TYPE_RED_ENVELOPE("s_10011"),

    /**
     * 充值到账
     */
    TYPE_NOTIFY_RECHARGE("s_40000"),

    /**
     * 提现提交成功
     */
    TYPE_NOTIFY_WITHDRAW("s_40001"),

    /**
     * The only constant with no description; its value is "s_40003". No constant here uses
     * "s_40002", so the s_4000x notification values are not contiguous.
     */
    TYPE_NOTIFY_DAPPSUCCESS("s_40003"),
    /**
     * react-native交易消息通知
     */
    TYPE_NOTIFY_RN_TRANSACTION("s_40004"),

    /**
     * 充值到账V2
     */
    TYPE_NOTIFY_RECHARGE_V2("s_40005"),

    /**
     * 提现提交成功V2
     */
    TYPE_NOTIFY_WITHDRAW_V2("s_40006"),

    /**
     * 红包收回
     */
    TYPE_RED_ENVELOPE_RETURNED("s_40007"),

    /**
     * 授权成功（交易前）
     */
    TYPE_NOTIFY_CONTRACT_APPROVED("s_40008"),

    /**
     * 通讯录联系人通知
     */
    TYPE_CONTACT("s_50000"),

    /**
     * 群全体禁言
     */
    TYPE_GROUP_ALLMUTE("s_10013"),

    /**
     * 设置群管理员
     */
    TYPE_GROUP_SET_MANAGER("s_10014"),

    /**
     * 群单人禁言
     */
    TYPE_GROUP_SINGLE_MUTE("s_10021"),

    /**
     * 有人加入群
     */
    TYPE_GROUP_SOMEONE_JOINED("s_10001"),

    /**
     * 群公告变更
     */
    TYPE_GROUP_NOTICE_CHANGED("s_10006"),

    /**
     * 有人被踢出群
     */
    TYPE_GROUP_SOMEONE_KICK("s_10007"),

    /**
     * IM 转账
     */
    TYPE_IM_TRANSACTION("s_10008"),

    /**
     * IM转账v2
     */
    TYPE_IM_TRANSACTION_V2("c_10015"),

    /**
     * 有人退出群了
     */
    TYPE_GROUP_SOMEONE_EXIT("s_10002"),

    /**
     * 群被创建
     */
    TYPE_GROUP_CREATED("s_10012"),

    /**
     * 远端向我发起通话
     */
    TYPE_CALL_REMOTE_CALL_INCOMING("s_10020"),

    /**
     * 取消通话，主叫取消
     */
    TYPE_CALL_REMOTE_CANCEL_DURING_CONNECT("s_10016"),

    /**
     * 拒绝通话，被叫拒绝
     */
    TYPE_CALL_MYCALL_REJECT("s_10017"),

    /**
     * 取消通话，主叫取消，被叫接不到电话
     */
    TYPE_CALL_REMOTE_CANCEL_BEFORE_CONNECT("s_10018"),

    /**
     * 通话中断，主叫网络中断被叫接不到通知
     */
    TYPE_CALL_REMOTE_NET_ERROR("s_10019"),

    /**
     * tribe delete
     */
    TYPE_NOTIFY_TRIBE_DELETE("s_20000"),

    /**
     * tribe kick-ban
     */
    TYPE_NOTIFY_TRIBE_KICK_BAN("s_20001"),

    /**
     * tribe @
     */
    TYPE_NOTIFY_TRIBE_AT("s_20002"),

    /**
     * tribe reply
     */
    TYPE_NOTIFY_TRIBE_REPLY("s_20003"),

    /**
     * tribe role-change
     */
    TYPE_NOTIFY_TRIBE_ROLE_CHANGE("s_20004"),

    /**
     * tribe mute
     */
    TYPE_NOTIFY_TRIBE_MUTE("s_20005"),

    /**
     * tribe join-rq-tribe
     */
    TYPE_NOTIFY_TRIBE_JOIN_RQ("s_20006"),

    /**
     * tribe join-well
     */
    TYPE_NOTIFY_TRIBE_JOIN_AGREE("s_20007"),

    /**
     * tribe SellFollow
     */
    TYPE_NOTIFY_TRIBE_SELL("s_20008"),

    /**
     * topic s_30000
     */
    TYPE_NOTIFY_TOPIC("s_30000"),

    /**
     * 交易权限中，希望被加为好友
     */
    TYPE_REQUEST_ADD_FRIEND("s_60000"),

    /**
     * 通知上一条被转为好友
     */
    TYPE_ADDED_FRIEND("s_60001"),

    /**
     * 单向好友私聊推送
     */
    TYPE_ONE_WAY_FRIEND_MSG("c_10010"),

    /**
     * 您与对方仍不是好友，无法发起群聊
     */
    TYPE_CREATE_GROUP_NOT_FRIEND("c_10016");

    /**
     * Has no members, so this enum gives no way to go from an event string back to its constant.
     */
    companion object{
    }

}
