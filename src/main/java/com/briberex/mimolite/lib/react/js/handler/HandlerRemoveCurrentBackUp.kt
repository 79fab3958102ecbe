/*
 * Deletes the Drive file of the backup recorded in local prefs and clears that record only when
 * Drive reports success. The stored info is parsed into a file id the same way as on restore. An
 * empty record or an unusable id rejects before any Drive call. The Boolean from Drive is returned
 * as success either way, so a failed delete resolves with false instead of rejecting.
 */
package com.briberex.mimolite.lib.react.js.handler

import androidx.appcompat.app.AppCompatActivity
import com.briberex.mimolite.common.manager.drive.GoogleSignInManager
import unnamed.BackedUpWalletPrefs
import unnamed.AppContextHolder
import unnamed.AppLogger
import com.briberex.mimolite.lib.react.js.handler.constant.RNReject
import com.briberex.mimolite.lib.react.model.RemoveCurrentBackUp

object HandlerRemoveCurrentBackUp :
    AbsReactNativeModuleHandler<RemoveCurrentBackUp, Boolean>() {
    override val handlerName: String
        get() = "removeCurrentBackup"

    override fun requiresLoading(): Boolean {
        return false
    }

    override suspend fun onHandle(
        input: RemoveCurrentBackUp,
        activity: AppCompatActivity
    ): ModuleResult<Boolean> {
        val backedFileInfo = BackedUpWalletPrefs.getBackedFileInfo()
        if (backedFileInfo.isEmpty()) {
            return rejectWith(RNReject.GET_BACKED_UP_FILE_KEY_ERROR)
        }
        val fileId = getFileId(backedFileInfo)

        if (fileId.isNullOrEmpty()) {
            return rejectWith(RNReject.GET_FILE_ID_ERROR)
        }

        //删除Google Drive对应File
        val isSuc = GoogleSignInManager.wrapperFor(AppContextHolder.appContext)
            .removeFile(activity, fileId)
        // The record is cleared only after a confirmed delete, so if removal fails it still names
        // the file and the call can be retried.
        if (isSuc) {
            removeBackedFileInfo()
        }
        AppLogger.i(
            "MimoReactNativeModule",
            "removeCurrentBackUp() returned: $isSuc"
        )
        return ModuleResult.Success(isSuc)
    }

    /**
     * Example: "backup.1a2b" gives "1a2b". With no dot the result is null, and with a trailing dot
     * it is an empty string.
     */
    fun getFileId(fileKey: String): String? {
        var fileId: String? = null
        val lastSeparator = fileKey.lastIndexOf(".")
        if (lastSeparator == -1) {
            AppLogger.e("DriveStringUtil", "cannot get lastSeparator")
        } else {
            fileId = fileKey.substring(lastSeparator + 1)
        }
        return fileId
    }


    /**
     * Deletes the KEY_BACKED_FILE_INFO prefs entry and logs the removal.
     */
    private fun removeBackedFileInfo() {
        AppLogger.d("BackedUpWalletPrefs", "removeBackedFile")
        BackedUpWalletPrefs.remove("KEY_BACKED_FILE_INFO", false)
    }

}
