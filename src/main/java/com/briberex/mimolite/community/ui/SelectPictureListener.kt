/*
 * Handles the gallery picker's result for the community settings screen. It previews the first
 * chosen image in the cover view, shows an upload progress dialog after a short delay and starts
 * the upload through the activity's view model. The dialog is stored on the activity so the
 * activity's observers can dismiss it when the upload ends.
 */
package com.briberex.mimolite.community.ui

import com.briberex.mimolite.common.biometric.BiometricHelper
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.common.util.ImageLoadStyle
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import unnamed.UploadProgressDialog

class SelectPictureListener(private val activity: TribeCommunitySettingActivity) : OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>) {
        BiometricHelper.setSystemActivityTrigger(true)
        // The trigger is reset before this check, so an empty selection still resets it. After
        // that, only the first item is used.
        if (result.isEmpty()) return
        val availablePath = result[0].availablePath
        GlideEngine.api.loadWithStyle(activity, availablePath, activity.binding.coverIv, ImageLoadStyle.PlainStyle)
        // The dialog appears 200 ms later on the main looper, while the upload below starts at
        // once.
        activity.mainHandler.postDelayed({ activity.showUploadingDialog() }, 200L)
        // The upload sends cutPath, while the preview above uses availablePath.
        activity.viewModel.uploadFiles(result[0].cutPath)
    }

    override fun onCancel() {
        BiometricHelper.setSystemActivityTrigger(true)
    }
    companion object {
        private fun TribeCommunitySettingActivity.showUploadingDialog() {
            UploadProgressDialog.newInstance {
                // Closing the dialog this way only raises the uploadCancelled flag on the view
                // model.
                viewModel.uploadCancelled = true
            }.apply {
                show(supportFragmentManager, "UploadingDialog")
                title = "图片上传中"
                message = ""
            }.also {
                // Kept on the activity so its errorMessageData and settingUpdatedData observers
                // can dismiss it.
                dialog = it
            }
        }
    }

}
