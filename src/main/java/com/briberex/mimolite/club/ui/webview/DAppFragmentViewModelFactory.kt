/*
 * Supplies a ViewModelProvider.Factory on demand by resolving the lazy owner at invocation,
 * preferring that owner's default factory and falling back to the fragment's own.
 */
package com.briberex.mimolite.club.ui.webview

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class DAppFragmentViewModelFactory(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
): () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // The lazy owner is read only here, so it is not resolved until a factory is first
        // requested.
        val owner = ownerDelegate.value
        return if(owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelProviderFactory
        } else {
            thisViewModels.defaultViewModelProviderFactory
        }
    }
}
