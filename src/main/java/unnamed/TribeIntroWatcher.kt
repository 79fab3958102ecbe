/*
 * TextWatcher that keeps a length hint for the tribe introduction field up to date. Only
 * onTextChanged does anything. The other two callbacks are empty.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher

import com.briberex.mimolite.club.ui.TribeCreateActivity

class TribeIntroWatcher(private val activity: TribeCreateActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // The count comes from edtTribeIntroduce, not from s. For example, 12 characters shows
        // "12/240". The activity's binding must be non-null while the watcher is attached.
        activity.binding!!.tvLengthHint.text = "${activity.binding!!.edtTribeIntroduce.length()}/240"

    }

    override fun afterTextChanged(s: Editable?) {
    }
}
