package com.briberex.mimolite.common.entity.http.response

/**
 * action holds an in-app jump target, not an external link.
 */
class Button(
    val title: String,// 按钮显示内容
    val action: String,// APP 内跳转地址
    val type: Int// 按钮类型
)
