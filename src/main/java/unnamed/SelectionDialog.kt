/*
 * Builds an AlertDialog list from items, colours each label by the colors entry at its position,
 * and reports taps through listener. The dialog is created on the first show and kept, so colors
 * changed after that are not applied.
 */
package unnamed

import android.app.AlertDialog
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

/** A list of choices in a dialog; [colors] colour the entries by position. */
class SelectionDialog(private val context: Context, private val items: List<CharSequence>) {
    var listener: OnItemClickListener? = null
    var colors: List<Int> = emptyList()
    private var dialog: AlertDialog? = null

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    fun setup() {
        val labels = items.mapIndexed { i, text ->
            val color = colors.getOrNull(i) ?: return@mapIndexed text
            SpannableString(text).apply { setSpan(ForegroundColorSpan(color), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        }.toTypedArray()
        dialog = AlertDialog.Builder(context)
            .setItems(labels) { d, which ->
                d.dismiss()
                listener?.onItemClick(which)
            }
            .create()
    }

    fun show() {
        if (dialog == null) setup()
        dialog?.show()
    }
}
