package com.briberex.mimolite.club.widget

import android.os.Parcelable
import com.briberex.mimolite.common.entity.http.response.TribeChannel
import kotlinx.parcelize.Parcelize

/** What the recent-enter sheet of a DApp room shows: the room, its DApp, and whether the user runs the club. */
@Parcelize
data class RecentEnterPageData(
    val lastVisitTbMid: String,
    val lastVisitDAppId: String,
    val channel: TribeChannel,
    val isOwnerOrManager: Boolean,
    val isMaster: Boolean,
) : Parcelable
