/*
 * Reacts only after each edit. It reads the dialog's searchText rather than the editable, shows
 * the clear button when that text is non-empty, rebuilds the member list and scrolls it back to
 * the top. The dialog's binding must be set by then, or the !! throws.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isVisible
import com.briberex.mimolite.message.ui.chat.widget.AtTargetSelectDialog

class AtTargetTextWatcher(val widget: AtTargetSelectDialog) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable) = widget.run {
        val query = searchText
        binding!!.ivClearText.isVisible = query.isNotEmpty()
        refreshMemberList()
        binding!!.rvMembers.scrollToPosition(0)
    }
}
