/*
 * Lists the long-click menu choices for a large emotion: remove, favourite, move.
 */
package com.briberex.mimolite.message.ui.chat.strategy

enum class LargeEmotionLongClickAction {
    /**
     * 移除
     */
    Remove,

    /**
     * 收藏
     */
    Fav,

    /**
     * 移动
     */
    Move
}
