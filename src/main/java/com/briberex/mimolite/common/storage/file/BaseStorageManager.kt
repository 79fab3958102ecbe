/*
 * Resolves a StoragePath to a concrete directory under the app's files or cache area, choosing
 * external or internal storage by the path's scope. getStorageDir only builds the File and never
 * creates the directory. The init block logs the four candidate base directories once per
 * instance.
 */
package com.briberex.mimolite.common.storage.file

import android.os.Environment
import java.io.File
import unnamed.AppContextHolder
import unnamed.Logger2

open class BaseStorageManager {

    /**
     * Captured once per instance and used for every lookup.
     */
    val app = AppContextHolder.getApp()

    init {
        Logger2.d(TAG, "getInnerCacheDir=${app.cacheDir}")
        Logger2.d(TAG, "getInnerFileDir=${app.filesDir}")
        Logger2.d(TAG, "getExternalCacheDir=${app.externalCacheDir}")
        Logger2.d(TAG, "getExternalFileDir=${app.getExternalFilesDir(null)}")
    }

    fun getStorageDir(storagePath: StoragePath): File {
        val parentDir = when (storagePath.root) {
            StorageRoot.Files -> {
                when (storagePath.scope) {
                    StorageScope.External -> {
                        // External scope falls back to the internal directory when external media
                        // is not mounted.
                        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                            app.getExternalFilesDir(null)!!
                        } else {
                            app.filesDir
                        }
                    }
                    StorageScope.Internal -> {
                        app.filesDir
                    }
                }
            }
            StorageRoot.Cache -> {
                when (storagePath.scope) {
                    StorageScope.External -> {
                        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                            app.externalCacheDir!!
                        } else {
                            app.cacheDir
                        }
                    }
                    StorageScope.Internal -> {
                        app.cacheDir
                    }
                }
            }
        }
        // Example: Glide with media mounted gives externalCacheDir/glide, and with media unmounted
        // gives cacheDir/glide.
        return File("$parentDir${File.separator}${storagePath.dirName}")
    }

    companion object {
        private val TAG = "BaseStorageManager"
    }
}
