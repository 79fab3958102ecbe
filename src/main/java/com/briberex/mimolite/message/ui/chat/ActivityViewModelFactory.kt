/*
 * Yields the host activity's default view model factory on each call, so view models can be built
 * in activity scope.
 */
package com.briberex.mimolite.message.ui.chat

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

public class ActivityViewModelFactory(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
