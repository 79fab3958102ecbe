package com.briberex.mimolite.sdk.im.entity.sdk

import com.briberex.mimolite.sdk.im.api.AbsMessage

/**
 * 自定义转发文本化规则
 * @param oneByOneTextualize true if you'd like to textualize each message one by one into the text
 * @param combineTextualize true if you'd like to textualize whole list of messages into a single message.
 *
 * @param textualizer 文本化规则
 */
data class ForwardTextualizeRule(
    val oneByOneTextualize: Boolean,
    val combineTextualize: Boolean,
    val textualizer: (AbsMessage) -> String = defaultForwardTextualizer()
)
