/*
 * Always returns the same fragment it was built with.
 */
package com.briberex.mimolite.club.ui

import androidx.fragment.app.Fragment

internal class ViewModelsFragmentProducer(
    private val thisViewModels: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return thisViewModels
    }
}
