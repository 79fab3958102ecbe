/*
 * Builds a title bar with a back arrow, a title and a done button, with its background color taken
 * from the theme's mimoColorWhite1 attribute.
 */
package com.briberex.mimolite.message.ui.contact.layout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.briberex.mimolite.message.databinding.LayoutTextButtonTitleBinding
import social.cyberflow.zapry.R
import unnamed.ViewClickBinder

class TextButtonTitleLayout : ConstraintLayout{
    private val binding: LayoutTextButtonTitleBinding

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int = 0) : super(context, attrs, defStyleAttr, defStyleRes) {
        val inflater = LayoutInflater.from(context)
        binding = LayoutTextButtonTitleBinding.inflate(inflater, this)
        val styledAttributes = context.obtainStyledAttributes(
            intArrayOf(R.attr.mimoColorWhite1)
        )
        // Index 0 is the single requested attribute; if the theme leaves it unset, the default 0
        // is used, which is a fully transparent color. The array is recycled right after this
        // read.
        val color = styledAttributes.getColor(0, 0)
        styledAttributes.recycle()
        setBackgroundColor(color)
    }

    fun setTitleText(titleText: CharSequence?) {
        binding.tvTitle.text = titleText
    }

    fun setClickBackListener(clickBackListener: OnClickListener?) {
        ViewClickBinder.bind(clickBackListener, binding.ivBackArrow)
        // A null listener makes the arrow INVISIBLE, which keeps its space in the layout.
        binding.ivBackArrow.visibility = if (clickBackListener != null) View.VISIBLE else View.INVISIBLE
    }

    val doneButton get() = binding.tvDone
}
