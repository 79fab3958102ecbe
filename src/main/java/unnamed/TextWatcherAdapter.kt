/*
 * A text watcher for TribeModifyActivity that logs each change and shows the description length
 * out of 240.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import com.briberex.mimolite.club.ui.TribeModifyActivity

class TextWatcherAdapter(
    private val activity: TribeModifyActivity
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        AppLogger.log("TribeModifyActivity", "etName.doOnTextChanged called with: text = $s, start = $start, before = $before, count = $count")
        // The length is read from etDesc, not from s, so 12 characters show "12/240".
        activity.binding.tvLengthHint.text = "${activity.binding.etDesc.length()}/240"
    }
    override fun afterTextChanged(s: Editable?) {
    }
}
