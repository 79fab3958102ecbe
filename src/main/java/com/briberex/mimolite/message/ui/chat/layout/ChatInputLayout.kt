/*
 * Vertical LinearLayout that inflates the chat input bar's views straight into itself, so callers
 * reach them through binding once construction is done.
 */
package com.briberex.mimolite.message.ui.chat.layout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.briberex.mimolite.message.databinding.LayoutChatInputBinding

/**
 * The input bar of the conversation screen; holds the merge layout layout_chat_input.
 */
class ChatInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val binding: LayoutChatInputBinding

    init {
        orientation = VERTICAL
        // Merged children attach directly to this layout and stack vertically.
        binding = LayoutChatInputBinding.inflate(LayoutInflater.from(context), this)
    }
}
