/*
 * Handles the copy action of the text selection helper: it closes the selection popup, then puts
 * the holder's search keyword on the clipboard as plain text and shows a toast.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

import com.briberex.mimolite.message.ui.chat.strategy.viewholder.inner.TextVHController
import com.briberex.mimolite.message.ui.chat.widget.text.select.SelectTextHelper

import social.cyberflow.zapry.R

class CopyTextAction(
    private val holder: TextVHController,
    private val context: Context
) : SelectTextHelper.Callbacks.OnCopyListener {
    override fun onCopy() {
        val ctx = context
        val controller = holder
        val selectTextHelper = controller.selectTextHelper
        val keywordSpan = controller.searchKeyword
        // The popup is dismissed before the keyword check, so it closes even when nothing gets
        // copied.
        selectTextHelper?.dismiss()
        // A null or empty keyword ends the call with no clipboard change and no toast.
        if (keywordSpan.isNullOrEmpty()) return
        val cmb = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("simple text", keywordSpan)
        cmb.setPrimaryClip(clip)
        val text = ResourceUtils.getString(R.string.qrcode_has_copyed)
        (ctx.findActivity())?.showToast(text, true)
    }
}
