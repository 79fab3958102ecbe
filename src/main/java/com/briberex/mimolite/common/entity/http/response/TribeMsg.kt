package com.briberex.mimolite.common.entity.http.response

// 部落
data class TribeMsg(
    var id: String? = null,
    var name: String? = null,
    // 说明: 图标
    var avatar: String? = null,
    // 说明: 背景
    var bg: String? = null,
    var desc: String? = null,
    var status: String? = null,
    // 类型: int
    // 说明: 部落人员
    var userCount: Int = 0,
    var isMaster: Int = 0,
    // 默认状态与选择状态
    var isSelect: Boolean = false,
    // 未读消息
    @Transient
    var unread: Int? = 0
)
