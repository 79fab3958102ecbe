/*
 * Maps one row of the User table, keyed by uid, holding the nickname and avatar shown for that
 * user.
 */
package com.briberex.mimolite.sdk.im.huanxin.room.entity

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "User"
)
@Keep
data class User(
    @PrimaryKey val uid: String,
    @ColumnInfo(name = "nickname") val nickname: String,
    @ColumnInfo(name = "avatar") val avatar: String
)
