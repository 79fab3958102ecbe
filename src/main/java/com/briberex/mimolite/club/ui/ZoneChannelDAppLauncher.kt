package com.briberex.mimolite.club.ui

import com.briberex.mimolite.club.item.TribeChannelItem
import com.briberex.mimolite.club.manager.TribeDetailManager
import java.lang.ref.WeakReference

/**
 * Hands the given channel to TribeDetailManager, which looks it up among all tribe channels by id.
 */
suspend fun TribeDetailFragment.launchChannelDApp(item: TribeChannelItem) {
    // Does nothing when the fragment is detached; the activity is passed weakly so the launch does
    // not keep it alive.
    activity?.run {
        TribeDetailManager.tryLaunchDApp(
            WeakReference(this),
            getTribeInfo()
        ) { allChannels -> allChannels.firstOrNull { it.id == item.id } }
    }
}
