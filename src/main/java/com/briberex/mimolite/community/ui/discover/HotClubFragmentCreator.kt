/*
 * Each invoke builds a fresh HotClubByTypeFragment, passing the tag string as its "CLUB_TAG"
 * argument.
 */
package com.briberex.mimolite.community.ui.discover

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class HotClubFragmentCreator(val tag : String) : () -> Fragment {
    override fun invoke(): Fragment {
        val fragment = HotClubByTypeFragment()
        fragment.arguments = Bundle().apply {
            putString("CLUB_TAG", tag)
        }
        return fragment
    }

}
