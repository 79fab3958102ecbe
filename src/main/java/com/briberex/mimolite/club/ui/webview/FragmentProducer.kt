/*
 * Returns the fragment it was built with, the same instance on every call.
 */
package com.briberex.mimolite.club.ui.webview

import androidx.fragment.app.Fragment

internal class FragmentProducer(
    private val thisViewModels: Fragment
) : () -> Fragment {

    override fun invoke(): Fragment {
        return thisViewModels
    }
}
