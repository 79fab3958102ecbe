/*
 * Handles the picture picker result for a tribe cover. Both cancel and result re-enable the
 * biometric system-activity trigger. On a result, every picked item's crop path is logged, and
 * only the first item's crop path is used. If that path is present, it is shown in the cover image
 * view and uploaded through the activity's view model together with the tribe id.
 */
package unnamed

import com.briberex.mimolite.club.ui.TribeManagerActivity
import com.briberex.mimolite.common.biometric.BiometricHelper
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.common.util.ImageLoadStyle
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

class TribeCoverPickCallback(
    private val activity: TribeManagerActivity,
) : OnResultCallbackListener<LocalMedia> {
    override fun onCancel() {
        BiometricHelper.setSystemActivityTrigger(true)
    }

    override fun onResult(result: ArrayList<LocalMedia?>) {
        AppLogger.log("TribeManagerActivity", "selectPicture onResult() called with: result = $result")
        // 图片选择结果回调
        BiometricHelper.setSystemActivityTrigger(true)
        result.forEach {
            AppLogger.log(
                "TribeManagerActivity",
                "selectPicture onResult: it = ${it?.cutPath}"
            )
        }

        // Only the first picked item matters; its cropped path is used and any other items are
        // ignored.
        val coverPath = (result.firstOrNull()?.cutPath)
        AppLogger.log("TribeManagerActivity", "selectPicture onResult: coverPath = $coverPath")
        // A null or empty crop path stops here, before the preview or the upload.
        if (coverPath.isNullOrEmpty()) return

        GlideEngine.instance.loadWithStyle(
            activity, coverPath, activity.binding.ivCover, ImageLoadStyle.DefaultAvatarStyle
        )
        val tribeId = activity.tribe.id
        // The upload parameters pair the tribe id with the fixed type SUP.
        activity.viewModel.uploadCover(
            coverPath,
            mapOf("id" to tribeId, "type" to "SUP")
        )
    }
}
