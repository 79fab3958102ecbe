/*
 * Listens to the account field and, after each edit, switches the login button's styling and the
 * clear icon's visibility on whether the field is empty.
 */
package com.briberex.mimolite.login.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.briberex.mimolite.login.databinding.ActivityLoginBinding

class AccountTextWatcher(
    private val binding: ActivityLoginBinding,
    private val activity: LoginActivity,
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable) {
        val str = s.toString()
        // Whitespace counts as text here, unlike the trimmed checks in LoginActivity.
        activity.updateNextBtnUI(str.isNotEmpty())
        binding.ivClearText.visibility = if (str.isNotEmpty()) View.VISIBLE else View.GONE
    }
}
