/*
 * Refreshes the view model's conversation list when an event whose class simple name is
 * NoDisturbChangedEvent arrives.
 */
package com.briberex.mimolite.club.ui

import unnamed.ValueEmitter

class NoDisturbCollector(private val fragment: TribeDetailFragment) : ValueEmitter<Any> {
        override suspend fun emit(value: Any) {
            // Matching is by simple class name, and every other event is ignored.
            when (value::class.java.simpleName) {
                "NoDisturbChangedEvent" -> {
                    fragment.getTribeViewModel().refreshConversationList()
                }
            }
        }
    }
