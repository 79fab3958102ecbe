/*
 * Redraws every list item on each multi-select view-mode value, and hides the keyboard when
 * selection mode is entered.
 */
package com.briberex.mimolite.message.ui.chat

import com.briberex.mimolite.message.manager.AdapterUpdateMethod

import unnamed.KeyboardUtil

internal suspend fun ConversationFragment.observeSelection() {
    multiSelectViewModel.viewMode.collect { inSelection ->
        dataManager.refreshList(AdapterUpdateMethod.RedrawAll())
        if (inSelection) KeyboardUtil.hideKeyboard(binding!!.editText)
    }
}
