package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.briberex.mimolite.club.item.TribeChannelItem
import com.briberex.mimolite.club.item.TribeZoneItem

/** What the rows of a club's page ask of the page: delete or rename a group or room, refresh, recycle. */
interface TribeDetailActions {
    fun onDeleteZoneClick(item: TribeZoneItem)
    fun showRenameZoneDialog(item: TribeZoneItem)
    fun onDeleteChannelClick(item: TribeChannelItem)
    fun showRenameChannelDialog(item: TribeChannelItem, channelName: String)
    fun onRefreshed()
    fun onItemViewRecycled(holder: RecyclerView.ViewHolder)
}
