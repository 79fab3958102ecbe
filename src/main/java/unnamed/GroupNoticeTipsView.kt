/*
 * Custom ConstraintLayout that inflates the group notice tips layout into itself and offers
 * setters for its title, notice text and click handlers. Until a caller replaces it, the cancel
 * icon's handler hides the whole view.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.briberex.mimolite.message.databinding.LayoutGroupNoticeTipsBinding

class GroupNoticeTipsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_STYLE,
    defStyleRes: Int = DEFAULT_STYLE,
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * The two-argument inflate adds the layout's views directly to this view.
     */
    private val binding = LayoutGroupNoticeTipsBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Default cancel handler (the merged MultiActionClickListener's kind 6) hides this view;
        // setOnCancelClickListener replaces it.
        ViewClickBinder.bind({ visibility = GONE }, binding.ivCancel)
    }

    fun setNotice(notice: String?) {
        // A null notice clears the text instead of leaving the old one.
        binding.tvOpenNotificationPrompt.text = notice ?: ""
    }

    fun setOnCancelClickListener(clickListener: OnClickListener) {
        ViewClickBinder.bind(clickListener, binding.ivCancel)
    }

    fun setOnRootClickListener(clickListener: OnClickListener) {
        ViewClickBinder.bind(clickListener, binding.root)
    }

    fun setTitle(title: String) {
        binding.groupNoticeTv.text = title
    }

    companion object {
        const val DEFAULT_STYLE = 0
    }

}
