/*
 * Shows the rename dialog's ivClose button while etName holds any text and sets it GONE once the
 * field is empty. Only onTextChanged does anything; the before and after callbacks are empty.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.briberex.mimolite.community.databinding.DialogTribeCommunityRenameBinding

class CommunityNameWatcher(val binding: DialogTribeCommunityRenameBinding) :
    TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // 文本改变前尚未改变时调用
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // 文本正在改变时调用
        with(binding) {
            // Reads etName's current text rather than the s argument. A null text counts as empty,
            // so the button is hidden.
            if ((etName.text?.toString() ?: "").isNotEmpty()) {
                ivClose.isVisible = true
            } else {
                ivClose.isGone = true
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
        // 文本改变后调用
    }
}
