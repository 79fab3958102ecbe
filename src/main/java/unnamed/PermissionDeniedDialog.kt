package unnamed

import android.app.Activity
import android.app.AlertDialog
import androidx.annotation.StringRes
import social.cyberflow.zapry.R

/** Tells that a permission the call needs was refused, with a way to the app's settings. */
open class PermissionDeniedDialog(@StringRes private val message: Int) {
    fun showPermissionDeniedDialog(activity: Activity, goSettings: () -> Unit) {
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setNegativeButton(R.string.common_cancel, null)
            .setPositiveButton(R.string.voicecall_permission_go_settings) { _, _ -> goSettings() }
            .show()
    }
}
