/*
 * Shows a notification prompt with a dismiss button and a go-to-open button. Dismissing hides the
 * whole prompt, and the go-to-open click is handled by GoToOpenClickListener.
 */
package com.briberex.mimolite.message.ui.chat.layout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.briberex.mimolite.message.databinding.LayoutOpenNotificationBinding
import unnamed.GoToOpenClickListener
import unnamed.bindClickListener

internal class OpenNotificationPromptLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding =
        LayoutOpenNotificationBinding.inflate(LayoutInflater.from(context), this)

    init {
        bindClickListener({
            // isVisible here belongs to this layout, not ivCancel, so the whole prompt becomes
            // GONE.
            isVisible = false
        }, binding.ivCancel)
        bindClickListener(GoToOpenClickListener(), binding.tvGoToOpen)
    }
}
