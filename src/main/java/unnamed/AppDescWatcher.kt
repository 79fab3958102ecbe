/*
 * Keeps a length hint under the app description field current: on every text change it writes the
 * field's character count over a fixed limit of 240 into tvLengthHint.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import com.briberex.mimolite.club.ui.CreateAppRoomActivity

class AppDescWatcher(val activity: CreateAppRoomActivity) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
    }

    override fun beforeTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {
    }

    override fun onTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {
        with(activity.binding!!.tvLengthHint) {
            // The count comes from the field itself, not the callback arguments, so a 37-character
            // description shows "37/240"; binding must be set before edits arrive, or the !!
            // throws.
            text = "${activity.binding!!.edtAppDesc.length()}/240"
        }
    }
}
