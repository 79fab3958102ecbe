package com.briberex.mimolite.club.ui

import android.content.Context
import android.view.View

import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.common.util.ImageLoadStyle
import com.briberex.mimolite.common.util.PictureSelectorStyles
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig

import kotlin.coroutines.suspendCoroutine

import unnamed.PickerResultCallback

/**
 * 选择 APP Logo
 */
internal suspend fun CreateAppRoomActivity.pickAppLogo() {
    // Suspends until the picker calls back; a null path (a cancelled pick) keeps any logo picked
    // earlier.
    selectedLogoPath = suspendCoroutine<String?> { cont ->
        PictureSelector.create(this as Context)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.Singleton.INSTANCE)
            .isDisplayCamera(false)
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setSelectorUIStyle(PictureSelectorStyles.createPictureStyle(false))
            .forResult(PickerResultCallback(cont))
    } ?: selectedLogoPath

    // A cancelled pick leaves the current icon on screen, and selectedLogoPath keeps its path.
    if (selectedLogoPath.isNotEmpty()) {
        GlideEngine.api.loadWithStyle(
            this@pickAppLogo,
            selectedLogoPath,
            binding.ivAppIcon,
            ImageLoadStyle.DappAvatarStyle
        )
        binding.ivEditIcon.visibility = View.VISIBLE
    }
}
