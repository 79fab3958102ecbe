/*
 * Lists a club's rooms from the public items list, which the owner assigns or edits directly.
 * Nothing here calls a notify method, so changes show only once the owner notifies the adapter.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.briberex.mimolite.club.databinding.ItemTribeInfoBinding
import com.briberex.mimolite.common.entity.http.response.TribeChannel
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.common.util.ImageLoadStyle

/** The rooms of a club on its public page: icon and name of each. */
class TribeInfoAdapter : RecyclerView.Adapter<TribeInfoAdapter.Holder>() {

    class Holder(val binding: ItemTribeInfoBinding) : RecyclerView.ViewHolder(binding.root)

    var items: MutableList<TribeChannel> = mutableListOf()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemTribeInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val channel = items[position]
        holder.binding.tvChannelName.text = channel.name
        // A DApp room shows the DApp's logo, falling back on the room's icon when the DApp or its
        // logo is null. Any other room uses its icon.
        val icon = if (channel.isDApp()) channel.dApp?.dappLogo ?: channel.icon else channel.icon
        // A null icon is passed on as an empty string.
        GlideEngine.api.loadWithStyle(holder.binding.root.context, icon.orEmpty(), holder.binding.ivChannelIcon, ImageLoadStyle.DappAvatarStyle)
    }
}
