/*
 * Shows a single-choice list of auto-clear durations for one conversation and preselects that
 * conversation's current setting. Create it through newInstance: onCreateDialog reads the
 * conversation id from the arguments, and requireArguments throws when there are none.
 */
package unnamed

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.briberex.mimolite.message.manager.AutoClearHistoryTimerHelper

/**
 * Picks after how long a chat's messages are cleared (off, one hour ... one month); the chosen label and
 * duration in seconds go to [onDurationSelected].
 */
class AutoClearBottomDialog : DialogFragment() {
    var onDurationSelected: ((String, Int) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val helper = AutoClearHistoryTimerHelper.instance
        val labels = helper.getDurationLabels(requireContext())
        val durations = helper.getDurationValues()
        val conversationId = requireArguments().getString(ARG_CONVERSATION_ID).orEmpty()
        // indexOf gives -1 when the stored label matches none in the list; coerceAtLeast(0) then
        // preselects the first entry instead of leaving nothing checked.
        val current = labels.indexOf(helper.getDurationLabel(requireContext(), conversationId)).coerceAtLeast(0)
        return AlertDialog.Builder(requireContext())
            .setSingleChoiceItems(labels.toTypedArray(), current) { dialog, which ->
                dialog.dismiss()
                // The tapped index picks from both lists, so labels and durations must share order
                // and length; with no callback set, a tap only dismisses.
                onDurationSelected?.invoke(labels[which], durations[which])
            }
            .create()
    }

    companion object {
        private const val ARG_CONVERSATION_ID = "conversationId"

        fun newInstance(conversationId: String) = AutoClearBottomDialog().apply {
            arguments = Bundle().apply { putString(ARG_CONVERSATION_ID, conversationId) }
        }
    }
}
