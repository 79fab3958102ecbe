package com.briberex.mimolite.common.dragfloat.data

/**
 * 位置
 */
enum class SidePattern {
    /**默认模式 */
    DEFAULT,
    /**表示浮动窗口需要被固定在屏幕左边*/
    LEFT,
    /**表示浮动窗口需要被固定在屏幕右边*/
    RIGHT,
    /**表示浮动窗口需要被固定在屏幕顶边*/
    TOP,
    /**表示浮动窗口需要被固定在屏幕底边*/
    BOTTOM,
    /**浮动窗口会左右洞口拖动，同时要吸附到左边或右边*/
    AUTO_HORIZONTAL,
    /**表示浮动窗口会自由拖动, 同时要吸附到顶边或底边*/
    AUTO_VERTICAL,
    /**表示浮动窗口会自由拖动*/
    AUTO_SIDE,
    /**表示浮动窗口需要被固定在屏幕左边*/
    RESULT_LEFT,
    /**表示浮动窗口需要被固定在屏幕右边*/
    RESULT_RIGHT,
    /**表示浮动窗口需要被固定在屏幕顶边*/
    RESULT_TOP,
    /**表示浮动窗口需要被固定在屏幕底边*/
    RESULT_BOTTOM,
    /**浮动窗口会左右洞口拖动，同时要吸附到左边或右边*/
    RESULT_HORIZONTAL,
    /**表示浮动窗口会自由拖动, 同时要吸附到顶边或底边*/
    RESULT_VERTICAL,
    /**表示浮动窗口会自由拖动*/
    RESULT_SIDE
}
