/*
 * Opens a RecentEnterDAppDialog for a tapped channel item. It finds the matching TribeChannel
 * across all zones of the fragment's current tribe info. It then builds RecentEnterPageData from
 * the item, the channel and the tribe's owner, admin and master flags, and shows the dialog in the
 * fragment's child fragment manager. If the tribe info or the channel is missing, it logs a
 * warning and shows nothing.
 */
package com.briberex.mimolite.club.ui

import android.os.Bundle
import com.briberex.mimolite.club.item.TribeChannelItem
import com.briberex.mimolite.club.widget.RecentEnterDAppDialog
import com.briberex.mimolite.club.widget.RecentEnterPageData
import com.briberex.mimolite.common.entity.http.response.TribeChannel
import unnamed.Logger2
import unnamed.TribeInfoUtils

/** 打开频道对应的最近进入 DApp 弹窗 */
    internal class OpenRecentEnterDAppDialog(private val fragment: TribeDetailFragment) : Function1<TribeChannelItem, Unit> {
        override fun invoke(item: TribeChannelItem) {
            val info = fragment.getTribeInfo()
            if (info != null) {
                // Null zones and null channel lists count as empty, so a tribe with no zones ends
                // in the "channel not found" branch.
                val zones = info.zones ?: listOf()
                val channels = mutableListOf<TribeChannel>()
                zones.forEach {
                    channels.addAll(it.channels ?: listOf())
                }
                // The first match by id wins, so if two zones list the same id, the channel from
                // the earlier zone is used.
                val channel = channels.firstOrNull {
                    it.id == item.id
                }
                if (channel == null) {
                    Logger2.w("TribeDetailFragment", "channel not found")
                    return
                }
                // An item without a DApp gives an empty lastVisitDAppId rather than null.
                val data = RecentEnterPageData(
                    lastVisitTbMid = item.tbMid,
                    lastVisitDAppId = item.dapp?.dappId ?: "",
                    channel = channel,
                    isOwnerOrManager = TribeInfoUtils.isOwnerOrAdmin(info),
                    isMaster = info.isMaster()
                )
                Logger2.i(
                    "RecentEnterDAppDialog",
                    "newInstance dAppId=" + data.lastVisitDAppId
                )
                RecentEnterDAppDialog().apply {
                    // Passing the data as fragment arguments keeps it when the dialog fragment is
                    // recreated.
                    arguments = Bundle().apply {
                        putParcelable("EXTRA_DATA", data)
                    }
                }.show(fragment.childFragmentManager, "RecentEnterDAppDialog")
                // Returning here means the "tribe info null" warning below is logged only when
                // info is null.
                return
            }
            Logger2.w("TribeDetailFragment", "tribe info null")
        }
    }
