/*
 * Reports the outcome of forwarding a tribe card by logging the success flag under the dialog's
 * tag and showing a success or failure toast with the tapped view's context.
 */
package com.briberex.mimolite.club.widget

import android.view.View
import social.cyberflow.zapry.R
import unnamed.CoroutineBuilders
import unnamed.Logger2

internal class ForwardCardCallback(
    private val dialog: ShareTribeDialog,
    private val view: View
) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        Logger2.log(ShareTribeDialog.TAG, "forward tribe card: $success")
        val string = dialog.getString(if (success) R.string.common_success else R.string.common_failed)
        val context = view.context
        CoroutineBuilders.showToast(context, string, true)
    }
}
