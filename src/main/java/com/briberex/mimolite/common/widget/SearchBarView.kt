/*
 * Wraps an inflated search bar layout and turns its widgets into three optional callbacks. The
 * keyboard search key reports the typed text, the clear icon empties the field, and the cancel
 * label only notifies. The clear icon is shown only while the field has text, after the first
 * change.
 */
package com.briberex.mimolite.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.core.widget.doOnTextChanged
import com.briberex.mimolite.common.databinding.ViewSearchBarBinding
import unnamed.ViewClickBinder

class SearchBarView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs, 0
) {

    private val binding: ViewSearchBarBinding = ViewSearchBarBinding.inflate(LayoutInflater.from(context), this, true)

    var onSearchAction: (((String) -> Unit))? = null
    var onClearClick: (() -> Unit)? = null
    var onCancelClick: (() -> Unit)? = null

    init {
        // Only the search key is consumed; other actions return false so the editor handles them
        // itself.
        binding.etSearch.setOnEditorActionListener { textView, action, keyEvent ->
                if (action == EditorInfo.IME_ACTION_SEARCH) {
                    onSearchAction?.invoke(binding.etSearch.text.toString())
                    true
                } else {
                    false
                }
            }
        ViewClickBinder.setOnClick({
            // Emptying the text fires the change listener below, which hides the clear icon before
            // onClearClick runs.
            binding.etSearch.setText("")
            onClearClick?.invoke()
        }, binding.ivClearSearch)

        ViewClickBinder.setOnClick({
            onCancelClick?.invoke()
        }, binding.tvCancel)

        binding.etSearch.doOnTextChanged { text, _, _, _ -> binding.ivClearSearch.isVisible = !text.isNullOrEmpty() }
    }



    fun setSearchText(text: String) {
        binding.etSearch.setText(text)
    }

    fun getSearchText(): String = binding.etSearch.text.toString()

    companion object {
        const val DEFAULT_ACTION = EditorInfo.IME_ACTION_UNSPECIFIED
    }
}
