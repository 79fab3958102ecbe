package com.briberex.mimolite.sdk.im.constant

/**
 * Constants have no explicit code, so any stored or compared form relies on name() or ordinal.
 * Append new types at the end to keep ordinals stable, and do not rename constants if names are
 * stored. Unknown inputs should map to UNKNOWN.
 */
enum class MsgType {
    /** 未知类型 */
    UNKNOWN,
    /** 文本消息 */
    TEXT,
    /** 图片消息 */
    IMAGE,
    /** 语音消息 */
    VOICE,
    /** 群公告消息 */
    GROUP_NOTICE,
    /** 群名修改消息 */
    GROUP_NAME_CHANGE,
    /** 名片消息 */
    NAME_CARD,
    /** 群名片 */
    GROUP_NAME_CARD,
    /** 消息撤回 */
    RECALLED_TEXT,
    /** 群介绍 */
    GROUP_INTRODUCTION,
    /**
     * 通知
     */
    NOTIFY,
    /**
     * 群红包
     */
    RED_ENVELOPE,
    /**
     * 代币消息
     */
    TRANSACTION,
    /**
     * 代币消息V2
     */
    TRANSACTION_V2,
    /**
     * 手机联系人
     */
    CONTACT,
    /**
     * 部落名片
     */
    TRIBE_NAME_CARD,
    /**
     * 全局开启全体禁言消息
     */
    GROUP_MUTE,
    /**
     * 群公告修改
     */
    GROUP_NOTICE_CHANGED,
    /**
     * 有用户加群
     */
    GROUP_SOMEONE_JOINED,
    /**
     * 有用户被踢出群
     */
    GROUP_SOMEONE_KICK,
    /**
     * 有用户退出群
     */
    GROUP_SOMEONE_EXIT,
    /**
     * 建群成功
     */
    GROUP_CREATED,
    /**
     * 个人禁言通知
     */
    GROUP_SINGLE_MUTE,
    /**
     * 设置和取消群管理员
     */
    GROUP_SET_MANAGER,
    /**
     * 来电消息
     */
    CALL_COMING,
    /**
     *通话结束消息
     */
    CALL_END,
    /**
     * 通话取消
     */
    CALL_CANCEL,
    /**
     * 网络错误
     */
    CALL_NET_ERROR,
    /**
     * 图片消息
     */
    IMAGE_V2,
    /**
     * 视频消息
     */
    VIDEO_V2,
    /**
     * 大表情
     */
    LARGE_EMOTION,
    /**
     * 话题卡片
     */
    TOPIC_CARD,
    /**
     * 第三方链接
     */
    EXTERNAL_LINKS,
    /**
     * DAPP卡片
     */
    DAPP_CARD,
    /**
     * 好友添加通知
     */
    FIEND_ADDED,
    /**
     * 单向好友添加
     */
    ONE_WAY_FRIEND,
    /**
     * 数字货币
     */
    DIGITAL_CURRENCY,
    /**
     * 自动清除聊天记录
     */
    AUTO_CLEAR_HISTORY,

    /**
     * 聊天记录
     */
    COMBINE,

    /**
     * 文件消息
     */
    FILE_V2,

    /**
     * 建群 此人非你好友
     */
    CREATE_GROUP_NOT_FRIEND,
}
