package unnamed

import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.view.View

/**
 * Opens the system notification settings of this app (the "go to open" button of the
 * notifications prompt).
 */
class GoToOpenClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        val context = v.context
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        } else {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(android.net.Uri.fromParts("package", context.packageName, null))
        }
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
