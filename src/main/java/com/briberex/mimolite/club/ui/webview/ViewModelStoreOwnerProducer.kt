/*
 * Delegates to the wrapped producer and caches nothing, so each call runs that producer again.
 */
package com.briberex.mimolite.club.ui.webview

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
