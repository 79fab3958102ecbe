package com.briberex.mimolite.lib.react.js.handler

import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import com.briberex.mimolite.lib.react.js.handler.constant.RNReject
import unnamed.AppLogger
import unnamed.BackedUpWalletPrefs

/*
恢复钱包后，js 调用 restoreSettings，把恢复所用的云端备份记为当前备份。
*/
object HandlerRestoreSettings : AbsReactNativeModuleHandler<HandlerRestoreSettings.RestoreSettings, Boolean>() {

    /** The backup key (name.id) the wallet was just restored from. */
    @Keep
    class RestoreSettings(val backupId: String?)

    override val handlerName: String
        get() = "restoreSettings"

    override fun requiresLoading(): Boolean {
        return false
    }

    override suspend fun onHandle(data: RestoreSettings, activity: AppCompatActivity): ModuleResult<Boolean> {
        val backupId = data.backupId
        if (backupId.isNullOrEmpty()) {
            return rejectWith(RNReject.ARGUMENT_ERROR)
        }
        // The restored wallet is the one in this backup, so the backed-up record points at it again.
        BackedUpWalletPrefs.setBackedFileInfo(backupId)
        BackedUpWalletPrefs.setBackedUpState(true)
        AppLogger.i("MimoReactNativeModule", "restoreSettings() backed up file: $backupId")
        return ModuleResult.Success(true)
    }
}
