/*
 * Builds a header with a back button that finishes the hosting Activity, a property button that
 * forwards to onClickProperty, and title and subtitle text.
 */
package com.briberex.mimolite.message.ui.chat.layout

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.briberex.mimolite.message.databinding.LayoutCombineTitleBinding
import unnamed.bindClickListener

class CombineTitleLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding = LayoutCombineTitleBinding.inflate(LayoutInflater.from(context), this)

    /**
     * This is read when the click happens, so it can be set or replaced after construction; while
     * it is null, the property button does nothing.
     */
    var onClickProperty: ((view: View) -> Unit)? = null

    init {
        // Casts the clicked view's context to Activity, so this view must be inflated with an
        // Activity context or the cast throws.
        bindClickListener({ (it.context as Activity).finish() }, binding.ivBack)
        bindClickListener({ onClickProperty?.invoke(it) }, binding.ivProperty)
        // Sets default params for full width and wrapped height; a parent that adds this view with
        // its own params replaces them.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun setTitleAndSubtitle(title: String, s: String?) {
        binding.tvTitle.text = title
        binding.ivSubTitle.text = s
    }
}
