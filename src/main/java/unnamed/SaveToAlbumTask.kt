package unnamed

import java.io.File
import social.cyberflow.zapry.R

/** Saves [file] to the album once storage permission is granted (the flag is passed on to ImageUtil.saveToGallery). */
class SaveToAlbumTask(private val file: File, private val flag: Boolean) : PermissionCallback {
    override fun onPermissionResult(allGranted: Boolean, grantedList: ArrayList<String>, deniedList: ArrayList<String>) {
        if (!allGranted || !ImageUtil.saveToGallery(file, flag)) return
        CoroutineBuilders.showToast(
            AppContextHolder.getContext(),
            ResourceUtils.getString(R.string.community_tribe_bg_save_success),
            true
        )
    }
}
