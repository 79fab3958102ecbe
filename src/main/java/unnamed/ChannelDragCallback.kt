/*
 * Handles drag gestures on the fragment's list of zones and channels. It vibrates on move and on
 * selection, and stores the grabbed item in the shared Ref holders. On drag end it appends a JSON
 * move record to fragment.sortRecordList and then calls showSaveMode on the listener.
 * onItemSelected must run before onItemDragEnd, because drag end reads the Ref holders with !!. In
 * zone mode the record names the zone that follows the dropped one; in channel mode it names the
 * zone above the channel and the channel's offset from it.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.briberex.mimolite.club.item.TribeChannelItem
import com.briberex.mimolite.club.item.TribeZoneItem
import com.briberex.mimolite.club.ui.ChannelDragFragment
import kotlin.jvm.internal.Ref

class ChannelDragCallback(
    val fragment: ChannelDragFragment,
    val isZoneMode: Boolean,
    val zoneRef: Ref.ObjectRef<TribeZoneItem?>,
    val channelRef: Ref.ObjectRef<TribeChannelItem?>,
) : ItemDragCallback {
    override fun onItemMove(
        viewHolder: RecyclerView.ViewHolder,
        fromPos: Int,
        toViewHolder: RecyclerView.ViewHolder,
        toPos: Int
    ) {
        ActivityUtil.vibrate(fragment.requireContext(), 100L)
    }

    override fun onItemSelected(pos: Int) {
        ActivityUtil.vibrate(fragment.requireContext(), 200L)
        if (isZoneMode) {
            zoneRef.element = fragment.mixList[pos] as TribeZoneItem
        } else {
            val item = fragment.mixList[pos] as TribeChannelItem
            channelRef.element = item
            val channelLabelMap = fragment.channelLabelMap
            // Only the first selection of a channel stores its zone id, so channelLabelMap keeps
            // the zone the channel had before any drag in this session.
            if (!channelLabelMap.containsKey(item.id)) {
                channelLabelMap[item.id] = item.tbZid
            }
        }
    }

    override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, fromPos: Int) {
        ActivityUtil.hideKeyboard(fragment.requireContext(), viewHolder.itemView)
        if (isZoneMode) {
            val zoneItem = zoneRef.element!!
            val moveRecord: String
            // A zone dropped in the last slot has no zone after it, so the record carries no
            // following zone id.
            if (fromPos >= fragment.mixList.size - 1) {
                moveRecord =
                    "{\"tb_zid\":\"" + zoneItem.id + "\",\"tb_ozid\":\"" + "" + "\"}"
            } else {
                // This cast throws if the entry after the drop position is not a zone.
                val nextController = fragment.mixList.get(fromPos + 1) as TribeZoneItem
                moveRecord =
                    "{\"tb_zid\":\"" + zoneItem.id + "\",\"tb_ozid\":\"" + nextController.id + "\"}"
            }
            AppLogger.debug("ChannelDragFragment", "onItemDragEnd recordStr=$moveRecord;")
            fragment.sortRecordList.add(moveRecord)
        } else {
            val channelItem = channelRef.element
            val oldId = channelItem!!.tbZid
            var newId = fragment.firstZoneItem
            var pos = 1
            // Scans upward from the drop position for the nearest zone header, and pos is the
            // distance below it; for example fromPos 5 with a zone at 2 gives pos 3.
            for (i in fromPos downTo 0) {
                if (fragment.mixList.get(i) is TribeZoneItem) {
                    newId = fragment.mixList.get(i) as TribeZoneItem
                    pos = fromPos - i
                    AppLogger.debug(
                        "ChannelDragFragment",
                        "找到组名，pos=$fromPos ; i = $i"
                    )
                    break
                }
            }
            // This also applies when the header found is firstZoneItem itself; pos then counts
            // from the list top, so fromPos 0 gives 1.
            if (newId == fragment.firstZoneItem) {
                pos = fromPos + 1
                AppLogger.debug(
                    "ChannelDragFragment",
                    "没找到组名，说明放在最上面的匿名组了$pos"
                )
            }
            // When firstZoneItem is null and no header was found, mixList[0] is used, and the cast
            // throws if it is not a zone.
            if (newId == null) {
                newId = fragment.mixList.get(0) as TribeZoneItem
            }
            // Changes the channel's zone in place, after oldId has already captured the previous
            // zone id.
            channelItem.tbZid = newId.id
            val moveRecord =
                "{\"tb_zid\":\"" + oldId + "\",\"im_id\":\"" + channelItem.imId + "\",\"tb_ozid\":\"" + newId.id + "\",\"number\":" + pos + "}"
            AppLogger.debug("ChannelDragFragment", "onItemDragEnd recordStr=$moveRecord;")
            fragment.sortRecordList.add(moveRecord)
        }
        fragment.listener.showSaveMode()
    }
}
