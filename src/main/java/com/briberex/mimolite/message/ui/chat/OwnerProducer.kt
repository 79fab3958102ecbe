/*
 * Wraps an owner-producing function and forwards each call to it, returning whatever owner it
 * yields.
 */
package com.briberex.mimolite.message.ui.chat

import androidx.lifecycle.ViewModelStoreOwner

public class OwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
