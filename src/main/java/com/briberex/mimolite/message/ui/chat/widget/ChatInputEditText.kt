/*
 * Subclasses AppCompatEditText without changes and gives it overloaded constructors that always
 * apply the platform editTextStyle.
 */
package com.briberex.mimolite.message.ui.chat.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class ChatInputEditText @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(ctx, attrs, android.R.attr.editTextStyle)
