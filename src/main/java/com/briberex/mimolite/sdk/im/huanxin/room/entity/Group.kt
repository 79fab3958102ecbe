/*
 * Maps one row of the GroupInfo table: a group keyed by gid, with its display name and avatar.
 */
package com.briberex.mimolite.sdk.im.huanxin.room.entity

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "GroupInfo"
)

@Keep
data class Group(
    @PrimaryKey
    val gid: String,
    @ColumnInfo(name = "name")
    val name: String,
    @ColumnInfo(name = "avatar")
    val avatar: String
)
