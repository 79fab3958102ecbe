/*
 * Passes the stored current-backup info straight to the script side without a loading state. No
 * check is made, so an empty record also comes back as success.
 */
package com.briberex.mimolite.lib.react.js.handler

import androidx.appcompat.app.AppCompatActivity
import unnamed.BackedUpWalletPrefs

object HandlerGetCurrentCloudBackup : AbsReactNativeModuleHandler<Unit, String>() {
    override fun requiresLoading(): Boolean {
        return false
    }

    override suspend fun onHandle(input: Unit, activity: AppCompatActivity): ModuleResult<String> {
        val backedFileInfo = BackedUpWalletPrefs.getBackedFileInfo()
        return ModuleResult.Success(backedFileInfo)
    }

    override val handlerName: String
        get() = "getCurrentCloudBackup"
}
