/*
 * Chat-list row for a tribe zone that holds its channel rows and an expand flag. Rows match by id,
 * and their content is compared with data-class equality.
 */
package com.briberex.mimolite.club.item

import android.os.Parcelable
import com.briberex.mimolite.common.entity.http.response.TribeAccessList
import kotlinx.parcelize.Parcelize
import unnamed.ChatListItem
import unnamed.DiffCallback

@Parcelize
data class TribeZoneItem(
    val id: String,
    val tbMid: String,
    val name: String,
    val channels: MutableList<TribeChannelItem>,
    val isShow: String,
    val position: Int,
    val isMaster: Int?,
    var expand: Boolean,
    val tribeAccess: TribeAccessList?
) : ChatListItem(), Parcelable {

    /** A group shown under its own header (zone type "1"); the other groups' rooms sit at the top of the club's page. */
    val isRecord: Boolean
        get() = isShow == "1"

    override val differenceComparator: DiffCallback
        get() =
        object : DiffCallback {
            override fun isTheSame(other: ChatListItem): Boolean {
                if (!ChatListItem.isSameType(this@TribeZoneItem, other)) return false
                // The cast is reached only after isSameType accepts the pair.
                return (other as TribeZoneItem).id == this@TribeZoneItem.id
            }

            override fun isContentTheSame(other: ChatListItem): Boolean {
                // Equality compares the channels list element by element and includes the var
                // expand. Toggling expand or changing any channel therefore marks the zone as
                // changed.
                return this@TribeZoneItem == other
            }
        }
}
