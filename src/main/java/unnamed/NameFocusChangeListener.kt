package unnamed

import android.view.View
import com.briberex.mimolite.club.ui.TribeCreateActivity

/** The name field of the create-a-club page: its clear button shows only while the field has focus and text. */
class NameFocusChangeListener(private val activity: TribeCreateActivity) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        val binding = activity.binding ?: return
        val hasText = !binding.edtTribeName.text.isNullOrEmpty()
        binding.ivClear.visibility = if (hasFocus && hasText) View.VISIBLE else View.GONE
    }
}
