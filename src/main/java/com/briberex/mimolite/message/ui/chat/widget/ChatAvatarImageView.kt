/*
 * Subclasses RoundV2ImageView without changes and gives it overloaded constructors that always
 * pass a default style of 0.
 */
package com.briberex.mimolite.message.ui.chat.widget

import android.content.Context
import android.util.AttributeSet
import com.briberex.mimolite.common.widget.RoundV2ImageView

class ChatAvatarImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RoundV2ImageView(context, attrs, 0)
