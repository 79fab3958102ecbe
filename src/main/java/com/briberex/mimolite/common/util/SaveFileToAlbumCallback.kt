/*
 * Saves a received file to the device gallery, and does nothing when the file is null or does not
 * exist. Below Android Q, it first requests WRITE_EXTERNAL_STORAGE and hands the saving to
 * SaveToAlbumTask. From Q on, it saves at once and shows a success toast.
 */
package com.briberex.mimolite.common.util

import android.Manifest
import android.os.Build
import androidx.fragment.app.FragmentActivity
import java.io.File
import social.cyberflow.zapry.R
import unnamed.AppContextHolder
import unnamed.CoroutineBuilders
import unnamed.ImageUtil
import unnamed.PermissionRequester
import unnamed.ResourceUtils
import unnamed.SaveToAlbumTask

internal class SaveFileToAlbumCallback(private val fragmentActivity: FragmentActivity) :
    (File?) -> Unit {
    override fun invoke(file: File?) {
        if (file != null && file.exists()) {
            // Below Q, writing to shared storage goes through the legacy write permission. From Q
            // on, no permission is requested.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                PermissionRequester(fragmentActivity).permission(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                    .request(
                        SaveToAlbumTask(
                            file,
                            false
                        )
                    )
            } else {
                ImageUtil.saveToGallery(file, false)
                CoroutineBuilders.showToast(
                    AppContextHolder.getContext(),
                    ResourceUtils.getString(R.string.community_tribe_bg_save_success),
                    true
                )
            }
        }
    }
}
