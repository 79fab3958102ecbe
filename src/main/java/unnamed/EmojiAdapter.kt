/*
 * Shows emoji icons in a RecyclerView and reports taps to an optional listener. Each bind stores
 * the item's position in the item view's tag, and the click handler, set once per holder, reads
 * that tag to find the tapped item.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import social.cyberflow.zapry.R

/**
 * Emoji item adapter
 */
class EmojiAdapter(context: Context, items: ArrayList<EmojiItem>) :
    RecyclerView.Adapter<EmojiAdapter.EmojiViewHolder>() {
    val items: List<EmojiItem> = items
    val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Click listener of the Emoji item
     */
    interface OnEmojiClickListener {
        fun onEmojiClick(item: EmojiItem)
    }

    var listener: OnEmojiClickListener? = null

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: EmojiViewHolder, position: Int) {
        holder.icon.setImageResource(items[position].iconResId)
        // The click handler looks the item up by this tag, so it must be refreshed on every bind
        // as holders are recycled.
        holder.itemView.tag = position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmojiViewHolder {
        val view = inflater.inflate(R.layout.griditem_chat_emotion, parent, false)
        val holder = EmojiViewHolder(view)
        // While listener is null, clicks do nothing.
        holder.itemView.setOnClickListener {
            it.tag.let { tag ->
                val pos = tag as Int
                listener?.onEmojiClick(items[pos])
            }
        }
        return holder
    }

    inner class EmojiViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Found once, in init, from the iv_emoji view of the emotion grid item layout.
         */
        val icon: ImageView

        init {
            icon = view.findViewById(R.id.iv_emoji)
        }
    }

}
