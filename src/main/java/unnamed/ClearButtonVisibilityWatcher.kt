/*
 * Shows the given clear button while the watched text is non-empty and sets it to GONE otherwise,
 * checking only after each text change.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView

class ClearButtonVisibilityWatcher(private val clearButton: ImageView) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        clearButton.visibility = if(s.toString().isNotEmpty()) View.VISIBLE else View.GONE
    }
}
