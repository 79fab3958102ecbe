package com.briberex.mimolite.lib.react.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.briberex.mimolite.lib.react.model.PayAuth
import social.cyberflow.zapry.R
import unnamed.PayAuthCallbackBase

/**
 * Asks the user to authorise a payment: shows what it is for and the amount, and reports the answer
 * to the callback (leaving the dialog any other way counts as cancelled).
 */
class PayAuthDialogFragment : DialogFragment() {

    private var auth: PayAuth? = null
    private var callback: PayAuthCallbackBase? = null
    private var answered = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val a = auth
        val amount = listOfNotNull(a?.amount, a?.currency).joinToString(" ")
        val message = listOfNotNull(a?.message?.takeIf { it.isNotEmpty() }, amount.takeIf { it.isNotEmpty() }).joinToString("\n")
        return AlertDialog.Builder(requireContext())
            .setTitle(a?.title ?: "")
            .setMessage(message)
            .setPositiveButton(R.string.common_ensure) { _, _ -> answered = true; callback?.onAuthorized() }
            .setNegativeButton(R.string.common_cancel) { _, _ -> answered = true; callback?.onCancelled() }
            .create()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (!answered) callback?.onCancelled()
    }

    fun show(fm: FragmentManager) {
        show(fm, TAG)
    }

    companion object {
        private const val TAG = "PayAuthDialogFragment"

        fun create(activity: FragmentActivity, auth: PayAuth, callback: PayAuthCallbackBase): PayAuthDialogFragment =
            PayAuthDialogFragment().also {
                it.auth = auth
                it.callback = callback
            }
    }
}
