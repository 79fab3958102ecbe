package unnamed

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import com.briberex.mimolite.common.applink.AppLinkManager
import com.briberex.mimolite.zxing.CaptureActivity

/**
 * Once the camera is granted, opens the QR scanner; the text it hands back ("codedContent") is opened as an
 * app link (club invite, login QR, profile, wallet address).
 */
class CameraPermissionCallback(private val activity: FragmentActivity) : PermissionCallback {

    override fun onPermissionResult(allGranted: Boolean, grantedList: ArrayList<String>, deniedList: ArrayList<String>) {
        if (!allGranted) return
        var launcher: ActivityResultLauncher<Intent>? = null
        launcher = activity.activityResultRegistry.register("scan_qr_code", ActivityResultContracts.StartActivityForResult()) {
            launcher?.unregister()
            val text = it.data?.getStringExtra("codedContent") ?: return@register
            AppLinkManager.instance.value.handle(activity, text)
        }
        launcher.launch(Intent(activity, CaptureActivity::class.java))
    }
}
