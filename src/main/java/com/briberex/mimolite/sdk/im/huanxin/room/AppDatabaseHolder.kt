/*
 * Holds the app's Room database, opened from the application context under the name mimo-app.
 */
package com.briberex.mimolite.sdk.im.huanxin.room

import androidx.room.Room
import unnamed.AppContextHolder
import unnamed.Migration1To2
import unnamed.Migration2To3
import unnamed.Migration3To4

class AppDatabaseHolder {

    /**
     * Built once, on first access; migrations run step by step to version 4, and any gap recreates
     * the tables and loses their data.
     */
    val db by lazy {
        Room.databaseBuilder(AppContextHolder.getApp(), AppDatabase::class.java, "mimo-app")
            .addMigrations(Migration1To2, Migration2To3, Migration3To4)
            .fallbackToDestructiveMigration().build()
    }
}
