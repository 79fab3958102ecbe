package com.briberex.mimolite.common.entity.http.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

// 部落分区
@Parcelize
data class TribeZone(
    val id: String,
    val tb_mid: String,
    // 类型: string
    // 说明: 名称
    val name: String,
    val is_del: String,
    // 类型: int
    // 说明: 排序
    val sort: Int,
    val ctime: String,
    val is_show: String,
    // 类型：int
    val position: Int,
    // 类型：string
    val status: String,
    // 类型: Array
    // 说明: 部落下的频道
    val channels: List<TribeChannel>?,
    val tribeAccess: TribeAccessList?
) : Parcelable
