/*
 * Callable that hides the dialog's save-success view; throws if the dialog's binding is null.
 */
package com.briberex.mimolite.common.widget.dialog

import android.view.View

internal class HideSaveSuccessAction(private val dialog: InviteFriendDialog) : () -> Unit {

    override fun invoke() {
        dialog.binding!!.llSaveSuccess.visibility = View.GONE
    }
}
