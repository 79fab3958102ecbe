package unnamed

import android.view.View
import com.briberex.mimolite.lib.react.dialog.SettingAlertDialog

/**
 * Case 4 of the merged click dispatcher [ClickListener] (out of the build: its other cases name screens
 * not in it), for [SettingAlertDialog]'s negative button: a dialog not in pay-password-only mode opens a
 * second one that is (so there is never a third), then closes.
 */
class SettingAlertNegativeListener(private val dialog: SettingAlertDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        if (!dialog.payPasswordOnly) {
            SettingAlertDialog(dialog.context).apply { payPasswordOnly = true }.show()
        }
        dialog.dismiss()
    }
}
