package com.briberex.mimolite.message.ui.chat.layout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.briberex.mimolite.message.databinding.LayoutChatTipsBinding

/**
 * The floating tips over the chat list (unread below, @ me, several unread); holds the merge layout
 * layout_chat_tips.
 */
class ChatTipsLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val binding: LayoutChatTipsBinding

    init {
        orientation = VERTICAL
        binding = LayoutChatTipsBinding.inflate(LayoutInflater.from(context), this)
    }
}
