/*
 * Title bar for the chat floating window. It fills the chat header contract but acts only on the
 * title text, the title tap, the back arrow and the expand button; every other setter does
 * nothing.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.briberex.mimolite.message.databinding.LayoutChatTitleForWindowBinding

/**
 * 悬浮窗的头，只有有限操作
 */
class ChatTitleWindowLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = DEFAULT_FLAGS, defStyleRes: Int = DEFAULT_FLAGS
) : ConstraintLayout(context, attrs, defStyle, defStyleRes), ChatHeaderView {

    /**
     * Passing this as the parent inflates the layout straight into this ConstraintLayout.
     */
    private val binding = LayoutChatTitleForWindowBinding.inflate(
        LayoutInflater.from(context), this
    )

    init {
        // Starts the title with an empty listener, so taps do nothing until setClickTitleListener
        // replaces it.
        setTitleClickListener(View.OnClickListener {})
    }
    private fun setTitleClickListener(listener: View.OnClickListener) {
        binding.tvTitle.setDebouncedClickListener(listener)
    }

    override fun setTitleText(title: CharSequence) {
        binding.tvTitle.text = title
    }

    override fun setTitleIconUrl(url: String) {
    }


    override fun setClickBackListener(listener: OnClickListener?) {
        binding.ivBackArrow.setDebouncedClickListener(listener)
        // A null listener hides the arrow with INVISIBLE rather than GONE, so it still takes its
        // space and the title does not shift.
        binding.ivBackArrow.visibility = if (listener != null) View.VISIBLE else View.INVISIBLE
    }

    override fun setClickTitleListener(listener: OnClickListener?) {
        binding.tvTitle.setDebouncedClickListener(listener)
    }

    override fun setClickPropertyListener(listener: OnClickListener?) {}
    override fun setClickCallListener(listener: OnClickListener?) {}

    override fun setClickExpandListener(listener: OnClickListener?) {
        binding.ivWindowExpand.setDebouncedClickListener(listener)
        // Same rule as the back arrow: the button is shown only while a listener is set.
        binding.ivWindowExpand.visibility = if (listener != null) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Not part of the header contract, and it does nothing.
     */
    fun setClickNoDisturbListener(listener: OnClickListener?) {}
    override fun setTimestamp(timestamp: Long) {}
    override fun setUnread(unreadLevel: Int) {}

    companion object {
        private const val DEFAULT_FLAGS = 0
    }
}
