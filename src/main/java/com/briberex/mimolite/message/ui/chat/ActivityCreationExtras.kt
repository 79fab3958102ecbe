/*
 * Supplies view model creation extras for the fragment's host activity, using the given producer
 * when one is present.
 */
package com.briberex.mimolite.message.ui.chat

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

public class ActivityCreationExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val factoryPromise = extrasProducer

        if (factoryPromise != null) {
            return factoryPromise.invoke()
        }

        // Throws if the fragment is not attached to an activity yet.
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
