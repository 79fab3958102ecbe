/*
 * Lists the view types of chat message rows. Most kinds come as LEFT and RIGHT pairs, one entry
 * per side of the conversation, and single entries cover notices such as group changes, friend
 * tips and automatic history clearing. Entries get ordinals from their declaration order, so
 * inserting one in the middle shifts the ordinal of every later entry, and any stored or compared
 * ordinal would then point at a different type.
 */
package com.briberex.mimolite.message.ui.chat.item

/**
 * 消息项视图类型。
 */
enum class MsgItemViewType {
    /**
     * 不支持显示的消息类型
     */
    NOT_SUPPORTED,

    /**
     * 文本消息（左）
     */
    TEXT_LEFT,

    /**
     * 文本消息（右）
     */
    TEXT_RIGHT,

    /**
     * 图片消息（左）
     */
    IMAGE_LEFT,

    /**
     * 图片消息（右）
     */
    IMAGE_RIGHT,

    /**
     * 语音消息（左）
     */
    VOICE_LEFT,

    /**
     * 语音消息（右）
     */
    VOICE_RIGHT,

    /**
     * 群公告消息
     */
    GROUP_NOTICE,

    /**
     * 群名称变更消息
     */
    GROUP_NAME_CHANGE,

    /**
     * 名片（好友卡片）消息
     */
    CONTACT,

    /**
     * 名片（用户卡片）（左）
     */
    NAME_CARD_LEFT,

    /**
     * 名片（用户卡片）（右）
     */
    NAME_CARD_RIGHT,

    /**
     * 名片（群卡片）消息（左）
     */
    GROUP_NAME_CARD_LEFT,

    /**
     * 名片（群卡片）消息（右）
     */
    GROUP_NAME_CARD_RIGHT,

    /**
     * Topic名片 左侧
     */
    TOPIC_CARD_LEFT,

    /**
     * Topic名片 右侧
     */
    TOPIC_CARD_RIGHT,

    /**
     * 撤回消息
     */
    RECALLED_TEXT,

    /**
     * 群简介消息
     */
    GROUP_INTRODUCTION,

    /**
     * 自动清理会话记录
     */
    AUTO_CLEAR_HISTORY,

    /**
     * 红包（左）
     */
    RED_ENVELOPE_LEFT,

    /**
     * 红包（右）
     */
    RED_ENVELOPE_RIGHT,

    /**
     * 转账消息（左）
     */
    TRANSACTION_LEFT,

    /**
     * 转账消息（右）
     */
    TRANSACTION_RIGHT,

    /**
     * 转账消息（左）
     */
    TRANSACTION_V2_LEFT,

    /**
     * 转账消息（右）
     */
    TRANSACTION_V2_RIGHT,
    /**
     * 部落 名片（用户卡片）（左）
     */
    TRIBE_NAME_CARD_LEFT,
    /**
     * 部落 名片（用户卡片）（右）
     */
    TRIBE_NAME_CARD_RIGHT,

    /**
     * 群禁言消息
     */
    GROUP_MUTE,

    /**
     * 群单独禁言消息
     */
    GROUP_SINGLE_MUTE,

    /**
     * 群设置管理员
     */
    GROUP_SET_MANAGER,

    /**
     * 群通知修改
     */
    GROUP_NOTICE_CHANGED,

    /**
     * 有人入群
     */
    GROUP_SOMEONE_JOINED,

    /**
     * 群踢人
     */
    GROUP_SOMEONE_KICK,

    /**
     * 群退出
     */
    GROUP_SOMEONE_EXIT,

    /**
     * 群建立
     */
    GROUP_CREATED,

    /**
     * 音视频-挂断（左）
     */
    CALL_CANCEL_LEFT,

    /**
     * 音视频-挂断（右）
     */
    CALL_CANCEL_RIGHT,

    /**
     * 图片消息（左）
     */
    IMAGE_V2_LEFT,

    /**
     * 图片消息（右）
     */
    IMAGE_V2_RIGHT,

    /**
     * 视频消息(左)
     */
    VIDEO_V2_LEFT,

    /**
     *视频消息(右)
     */

    VIDEO_V2_RIGHT,

    /**
     * 大表情（左）
     */
    LARGE_EMOTION_LEFT,
    /**
     * 大表情（右）
     */
    LARGE_EMOTION_RIGHT,

    /**
     * The undocumented pairs from here on follow the same LEFT/RIGHT convention as the documented
     * entries above, so a kind shown on both sides needs two entries.
     */
    EXTERNAL_LINKS_LEFT,
    EXTERNAL_LINKS_RIGHT,

    DAPP_CARD_LEFT,
    DAPP_CARD_RIGHT,

    /**
     * Single entries, like the group notices above, have no side variant.
     */
    FRIEND_ADDED,

    /**
     * Another single entry with no LEFT or RIGHT form.
     */
    ONE_WAY_FRIEND_TIP,

    /**
     * Paired again, so adding a side-specific kind means adding both entries together.
     */
    DIGITAL_CURRENCY_LEFT,
    DIGITAL_CURRENCY_RIGHT,

    COMBINE_LEFT,
    COMBINE_RIGHT,

    FILE_V2_LEFT,
    FILE_V2_RIGHT,

    /**
     * 群聊时，非好友提示
     */
    GROUP_CREATE_NOT_FRIEND
}
