/*
 * Feeds a pager with one HotClubByTypeFragment per entry of creatorIds, in that order. Each
 * fragment carries its entry as the CLUB_TAG argument, which the fragment reads in loadData.
 */
package com.briberex.mimolite.community.ui.discover

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import unnamed.BasePagerAdapter

class HotClubPagerAdapter(
    manager: FragmentManager,
    lifecycle: Lifecycle,
    creatorIds: ArrayList<String>
) : BasePagerAdapter(manager, lifecycle) {

    private val fragmentCreators: Array<() -> Fragment> =
        creatorIds.map<String, () -> Fragment> { tag ->
            {
                HotClubByTypeFragment().apply {
                    arguments = Bundle().apply { putString("CLUB_TAG", tag) }
                }
            }
        }.toTypedArray()

    override fun getFragmentCreators(): Array<() -> Fragment> {
        return fragmentCreators
    }

    override fun createFragment(position: Int): Fragment {
        // Each call builds a new fragment instance. A position outside creatorIds throws
        // ArrayIndexOutOfBoundsException.
        return fragmentCreators[position]()
    }
}
