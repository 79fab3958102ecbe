/*
 * A Runnable that saves a discover page indicator index for the current user. run reads the user
 * id and does nothing without one. Otherwise it logs the index and stores it under a fixed key
 * inside a coroutine, so run returns before the write finishes.
 */
package com.briberex.mimolite.community.ui

import com.briberex.mimolite.common.manager.user.PersonalUserInfoManager
import kotlinx.coroutines.launch
import unnamed.AppLogger
import unnamed.DefaultCoroutineScope
import unnamed.DefaultNameType

class SaveIndicatorTask(private val logTag:String, private val indicatorIndex:Int) : Runnable {
    override fun run() {
        val userId = PersonalUserInfoManager.instance.userInfo.value.userId
        userId?.let {
            val preferences = DefaultNameType(userId)

            DefaultCoroutineScope.launch {
                AppLogger.log(logTag,"saveLastIndicatorIndex $indicatorIndex")
                preferences.put("LAST_DISCOVER_PAGE_INDICATOR_INDEX", indicatorIndex, false)
            }
        }
    }
}
