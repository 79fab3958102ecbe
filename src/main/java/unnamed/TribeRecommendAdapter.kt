/*
 * Binds each recommended club in items to an ItemHotTribeBinding row. onBindViewHolder reads the
 * item at the bound position and fills the text, the GlideEngine images and the click handler. The
 * list and listener are the shared state. setItems only swaps the list reference and calls no
 * notify method, so rows redraw only once the caller notifies the adapter. listener is read at tap
 * time, so one set after binding still gets the taps.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.briberex.mimolite.club.databinding.ItemHotTribeBinding
import com.briberex.mimolite.common.entity.http.response.RecommendTribeResponse
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.common.util.ImageLoadStyle
import social.cyberflow.zapry.R

/**
 * The recommended (hot) clubs of the tribe home page, two a row: cover, icon, name, introduction,
 * member count and the avatars of up to three newest members. A tap hands the club id to [listener].
 */
class TribeRecommendAdapter(
    private var items: List<RecommendTribeResponse.RecommendTribeItem>
) : RecyclerView.Adapter<TribeRecommendAdapter.Holder>() {

    interface OnTribeClickListener {
        fun onTribeClick(clubId: String)
    }

    class Holder(val binding: ItemHotTribeBinding) : RecyclerView.ViewHolder(binding.root)

    var listener: OnTribeClickListener? = null

    fun setItems(list: List<RecommendTribeResponse.RecommendTribeItem>) {
        items = list
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemHotTribeBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        val b = holder.binding
        val context = b.root.context
        b.tvHotTribeTitle.text = item.name.orEmpty()
        // A null or empty desc falls back to the tribe_no_intro string.
        b.tvHotTribeContent.text = item.desc?.takeIf { it.isNotEmpty() } ?: context.getString(R.string.tribe_no_intro)
        b.tvTribeMemberNum.text = context.getString(R.string.tribe_members, item.user_count.toString())
        GlideEngine.api.loadWithStyle(context, item.bg.orEmpty(), b.ivHotTribeBg, ImageLoadStyle.TribeDetailBgStyle)
        GlideEngine.api.loadWithStyle(context, item.avatar.orEmpty(), b.ivTribeIcon, ImageLoadStyle.TribeAvatarStyle)
        // A null new_user counts as an empty list, which hides all three avatar views.
        val members = item.new_user.orEmpty()
        // Visibility is set both ways because holders are recycled. For example, with two avatars
        // the first two views show and load, and the third is GONE.
        listOf(b.ivTribeMemberOne, b.ivTribeMemberTwo, b.ivTribeMemberThree).forEachIndexed { i, view ->
            val avatar = members.getOrNull(i)
            view.visibility = if (avatar == null) View.GONE else View.VISIBLE
            if (avatar != null) GlideEngine.api.loadWithStyle(context, avatar, view, ImageLoadStyle.DefaultAvatarStyle)
        }
        // A club without an id ignores the tap.
        b.clTribeItem.setOnClickListener { item.id?.let { id -> listener?.onTribeClick(id) } }
    }
}
