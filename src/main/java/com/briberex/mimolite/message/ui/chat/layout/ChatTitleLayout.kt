/*
 * Builds a chat screen header and exposes it only through the ChatHeaderView setters. Each click
 * setter binds its listener to one child view with bindClickListener and sets that view's
 * visibility from whether a listener was given. setTitleIconUrl switches the header to an
 * icon-plus-title arrangement: it shows the icon, caps the title width, moves the title to its
 * start edge and sets the unread badge to zero. setUnread updates the badge count, and
 * setTimestamp fills a separate label with an hours:minutes value.
 */
package com.briberex.mimolite.message.ui.chat.layout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.common.util.ImageLoadStyle
import com.briberex.mimolite.message.databinding.LayoutChatTitleBinding
import unnamed.ChatHeaderView
import unnamed.TitleClickListener
import unnamed.bindClickListener
import unnamed.dp

internal class ChatTitleLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), ChatHeaderView {

    /**
     * The two-argument inflate adds the inflated views straight under this layout as its children.
     */
    private val binding =
        LayoutChatTitleBinding.inflate(LayoutInflater.from(context), this)

    init {
        // A default TitleClickListener is bound to the title when the view is built;
        // setClickTitleListener binds to the same title view afterwards.
        setTitleClickListener(TitleClickListener())
        // With clipping off, children may draw outside their own bounds.
        clipChildren = false
    }

    override fun setClickBackListener(l: OnClickListener?) {
        bindClickListener(l, binding.ivBackArrow)
        // isInvisible keeps the arrow's space in the layout when it is hidden, so the title does
        // not shift.
        binding.ivBackArrow.isInvisible = l == null
    }

    override fun setClickExpandListener(l: OnClickListener?) {
    }

    override fun setClickPropertyListener(l: OnClickListener?) {
        bindClickListener(l, binding.ivPropertyMore)
        binding.ivPropertyMore.isInvisible = l == null
    }

    override fun setClickCallListener(l: OnClickListener?) {
        bindClickListener(l, binding.ivCall)
        // Unlike the back and property buttons, a null listener makes the call button GONE, so it
        // takes no space.
        binding.ivCall.isVisible = l != null
        if (l != null) {
            // 44dp on both sides keeps the title text clear of the call button. This padding is
            // set only here, so a later null call leaves it in place.
            binding.tvTitle.setPadding(44.dp, 0, 44.dp, 0)
        }
    }

    override fun setClickTitleListener(l: OnClickListener?) {
        bindClickListener(l, binding.tvTitle)
    }

    private fun setTitleClickListener(l: OnClickListener?) {
        bindClickListener(l, binding.tvTitle)
    }

    override fun setTitleText(text: CharSequence) {
        binding.tvTitle.text = text
    }

    override fun setTitleIconUrl(url: String) {
        if (url == null) {
            binding.ivRoomIcon.isGone = true
        } else {
            binding.ivRoomIcon.isVisible = true
            binding.ivRoomIcon.roundCorner = 12.dp
            GlideEngine.api.loadWithStyle(
                binding.root.context,
                url,
                binding.ivRoomIcon,
                ImageLoadStyle.TribeLogoStyle
            )
        }
        // Limits the title to about eight ems so the icon and title fit together.
        binding.tvTitle.maxEms = 8
        // A bias of 0 moves the title to its start constraint instead of centring it between its
        // constraints.
        setTitleHorizontalBias(0f)
        binding.tvUnread.setCount(0)
        binding.tvUnread.freezed = true
    }

    private fun setTitleHorizontalBias(bias: Float) {
        // The params are assigned back because setLayoutParams is what requests a new layout;
        // changing the bias alone does not.
        val layoutParam = binding.tvTitle.layoutParams as LayoutParams
        layoutParam.horizontalBias = bias
        binding.tvTitle.layoutParams = layoutParam
    }

    override fun setUnread(unread: Int) {
        binding.tvUnread.setCount(unread)
    }

    fun setClickNoDisturbListener(l: OnClickListener?) {
    }

    override fun setTimestamp(timestamp: Long) {
        // The label shows for any nonzero value, but text is written only for positive values, so
        // a negative value shows an empty label.
        binding.tvDnd.isVisible = timestamp != 0L
        binding.tvDnd.text = if (timestamp > 0) {
            // Treats the value as seconds and rounds up to whole minutes. For example, 3661
            // becomes (3661+59)/60 = 62 minutes, which is hours 1 and minutes 62%60 = 2, giving
            // "01:02".
            val minutes = (timestamp + 59) / 60
            val hours = minutes / 60
            "${"%02d".format(hours)}:${"%02d".format(minutes % 60)}"
        } else ""
    }
}
