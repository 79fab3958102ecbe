package com.briberex.mimolite.common.entity.http.response

import kotlinx.serialization.SerialName

/**
 * No field has a default, so each must be present in the JSON.
 */
class BannerShowData (
    val id: Int,// banner ID
    val title: String,// 广告条标题
    val content: String, // 广告条内容
    val btn: List<Button>,// 按钮内容
    @SerialName("dailyDisplay")
    val dailyDisplay: Int,// 每天显示次数
    val extInfo: List<ExtInfo>,
    val closable: Int,//是否需要关闭按钮
    val template: Int,//布局类型
    val startTime: Long,//开始显示时间
    val endTime: Long,//结束显示时间
    val lan: String//语言地区
)
