package unnamed

import com.briberex.mimolite.club.item.RealTimeMsgInfo
import com.briberex.mimolite.club.item.TribeChannelItem
import com.briberex.mimolite.club.item.TribeZoneItem
import com.briberex.mimolite.common.entity.http.response.TribeAccessList
import com.briberex.mimolite.common.entity.http.response.TribeDapp
import com.briberex.mimolite.common.entity.http.response.TribeInfo
import com.briberex.mimolite.common.entity.http.response.TribeZone

/**
 * A club's page as the club tab lays it out: its DApp, the current user's rights and its groups
 * (zones) with their rooms as list rows.
 */
class TribeDetail(
    val tribeId: String,
    val dapp: TribeDapp?,
    val accessList: TribeAccessList?,
    val zones: List<Zone>
) {
    /**
     * One group. The first fields follow [TribeZoneItem]'s order: the group id, then [zoneName], which
     * carries the club id the group belongs to (TribeZoneItem's tbMid), then [zoneDesc], the group's
     * own name. [zoneType] "1" is a group shown with a header that folds; other groups list their
     * rooms at the top of the page.
     */
    class Zone(
        val zoneId: String,
        val zoneName: String,
        val zoneDesc: String,
        val channels: MutableList<TribeChannelItem>,
        val zoneType: String,
        var isExpanded: Boolean
    )

    /** Every group as a row, in page order (the room editor's list; [TribeZoneItem.isRecord] tells the folding ones). */
    val zoneList: List<TribeZoneItem>
        get() = ArrayList(zones.mapIndexed { index, zone ->
            TribeZoneItem(zone.zoneId, zone.zoneName, zone.zoneDesc, zone.channels, zone.zoneType, index,
                accessList?.is_master, zone.isExpanded, accessList)
        })
}

/** Lays out the club; groups come sorted, the rooms of each too, and every group starts unfolded. */
fun convertToTribeDetail(info: TribeInfo): TribeDetail {
    val zones = (info.zones ?: emptyList()).sortedBy { it.sort }.map { zone -> zone.toDetailZone(info.id) }
    return TribeDetail(info.id, info.dapp, info.accessList, zones)
}

private fun TribeZone.toDetailZone(tribeId: String): TribeDetail.Zone {
    val rooms = (channels ?: emptyList()).filter { it.isValid() }.sortedBy { it.sort }.map { c ->
        TribeChannelItem(
            id = c.id,
            tbMid = tribeId,
            tbZid = c.tb_zid,
            name = c.name,
            desc = c.desc,
            imId = c.im_id,
            icon = c.icon,
            mapId = c.map_id,
            isShow = true,
            dapp = c.dApp,
            type = c.type.toIntOrNull() ?: 0,
            msg = RealTimeMsgInfo()
        )
    }
    // The page shows the groups of type "1" with a folding header (is_show "1"); the others list
    // their rooms directly.
    return TribeDetail.Zone(id, tribeId, name, rooms.toMutableList(), is_show, true)
}
