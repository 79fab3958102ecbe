/*
 * Builds a title bar from an inflated layout and exposes setters for the back arrow, the title
 * text and title clicks.
 */
package com.briberex.mimolite.club.ui.roomsetting.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.briberex.mimolite.club.databinding.LayoutTribeTitleBinding
import unnamed.setDebouncedClickListener

class TribeTitleLayout @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0, defStyleRes: Int = 0) :
    ConstraintLayout(context, attributeSet, defStyle, defStyleRes) {
    /**
     * Passing this as the parent attaches the inflated children directly to this layout.
     */
    private val binding: LayoutTribeTitleBinding = LayoutTribeTitleBinding.inflate(LayoutInflater.from(context), this)

    fun setClickBackListener(listener: OnClickListener?) {
        binding.ivBackArrow.setDebouncedClickListener(listener)
        // With no listener the arrow becomes INVISIBLE rather than GONE, so it keeps its space in
        // the layout.
        binding.ivBackArrow.visibility = if (listener != null) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
    }

    fun setTitleClickListener(listener: OnClickListener?) {
        binding.tvTitle.setDebouncedClickListener(listener)
    }

    fun setTitleText(text: CharSequence?) {
        binding.tvTitle.text = text
    }
}
