/*
 * Flow collector that finishes the fragment's host activity on every emitted value, ignoring the
 * value itself.
 */
package com.briberex.mimolite.message.ui.chat

import kotlinx.coroutines.flow.FlowCollector

class FinishEventCollector<T>(private val fragment: ConversationFragment) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        fragment.requireActivity().finish()
    }
}
