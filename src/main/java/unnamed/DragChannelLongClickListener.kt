/*
 * Starts a drag of a channel row on long press, handing the ViewHolder stored on the row's root
 * under R.id.tagViewHolder to the delegate's listener.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.briberex.mimolite.club.databinding.ItemDragChannelBinding
import social.cyberflow.zapry.R

class DragChannelLongClickListener(val owner:TribeChannelAdapter.ChannelDelegate,val binding:ItemDragChannelBinding) : View.OnLongClickListener{
    override fun onLongClick(v: View): Boolean {
        owner.listener.onStartDrag(binding.root.getTag(R.id.tagViewHolder) as RecyclerView.ViewHolder)
        // Returning true marks the long click as consumed.
        return true
    }
}
