package com.briberex.mimolite.common.layout

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.briberex.mimolite.common.databinding.LayoutSimpleTitleBinding

/**
 * A screen's title bar: back button (finishes the hosting activity), title text and an optional action icon
 * (`iv_property`, hidden until a screen shows it).
 */
class SimpleTitleLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: LayoutSimpleTitleBinding = LayoutSimpleTitleBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.ivBack.setOnClickListener { (context as? Activity)?.finish() }
    }

    fun setTitle(title: CharSequence?) {
        binding.tvTitle.text = title
    }
}
