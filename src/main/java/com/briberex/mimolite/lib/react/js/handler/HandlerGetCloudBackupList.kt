/*
 * Returns the signed-in Drive account's name together with the key of each file in the Drive
 * listing, and shows a loading state while it runs. The sign-in wrapper is called twice, first to
 * list the files and then to read the account.
 */
package com.briberex.mimolite.lib.react.js.handler

import androidx.appcompat.app.AppCompatActivity
import com.briberex.mimolite.common.manager.drive.GoogleSignInManager
import unnamed.AppContextHolder
import com.briberex.mimolite.lib.react.js.handler.constant.RNReject
import com.briberex.mimolite.lib.react.model.CloudBackupList

object HandlerGetCloudBackupList : AbsReactNativeModuleHandler<Unit, CloudBackupList>() {

    override fun requiresLoading(): Boolean {
        return true
    }

    override suspend fun onHandle(
        input: Unit,
        activity: AppCompatActivity
    ): ModuleResult<CloudBackupList> {
        val fileList = GoogleSignInManager.wrapperFor(AppContextHolder.appContext).listFiles(activity)?.list
        // A null listing rejects with a drive-operation error, but an empty list still succeeds
        // with no keys. A missing account gives an empty name.
        if (fileList == null) {
            return rejectWith(RNReject.DRIVE_OPERATION_ERROR)
        }
        return ModuleResult.Success(
            CloudBackupList(
                GoogleSignInManager.wrapperFor(AppContextHolder.appContext).getAccount()?.name ?: "",
                fileList.map { it.fileKey }
            ),
        )
    }

    override val handlerName: String
        get() = "getCloudBackupList"
}
