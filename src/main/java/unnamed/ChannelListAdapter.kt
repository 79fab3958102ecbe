/*
 * RecyclerView adapter showing one row per channel: the channel name in a text view and its icon
 * loaded into a circular image through GlideEngine in the topic style. Each bind also passes the
 * channel name to TanRibeLogger.i with the TribeInfoAdapter tag.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.briberex.mimolite.club.databinding.ItemTribeInfoBinding
import com.briberex.mimolite.common.entity.http.response.TribeChannel
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.common.util.ImageLoadStyle
import com.briberex.mimolite.common.widget.CircleImageView

class ChannelListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * A null list yields zero rows; positions passed to bind must stay within the list size, or
     * get throws IndexOutOfBoundsException.
     */
    var channels: MutableList<TribeChannel>? = mutableListOf()

    override fun getItemCount(): Int {
        return channels?.size ?: 0
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemTribeInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChannelViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The cast holds because onCreateViewHolder returns only ChannelViewHolder instances.
        val viewHolder = holder as ChannelViewHolder
        val channel = channels?.get(position)
        TanRibeLogger.i(StringBuilder("房间名称："), channel?.name, "TribeInfoAdapter")
        viewHolder.nameView.text = channel?.name
        GlideEngine.with().loadWithStyle(
            viewHolder.itemView.context,
            channel?.icon ?: "",
            viewHolder.avatarView,
            ImageLoadStyle.TopicStyle
        )
    }

    inner class ChannelViewHolder(binding: ItemTribeInfoBinding) : RecyclerView.ViewHolder(binding.root) {
        val avatarView: CircleImageView = binding.ivChannelIcon
        val nameView: TextView = binding.tvChannelName
    }
}
