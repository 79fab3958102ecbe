/*
 * Draws the editor's grid from the list given to setData, in its order, with a MediaHolder for
 * each TopicMedia.Media entry and an AddHolder for any other entry. The adapter does not decide
 * where the add cell goes or how many cells there are; it draws what it is handed. Taps leave
 * through onAddClick and onRemoveClick, which the owner sets; while they are null, taps do
 * nothing.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.common.util.ImageLoadStyle
import com.briberex.mimolite.community.databinding.GriditemPictureAddBinding
import com.briberex.mimolite.community.databinding.GriditemPictureDeleteBinding

/**
 * The picture grid of the topic editor: one cell per picked file, with a remove button and a play
 * mark on videos, and the add cell at the end while there is room.
 */
class TopicMediaAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is the adapter's own list, filled by copying in setData, so it never aliases the
     * caller's list.
     */
    private val items = ArrayList<TopicMedia>()

    var onAddClick: (() -> Unit)? = null
    var onRemoveClick: ((TopicMedia.Media) -> Unit)? = null

    class MediaHolder(val binding: GriditemPictureDeleteBinding) : RecyclerView.ViewHolder(binding.root)
    class AddHolder(val binding: GriditemPictureAddBinding) : RecyclerView.ViewHolder(binding.root)

    fun setData(list: List<TopicMedia>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * Any entry that is not a Media is drawn as the add cell.
     */
    override fun getItemViewType(position: Int): Int = if (items[position] is TopicMedia.Media) TYPE_MEDIA else TYPE_ADD

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_MEDIA) {
            MediaHolder(GriditemPictureDeleteBinding.inflate(inflater, parent, false))
        } else {
            AddHolder(GriditemPictureAddBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MediaHolder -> {
                val media = items[position] as TopicMedia.Media
                // A null mimeType counts as not video; only types starting with "video" show the
                // play mark.
                val isVideo = media.mimeType?.startsWith("video") == true
                holder.binding.playIv.visibility = if (isVideo) View.VISIBLE else View.GONE
                // The uploaded remoteUrl wins; otherwise the local availablePath is used, and an
                // empty string when both are null.
                GlideEngine.api.loadWithStyle(holder.itemView.context, media.remoteUrl ?: media.availablePath.orEmpty(), holder.binding.ivImage, ImageLoadStyle.PlainStyle)
                // The listener captures this bind's media, so it is set again on every bind; a
                // recycled cell therefore never removes the item it showed before.
                holder.binding.ivRemove.setOnClickListener { onRemoveClick?.invoke(media) }
            }
            is AddHolder -> holder.binding.root.setOnClickListener { onAddClick?.invoke() }
        }
    }

    companion object {
        /**
         * These are the values getItemViewType returns; onCreateViewHolder builds an add cell for
         * anything but TYPE_MEDIA.
         */
        const val TYPE_MEDIA = 0
        const val TYPE_ADD = 1
    }
}
