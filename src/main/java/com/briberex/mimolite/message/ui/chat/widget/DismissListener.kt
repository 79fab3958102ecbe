/*
 * Runs the dialog's dismiss callback, if one is set, before calling dismissSafely.
 */
package com.briberex.mimolite.message.ui.chat.widget

internal class DismissListener(
    private val dialog: AtTargetSelectDialog,
) : Function0<Unit> {
    override fun invoke() {
        dialog.onDismissListener?.invoke()
        dialog.dismissSafely()
    }
}
