/*
 * Builds the horizontal row of actions shown for a conversation list item: delete and set-top.
 * Click setters bind through bindClickListener, and setIsTop switches the set-top label between
 * its two strings.
 */
package com.briberex.mimolite.message.ui.chat.layout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.briberex.mimolite.message.databinding.LayoutConversationListSideSlipBinding
import social.cyberflow.zapry.R
import unnamed.bindClickListener

class SideSlideLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding =
        LayoutConversationListSideSlipBinding.inflate(LayoutInflater.from(context), this)

    init {
        // This runs after LinearLayout has read the XML attributes, so it overrides any
        // orientation given there.
        orientation = HORIZONTAL
    }

    fun setOnClickDelete(l: OnClickListener) {
        bindClickListener(l, binding.tvDelete)
    }

    fun setOnClickSetTop(l: OnClickListener) {
        bindClickListener(l, binding.tvSetTop)
    }

    fun setIsTop(isTop: Boolean) {
        // true shows the cancel-top string and false shows the set-top string.
        binding.tvSetTop.text = if (isTop) {
            context.getString(R.string.message_cancel_list_top)
        } else {
            context.getString(R.string.message_list_top)
        }
    }
}
