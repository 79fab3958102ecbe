/*
 * Turns media picker results for topic submission into media entries in the view model's list,
 * then normalizes the list and pushes it to the adapter. Both success and cancel set the biometric
 * system-activity trigger.
 */
package unnamed

import com.briberex.mimolite.common.biometric.BiometricHelper
import com.briberex.mimolite.community.ui.TopicSubmitActivity
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

import java.util.ArrayList

class TopicMediaResultCallback(private val activity: TopicSubmitActivity) :
    OnResultCallbackListener<LocalMedia> {

    override fun onResult(result: ArrayList<LocalMedia>) {
        BiometricHelper.setSystemActivityTrigger(true)
        result.forEach {
            // Each pick is inserted one position before the end, which requires a non-empty list.
            val path = it.availablePath
            // Picks are skipped only once size exceeds maxMediaCount, so with a max of 9, a list
            // of size 9 still grows to 10.
            if (activity.viewModel.mediaList.size > activity.viewModel.maxMediaCount) {
                return@forEach
            }
            // the last entry stays at the end of the list
            activity.viewModel.mediaList.add(
                activity.viewModel.mediaList.size - 1,
                TopicMedia.Media(
                    availablePath = path,
                    realPath = it.realPath,
                    mimeType = it.mimeType,
                    duration = it.duration,
                    videoThumbnailPath = it.videoThumbnailPath,
                    aspectRatio = it.width.toFloat() / it.height
                )
            )
        }
        activity.viewModel.normalizeMediaItems()
        activity.mediaAdapter.setData(activity.viewModel.mediaList)
    }

    override fun onCancel() {
        BiometricHelper.setSystemActivityTrigger(true)
    }
}
