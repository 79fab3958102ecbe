package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.briberex.mimolite.message.databinding.LayoutMultiSelectOverlappedBinding
import social.cyberflow.zapry.R

/**
 * The chat's multi-select overlay: a title bar with a close button over the chat's title, and forward and
 * delete buttons over its input bar (usable once a message is picked). Forward asks first whether the
 * messages go one by one or merged into one chat record.
 */
class MultiSelectOverlayView(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
    ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding = LayoutMultiSelectOverlappedBinding.inflate(LayoutInflater.from(context), this)

    fun setTitle(title: CharSequence) {
        binding.tvTitleName.text = title
    }

    fun setButtonsEnable(enabled: Boolean) {
        binding.ivForward.isEnabled = enabled
        binding.ivDelete.isEnabled = enabled
    }

    fun setOnClickClose(onClose: () -> Unit) = binding.ivClose.setOnClickListener { onClose() }

    /** [onForward] gets true for a merged forward, false for one by one; cancel sends nothing. */
    fun setOnClickForward(onForward: (Boolean) -> Unit) = binding.ivForward.setOnClickListener {
        val items = listOf(
            context.getString(R.string.session_page_forward_onebyone),
            context.getString(R.string.session_page_merge_forward),
            context.getString(R.string.common_cancel),
        )
        val menu = BottomMenuDialog(context, items)
        menu.onItemClickListener = BottomMenuDialog.OnItemClickListener { position -> if (position < 2) onForward(position == 1) }
        menu.show()
    }

    fun setOnClickDelete(onDelete: () -> Unit) = binding.ivDelete.setOnClickListener { onDelete() }
}
