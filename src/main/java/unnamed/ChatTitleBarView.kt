/*
 * A chat title bar implementing ChatHeaderView whose working parts are the title text, title and
 * back-arrow clicks, and a no-disturb icon. setTimestamp picks that icon: the DEFAULT_VALUE 0
 * shows the off image and any other value shows the on image. The init block binds
 * TitleClickListener to the title and applies DEFAULT_VALUE, so a new bar starts with the off
 * icon. setClickNoDisturbListener attaches its listener to the same image view that setTimestamp
 * changes.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.briberex.mimolite.message.databinding.LayoutChatTitleForWindowWithoutExpandBinding
import social.cyberflow.zapry.R

class ChatTitleBarView constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), ChatHeaderView {

    private var _binding: LayoutChatTitleForWindowWithoutExpandBinding? =
        LayoutChatTitleForWindowWithoutExpandBinding.inflate(LayoutInflater.from(context), this)
    private val binding: LayoutChatTitleForWindowWithoutExpandBinding
        get() = _binding!!

    init {
        setTitleClickListener(TitleClickListener())

        setTimestamp(DEFAULT_VALUE.toLong())
    }

    fun setClickNoDisturbListener(listener: OnClickListener?) {
        // The listener is wrapped with a tag before binding, and a null listener is still passed
        // through to the wrapper.
        ViewClickBinder.bind(TaggedClickListener(listener, 0x6), binding.ivWindowExpand)
    }


    override fun setTitleText(text: CharSequence) {
        binding.tvTitle.text = text
    }

    override fun setTitleIconUrl(url: String) {

    }

    private fun setTitleClickListener(listener: OnClickListener?) {
        ViewClickBinder.bind(listener, binding.tvTitle)
    }

    override fun setClickPropertyListener(listener: OnClickListener?) {

    }

    override fun setTimestamp(timestamp: Long) {
        // For example, 0 shows svg_dapp_no_disturb_off and 1 or any other non-zero value shows
        // svg_dapp_no_disturb_on.
        if (timestamp != DEFAULT_VALUE.toLong()) {
            binding.ivWindowExpand.setImageResource(R.drawable.svg_dapp_no_disturb_on)
        } else {
            binding.ivWindowExpand.setImageResource(R.drawable.svg_dapp_no_disturb_off)
        }
    }

    override fun setUnread(count: Int) {

    }

    override fun setClickBackListener(listener: OnClickListener?) {
        ViewClickBinder.bind(listener, binding.ivBackArrow)

        // INVISIBLE rather than GONE keeps the arrow's space in the layout when no back listener
        // is given.
        binding.ivBackArrow.visibility = if (listener != null) VISIBLE else INVISIBLE
    }

    override fun setClickCallListener(listener: OnClickListener?) {

    }

    override fun setClickExpandListener(listener: OnClickListener?) {


    }

    override fun setClickTitleListener(listener: OnClickListener?) {



    }

    companion object {

        const val DEFAULT_VALUE = 0
    }
}
