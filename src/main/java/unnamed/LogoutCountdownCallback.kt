/*
 * Drives a confirm dialog's button during a countdown: it is disabled on show, relabelled on each
 * tick with whole seconds left (4500 ms shows 4), and enabled again on onCancel2.
 */
package unnamed

import social.cyberflow.zapry.R

class LogoutCountdownCallback(
    val dialog: ConfirmDialog,
) : ConfirmDialog.Listener {
    override fun onTick(millisUntilFinished: Long) {
        dialog.binding.confirmBtn.text = dialog.getString(R.string.settings_logout_check_confirm, millisUntilFinished / 1_000)
    }

    override fun onShow() {
        dialog.binding.confirmBtn.isEnabled = false
    }

    override fun onCancel2() {
        dialog.binding.confirmBtn.isEnabled = true
    }
}
