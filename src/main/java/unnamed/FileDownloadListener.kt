package unnamed

import androidx.fragment.app.FragmentActivity
import com.briberex.mimolite.common.util.GalleryUtils
import java.io.File
import social.cyberflow.zapry.R

/** A picture download for the album: hides the loading view, then saves the file, or says the save failed. */
class FileDownloadListener(private val activity: FragmentActivity) : DownloadCallback {
    override fun onSuccess(file: File) {
        ConfigHolder.loadingView?.hide()
        GalleryUtils.saveFileToAlbum(activity, file)
    }

    override fun onFailure() {
        ConfigHolder.loadingView?.hide()
        showToast(activity, ResourceUtils.getString(R.string.session_page_save_pic_failed), false)
    }
}
