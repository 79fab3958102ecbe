/*
 * Lists replied-message kinds, each with the integer stored in wireValue.
 */
package com.briberex.mimolite.sdk.im.message.attr.replied

enum class RepliedMsgType(val wireValue: Int) {
    TEXT(1),
    IMAGE(2),
    VIDEO(3),
    NAME_CARD(4),
    GROUP_NAME_CARD(5),
    Voice(6),
    TRIBE_NAME_CARD(7),
    TOPIC_CARD(8),
    RECALLED(9),

    // large emotion
    LARGE_EMOTION(2),

    // 外部链接
    EXT_LINK(10),

    // dapp 卡片
    DAPP_CARD(11),

    // 聊天记录
    COMBINE(12),

    // 文件
    FILE(13),

    // 数币
    DIGITAL_CURRENCY(14)
    ;

    companion object
}
