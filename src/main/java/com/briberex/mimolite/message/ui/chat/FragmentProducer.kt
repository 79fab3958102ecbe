/*
 * Producer that always returns the fragment it was built with.
 */
package com.briberex.mimolite.message.ui.chat

import androidx.fragment.app.Fragment

public class FragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
