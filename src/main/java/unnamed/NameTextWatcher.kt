package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.briberex.mimolite.club.databinding.DialogRoomNameBinding

/** The name field of a one-line input dialog: the clear button shows while there is text. */
class NameTextWatcher(private val binding: DialogRoomNameBinding) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val hasText = !s.isNullOrBlank()
        binding.ivClose.visibility = if (hasText) View.VISIBLE else View.GONE
    }
}
