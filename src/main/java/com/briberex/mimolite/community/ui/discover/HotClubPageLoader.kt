/*
 * Turns page loading into a suspend call by forwarding each page number to the fragment's
 * loadData.
 */
package com.briberex.mimolite.community.ui.discover

import unnamed.DiscoverHotClub
import unnamed.PageData

internal class HotClubPageLoader(val parentFragment: HotClubByTypeFragment) {

    suspend operator fun invoke(page: Int): PageData<DiscoverHotClub>? = parentFragment.loadData(page)

}
