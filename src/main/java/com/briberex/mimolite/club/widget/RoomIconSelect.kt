package com.briberex.mimolite.club.widget

import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.common.util.PictureSelectorStyles
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import kotlin.coroutines.suspendCoroutine
import unnamed.PickerResultCallback

/**
 * The room-icon sheet's last slot: picks a picture of one's own from the gallery and reports it with its
 * path; a cancelled pick keeps the sheet open.
 */
internal suspend fun onRoomIconSelect(dialog: RoomIconDialog, position: Int) {
    val path = suspendCoroutine<String?> { cont ->
        PictureSelector.create(dialog)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.Singleton.INSTANCE)
            .isDisplayCamera(false)
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setSelectorUIStyle(PictureSelectorStyles.createPictureStyle(false))
            .forResult(PickerResultCallback(cont))
    }
    if (path.isNullOrEmpty()) return
    dialog.listener?.onIconSelected(position, path)
    dialog.dismiss()
}
