/*
 * Yields the host activity's view model store on each call; requireActivity throws if the fragment
 * is detached.
 */
package com.briberex.mimolite.message.ui.chat

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStore(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
