/*
 * Backs up the wallet mnemonic to Google Drive. The mnemonic is fetched from the chain service,
 * encrypted with the caller's password through AesCodecUtil, and the ciphertext is written as a
 * new Drive file. The steps run in order and stop at the first failure, each with its own
 * rejection code. On success the key of the created file is returned.
 */
package com.briberex.mimolite.lib.react.js.handler

import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.common.component.service.ChainService
import com.briberex.mimolite.common.manager.drive.GoogleSignInManager
import com.briberex.mimolite.common.util.AesCodecUtil
import unnamed.AppContextHolder
import com.briberex.mimolite.lib.react.js.handler.constant.RNReject
import com.briberex.mimolite.lib.react.model.BackupCloud
import com.briberex.mimolite.lib.react.model.BackupCloudOut

object HandlerRequestBackupCloud :
    AbsReactNativeModuleHandler<BackupCloud, BackupCloudOut>() {
    override val handlerName: String
        get() = "requestBackupCloud"

    override fun requiresLoading(): Boolean {
        return true
    }

    override suspend fun onHandle(
        input: BackupCloud,
        activity: AppCompatActivity
    ): ModuleResult<BackupCloudOut> {

        // A null or empty password rejects before the mnemonic is read, so the mnemonic is never
        // fetched without a key to encrypt it.
        val password = input.password
        if (password.isNullOrEmpty()) {
            return rejectWith(RNReject.ARGUMENT_ERROR)
        }

        // The chain service is looked up through ARouter on each call. A null mnemonic rejects.
        val chainService = ARouter.getInstance().navigation(ChainService::class.java)
        val mnemonic = chainService.getMnemonic()
            ?: return rejectWith(RNReject.GET_MNEMONIC_ERROR)

        //加密
        val encryptRes = AesCodecUtil.encrypt(mnemonic, password)
            ?: return rejectWith(RNReject.ENCRYPT_ERROR)

        //存到Google Drive上
        val createFileResult =
            GoogleSignInManager.wrapperFor(AppContextHolder.appContext).createFile(
                activity,
                encryptRes
            ) ?: return rejectWith(RNReject.DRIVE_OPERATION_ERROR)

        return ModuleResult.Success(BackupCloudOut(createFileResult.fileKey))
    }

}
