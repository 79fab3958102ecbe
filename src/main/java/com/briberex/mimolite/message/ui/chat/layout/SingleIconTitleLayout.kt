/*
 * Builds a plain header with a back arrow, a property button and a title. Each click setter binds
 * through bindClickListener and hides its button with isInvisible when given null, so the title
 * keeps its position. Unlike ChatTitleLayout, it has no icon, unread count or call button.
 */
package com.briberex.mimolite.message.ui.chat.layout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import com.briberex.mimolite.message.databinding.LayoutSingleIconTitleBinding
import unnamed.bindClickListener

class SingleIconTitleLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {
    private val binding =
        LayoutSingleIconTitleBinding.inflate(LayoutInflater.from(context), this)

    fun setClickBackListener(l: OnClickListener?) {
        bindClickListener(l, binding.ivBackArrow)
        binding.ivBackArrow.isInvisible = l == null
    }


    fun setClickPropertyListener(l: OnClickListener?) {
        bindClickListener(l, binding.ivPropertyMore)
        binding.ivPropertyMore.isInvisible = l == null
    }

    fun setTitleText(text: CharSequence?) {
        // Passing null clears the title.
        binding.tvTitle.text = text
    }

}
