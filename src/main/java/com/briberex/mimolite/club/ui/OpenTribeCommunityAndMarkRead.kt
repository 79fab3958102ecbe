/*
 * Opens the tribe community screen, stores the entry time in seconds under a per-tribe key, and
 * marks the tribe as viewed.
 */
package com.briberex.mimolite.club.ui

import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.common.component.service.DiscoverComponentService
import unnamed.AppLogger
import unnamed.AppPreferences

internal class OpenTribeCommunityAndMarkRead(
    private val fragment: TribeDetailFragment
) : () -> Unit {
    override fun invoke() {
        // Navigation is skipped when the fragment has no activity or getTribeInfo returns null,
        // but the steps below still run in both cases.
        fragment.activity?.let { activity ->
            (ARouter.getInstance().navigation(DiscoverComponentService::class.java)).launchTribeCommunityActivity(
                activity,
                fragment.getTribeInfo() ?: return@let,
                ""
            )
        }

        // Remember when the tribe community was last entered, in seconds
        val tribeId = fragment.getTribeId()
        // Integer division drops the milliseconds: 5250 ms gives 5. For tribe id "t1" the key
        // below is "t1_dynamic_unread".
        val enterTime = System.currentTimeMillis() / 1000
        AppPreferences.preference.put(
            "${tribeId}_dynamic_unread",
            enterTime,
            commit = false
        )
        AppLogger.log(
            "TribeDynamicListManager",
            "保存进入部落${tribeId}_dynamic_unread 社区时间 == $enterTime"
        )

        // Runs after the timestamp is stored, whether or not the community screen was opened.
        fragment.getTribeViewModel().markViewed(fragment.getTribeId())
    }
}
