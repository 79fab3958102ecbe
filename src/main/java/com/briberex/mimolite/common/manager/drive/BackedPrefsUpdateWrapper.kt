/*
 * Forwards each DriveManager call to the given GoogleSignInManager and keeps BackedUpWalletPrefs
 * in step with Drive. A successful create stores the new file's key and marks the wallet as backed
 * up. A successful removal clears the stored key only when it names the removed file.
 */
package com.briberex.mimolite.common.manager.drive

import android.accounts.Account
import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import com.briberex.mimolite.common.entity.drive.GoogleFileInfo
import com.briberex.mimolite.common.entity.drive.GoogleFileListResult

import unnamed.AppLogger
import unnamed.BackedUpWalletPrefs
import unnamed.DriveManager

class BackedPrefsUpdateWrapper(delegate: GoogleSignInManager) : DriveManager {

    private val delegate: DriveManager = delegate

    override suspend fun isSignedIn(): Boolean = delegate.isSignedIn()

    override fun getSignInIntent(): Intent? = delegate.getSignInIntent()

    override suspend fun listFiles(activity: AppCompatActivity): GoogleFileListResult = delegate.listFiles(activity)

    override suspend fun createFile(activity: AppCompatActivity, dataName: String): GoogleFileInfo? {
        // A null result leaves the prefs untouched; otherwise the file key is stored first and
        // then the backed-up flag is set.
        return delegate.createFile(activity, dataName).also {
            it?.let {
                BackedUpWalletPrefs.setBackedFileInfo(it.fileKey)
                BackedUpWalletPrefs.setBackedUpState(true)
            }
        }
    }

    override fun getAccount(): Account? {
        return delegate.getAccount()
    }

    override suspend fun getStorageInfo(activity: AppCompatActivity) = delegate.getStorageInfo(activity)

    override suspend fun getFile(activity: AppCompatActivity, fileKey: String): GoogleFileInfo? = delegate.getFile(activity, fileKey)

    override suspend fun removeFile(activity: AppCompatActivity, fileKey: String): Boolean {
        return delegate.removeFile(activity, fileKey).also {
            // Prefs change only when the delegate reports the removal succeeded.
            if (it) {
                val backedFileInfo = BackedUpWalletPrefs.getBackedFileInfo()
                AppLogger.debug("GoogleSignInManager", "remove file try to remove backed, cur:$backedFileInfo fileId:$fileKey")
                // The key must match exactly, including case, and removing any other file keeps
                // the stored key; the backed-up flag is not reset here.
                if (backedFileInfo.equals(fileKey, ignoreCase = false)) {
                    BackedUpWalletPrefs.setBackedFileInfo("")
                }
            }
        }
    }

}
