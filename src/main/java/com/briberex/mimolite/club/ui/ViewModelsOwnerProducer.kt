/*
 * Adapts an untyped owner producer so it returns a ViewModelStoreOwner.
 */
package com.briberex.mimolite.club.ui

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelsOwnerProducer(
    private val ownerProducer: () -> Any
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        // This cast throws ClassCastException if the producer returns something other than a
        // ViewModelStoreOwner.
        return ownerProducer() as ViewModelStoreOwner
    }
}
