/*
 * Handles a click by asking for the camera permission on the fragment's host activity, with the
 * result passed to a CameraPermissionCallback built on that same activity.
 */
package unnamed

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.briberex.mimolite.club.ui.TribeHomepageFragment

class CameraPermissionClickListener(private val fragment: TribeHomepageFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        // The fragment must be attached when clicked, because a null activity makes this non-null
        // cast throw.
        val activity = fragment.activity as FragmentActivity
        PermissionRequester(activity).permission(android.Manifest.permission.CAMERA)
            .request(CameraPermissionCallback(activity))
    }
}
