/*
 * Four display modes for a floating window, relative to foreground and background.
 */
package com.briberex.mimolite.common.dragfloat.data

enum class ShowPattern {
    /**当前activity */
    CURRENT_ACTIVITY,

    /**只在前台显示，切换到后台就会隐藏 */
    FOREGROUND,

    /**只在后台显示，切换到前台就会隐藏 */
    BACKGROUND,

    /**一直显示 */
    ALL_TIME
}
