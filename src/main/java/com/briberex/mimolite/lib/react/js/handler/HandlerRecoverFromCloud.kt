/*
 * Restores backed-up content from Google Drive. It checks the password and backup key, turns the
 * key into a Drive file id, downloads that file and decrypts its content with the password. Each
 * failure has its own rejection, so the script side can tell a bad argument, an unusable key, a
 * Drive failure and a wrong password apart. The decrypted text is returned in RecoverFromCloudOut.
 */
package com.briberex.mimolite.lib.react.js.handler

import androidx.appcompat.app.AppCompatActivity
import com.briberex.mimolite.common.manager.drive.GoogleSignInManager
import com.briberex.mimolite.common.util.AesCodecUtil
import unnamed.AppContextHolder
import unnamed.AppLogger
import com.briberex.mimolite.lib.react.js.handler.constant.RNReject
import com.briberex.mimolite.lib.react.model.RecoverFromCloud
import com.briberex.mimolite.lib.react.model.RecoverFromCloudOut

object HandlerRecoverFromCloud :
    AbsReactNativeModuleHandler<RecoverFromCloud, RecoverFromCloudOut>() {
    override val handlerName: String
        get() = "recoverFromCloud"

    override fun requiresLoading(): Boolean {
        return true
    }

    override suspend fun onHandle(
        input: RecoverFromCloud,
        activity: AppCompatActivity
    ): ModuleResult<RecoverFromCloudOut> {
        val password = input.password
        if (password.isNullOrEmpty()) {
            return rejectWith(RNReject.ARGUMENT_ERROR)
        }
        if (input.backupId.isNullOrEmpty()) {
            return rejectWith(RNReject.ARGUMENT_ERROR)
        }

        // getFileId keeps only the text after the last dot, so the backup key has to contain one.
        val fileId = getFileId(input.backupId)
        if (fileId.isNullOrEmpty()) {
            return rejectWith(RNReject.GET_FILE_ID_ERROR)
        }

        //获取存取在Google Drive上的数据
        val getContentFile =
            GoogleSignInManager.wrapperFor(AppContextHolder.appContext).getFile(activity, fileId)
                ?: return rejectWith(RNReject.DRIVE_OPERATION_ERROR)

        // A file with no content is decrypted as an empty string. A null result from decrypt is
        // reported as a wrong password.
        val content = AesCodecUtil.decrypt(getContentFile.content ?: "", password)
        if (content == null) {
            return rejectWith(RNReject.PASSWORD_ERROR)
        }

        return ModuleResult.Success(RecoverFromCloudOut(content))
    }


    /**
     * Example: "backup.1a2b" gives "1a2b". A key with no dot logs an error and returns null, and a
     * key ending in a dot returns an empty string. The caller rejects both.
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

}
