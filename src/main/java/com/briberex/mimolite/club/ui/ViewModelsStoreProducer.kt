/*
 * Returns the ViewModelStore of the owner that the lazy delegate resolves.
 */
package com.briberex.mimolite.club.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelsStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // The first call resolves the lazy owner, and later calls reuse that same owner.
        return ownerDelegate.value.viewModelStore
    }
}
