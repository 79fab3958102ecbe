/*
 * Builds a white, full-width search bar that reports IME search actions through onSearchCallback.
 * Typing toggles the delete icon through a text watcher. Tapping the icon clears the field, which
 * fires the watcher again and hides the icon. All reads of the field go through text, which maps a
 * null Editable to an empty string.
 */
package com.briberex.mimolite.message.ui.contact.layout

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.briberex.mimolite.message.databinding.LayoutSelectAChatSearchBarBinding
import unnamed.KeyboardUtil
import unnamed.Logger2
import unnamed.ViewClickBinder

class SelectAChatSearchLayout : ConstraintLayout {
    private val binding: LayoutSelectAChatSearchBarBinding

    /**
     * Called for every search action, empty text included; while it is null, searches are only
     * logged.
     */
    @Volatile
    var onSearchCallback : ((text: String) -> Unit)? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int = 0) : super(context, attrs, defStyleAttr, defStyleRes) {
        val inflater = LayoutInflater.from(context)
        binding = LayoutSelectAChatSearchBarBinding.inflate(inflater, this)

        binding.root.apply {
            setBackgroundColor(Color.WHITE)
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        // Only the search action is consumed; returning false for other actions leaves them to the
        // default handling.
        binding.etSearch.setOnEditorActionListener { view, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val searchText = text
                Logger2.log("SelectAChatSearchLayout", "search $searchText")
                // An empty search only closes the keyboard
                if (text.isEmpty()) {
                    KeyboardUtil.hideKeyboard(view)
                }
                // Empty text still reaches the callback, e.g. "" is passed after the keyboard is
                // hidden.
                onSearchCallback?.invoke(searchText)
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Reads the field rather than s, so the icon shows only while at least one
                // character is present.
                binding.ivDelete.isVisible = text.isNotEmpty()
            }
        })
        ViewClickBinder.bind({
            binding.etSearch.text.clear()
        }, binding.ivDelete)
    }

    private val text : String
        get() {
            return binding.etSearch.text?.toString().orEmpty()
        }
}
