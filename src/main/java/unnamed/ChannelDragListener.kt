package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.briberex.mimolite.club.item.TribeChannelItem
import com.briberex.mimolite.club.item.TribeZoneItem

/**
 * What the room editor's drag lists report: a row's delete and edit buttons, a drag starting, and a
 * drop that leaves a new order to save. The editor page implements it; each list passes its rows'
 * events on to the page.
 */
interface ChannelDragListener {
    fun onChannelDeleteClick(item: TribeChannelItem)
    fun onZoneDeleteClick(item: TribeZoneItem)
    fun onStartDrag(viewHolder: RecyclerView.ViewHolder)
    fun showSaveMode()
    fun onRenameZoneClick(item: TribeZoneItem)
    /** [name] is the room's group from before any drag in this session (its group id), if known. */
    fun onRenameChannelClick(item: TribeChannelItem, name: String?)
}
