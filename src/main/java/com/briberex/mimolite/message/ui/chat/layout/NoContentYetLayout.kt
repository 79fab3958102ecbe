/*
 * Shows a fixed placeholder by inflating its layout into itself. It has no setters, so everything
 * it shows comes from the inflated layout.
 */
package com.briberex.mimolite.message.ui.chat.layout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.briberex.mimolite.message.databinding.LayoutNoContentYetBinding

class NoContentYetLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding = LayoutNoContentYetBinding.inflate(LayoutInflater.from(context), this)
}
