/*
 * Stores a user's display overrides within one conversation: one row per cid and uid pair, and
 * every attribute may be null.
 */
package com.briberex.mimolite.sdk.im.huanxin.room.entity

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index

/**
 * The unique index repeats the composite key, so a second row for the same cid and uid pair
 * conflicts.
 */
@Entity(
    tableName = "UserCustomInfoInMessage",
    primaryKeys = ["cid", "uid"],
    indices = [Index(value = ["cid", "uid"], unique = true)]
)

@Keep
data class UserCustomInfoInMessage(
    val cid: String,
    val uid: String,
    @ColumnInfo(name = "colorId")
    val colorId: String?,
    @ColumnInfo(name = "customName")
    val customName: String?,
    @ColumnInfo(name = "roleName")
    val roleName: String?,
    @ColumnInfo(name = "pointLevel")
    val pointLevel: String?
)
