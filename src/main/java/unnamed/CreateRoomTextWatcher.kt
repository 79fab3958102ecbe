/*
 * Keeps the room-name length counter and the clear button in step with the name field as the user
 * types.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher

import androidx.core.view.isVisible

import com.briberex.mimolite.club.ui.CreateNormalRoomActivity

class CreateRoomTextWatcher(private val activity: CreateNormalRoomActivity) : TextWatcher {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Requires the activity binding to be set before typing starts. A five-character name
        // shows 5/32.
        activity.binding!!.apply {
            tvLengthHint.text = "${edtRoomName.length()}/32"
            ivClearAppName.isVisible = edtRoomName.length() > 0
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
