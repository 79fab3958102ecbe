/*
 * Declares the Room database over the User, GroupInfo and UserCustomInfoInMessage tables, and
 * gives callers one DAO for each table.
 */
package com.briberex.mimolite.sdk.im.huanxin.room

import androidx.room.Database
import androidx.room.RoomDatabase
import com.briberex.mimolite.sdk.im.huanxin.room.entity.Group
import com.briberex.mimolite.sdk.im.huanxin.room.entity.User
import com.briberex.mimolite.sdk.im.huanxin.room.entity.UserCustomInfoInMessage
import unnamed.GroupInfoDao
import unnamed.UserCustomInfoDao
import unnamed.UserDao

/**
 * Raising the version needs a matching migration in AppDatabaseHolder, or stored data is wiped.
 */
@Database(entities = [User::class, Group::class, UserCustomInfoInMessage::class], version = 4)
abstract class AppDatabase : RoomDatabase() {
    abstract fun userDao(): UserDao
    abstract fun userCustomInfoDao(): UserCustomInfoDao
    abstract fun groupDao(): GroupInfoDao
}
