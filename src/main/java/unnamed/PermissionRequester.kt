package unnamed

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** Told the outcome of a permission request: whether all were granted, and which were and were not. */
interface PermissionCallback {
    fun onPermissionResult(allGranted: Boolean, grantedList: ArrayList<String>, deniedList: ArrayList<String>)
}

/** Told the outcome of a permission request as the granted and the denied permissions. */
interface OnPermissionCallback {
    fun onResult(grantedList: MutableList<String>, deniedList: MutableList<String>)
}

/**
 * Asks for runtime permissions from an activity or fragment. Permissions already held are reported
 * granted at once; the rest go to the system dialog through a headless fragment.
 * `SYSTEM_ALERT_WINDOW` is not a runtime permission: it is checked with `Settings.canDrawOverlays`
 * and, when missing, the system's overlay settings page is opened and checked again on return.
 */
class PermissionRequester(private val activity: FragmentActivity) {

    constructor(fragment: Fragment) : this(fragment.requireActivity())

    private val permissions = LinkedHashSet<String>()

    fun permissions(vararg names: String): PermissionRequester {
        permissions.addAll(names)
        return this
    }

    fun permission(vararg names: String): PermissionRequester = permissions(*names)

    fun request(callback: PermissionCallback) {
        request { granted, denied -> callback.onPermissionResult(denied.isEmpty(), granted, denied) }
    }

    fun request(callback: OnPermissionCallback) {
        request { granted, denied -> callback.onResult(granted, denied) }
    }

    private fun request(done: (ArrayList<String>, ArrayList<String>) -> Unit) {
        val overlay = permissions.remove(Manifest.permission.SYSTEM_ALERT_WINDOW)
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        val granted = ArrayList(permissions.filter { it !in missing })
        val denied = ArrayList<String>()
        val afterOverlay = {
            if (missing.isEmpty()) {
                done(granted, denied)
            } else {
                requestFragment().launchPermissions(missing.toTypedArray()) { result ->
                    result.forEach { (name, ok) -> if (ok) granted.add(name) else denied.add(name) }
                    done(granted, denied)
                }
            }
        }
        if (!overlay) {
            afterOverlay()
        } else if (Settings.canDrawOverlays(activity)) {
            granted.add(Manifest.permission.SYSTEM_ALERT_WINDOW)
            afterOverlay()
        } else {
            requestFragment().launchOverlaySettings {
                if (Settings.canDrawOverlays(activity)) {
                    granted.add(Manifest.permission.SYSTEM_ALERT_WINDOW)
                } else {
                    denied.add(Manifest.permission.SYSTEM_ALERT_WINDOW)
                }
                afterOverlay()
            }
        }
    }

    private fun requestFragment(): RequestFragment {
        val fm = activity.supportFragmentManager
        (fm.findFragmentByTag(TAG) as? RequestFragment)?.let { return it }
        val fragment = RequestFragment()
        fm.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss()
        return fragment
    }

    /** Headless fragment holding the result launchers, which must be registered before it starts. */
    class RequestFragment : Fragment() {
        private var onPermissions: ((Map<String, Boolean>) -> Unit)? = null
        private var onOverlay: (() -> Unit)? = null

        private val permissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
                onPermissions?.also { onPermissions = null }?.invoke(result)
            }

        private val overlayLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                onOverlay?.also { onOverlay = null }?.invoke()
            }

        fun launchPermissions(names: Array<String>, callback: (Map<String, Boolean>) -> Unit) {
            onPermissions = callback
            permissionLauncher.launch(names)
        }

        fun launchOverlaySettings(callback: () -> Unit) {
            onOverlay = callback
            val ctx = requireContext()
            overlayLauncher.launch(
                Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + ctx.packageName))
            )
        }
    }

    private companion object {
        const val TAG = "PermissionRequester"
    }
}
