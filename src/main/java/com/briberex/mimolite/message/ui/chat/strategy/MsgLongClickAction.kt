package com.briberex.mimolite.message.ui.chat.strategy

/**
 * Actions offered in a message's long-press menu.
 */
enum class MsgLongClickAction {
    /**
     * 复制
     */
    Copy,

    /**
     * 转发
     */
    Forward,

    /**
     * 引用
     */
    Reply,

    /**
     * 删除
     */
    Delete,

    /**
     * 撤回
     */
    Recall,

    /**
     * 收藏表情
     */
    EmotionFav,

    /**
     * 多选
     */
    MultiSelect,

    /**
     * 全选
     */
    TextSelectAll,
}
