/*
 * Single-item RecyclerView adapter that renders a topic header from a TopicBean. It shows the
 * author avatar, name and time, an optional title and body, and a picture grid. When the topic
 * belongs to a tribe with an id, it adds a tribe card with up to five member avatars.
 * pictureClickListener is read only when a view holder is created, so assign it before the list
 * first inflates the header.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.briberex.mimolite.common.entity.http.response.community.TopicBean
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.common.util.ImageLoadStyle
import com.briberex.mimolite.community.databinding.HeaderTopicBinding
import com.briberex.mimolite.community.widget.PictureGridLayout

import social.cyberflow.zapry.R

class TopicHeaderAdapter(bean: TopicBean?) :
    com.chad.library.adapter4.BaseSingleItemAdapter<TopicBean, TopicHeaderAdapter.HeaderViewHolder>(bean) {

    inner class HeaderViewHolder(val binding: HeaderTopicBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Top padding for the body when there is no title, so the text clears the header.
     */
    val avatarSize: Int = 10.dp
    val tagSpacing: Int = 4.dp

    /**
     * Applied in onCreateViewHolder only; changing it later doesn't reach holders that already
     * exist.
     */
    var pictureClickListener: PictureGridLayout.PictureClickListener? = null

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): HeaderViewHolder {
        val binding = HeaderTopicBinding.inflate(LayoutInflater.from(context), parent, false)
        val holder = HeaderViewHolder(binding)
        binding.pictureGridlayout.setOnPictureClickListener(pictureClickListener)

        return holder
    }

    override fun onBindViewHolder(holder: HeaderViewHolder, item: TopicBean?) {
        // A null item returns early, so views keep whatever they showed before.
        val item = item ?: return

        val position = holder.absoluteAdapterPosition
        val binding = holder.binding

        GlideEngine.instance.loadWithStyle(context, item.avatar.orEmpty(), binding.avatarIv, ImageLoadStyle.DefaultAvatarStyle)
        binding.nameTv.text = item.nick
        binding.subheadTv.text = item.findTimeString(context)



        // No title: hide the title view and give the body the larger avatarSize top padding. With
        // a title, the smaller tagSpacing is used instead.
        if (TextUtils.isEmpty(item.title)) {
            binding.titleTextview.visibility = View.GONE
            binding.contentTextview.setPadding(0, avatarSize, 0, 0)
        } else {
            binding.titleTextview.visibility = View.VISIBLE
            binding.titleTextview.text = item.findTitleTotalSpanText(context, null)
            binding.contentTextview.setPadding(0, tagSpacing, 0, 0)
        }

        if (TextUtils.isEmpty(item.text)) {
            binding.contentTextview.visibility = View.GONE
        } else {
            binding.contentTextview.visibility = View.VISIBLE
            binding.contentTextview.text = item.findContentTotalSpanText(context, null)
        }

        binding.contentTextview.setOnLinkClickListener { link, content ->
        }

        binding.pictureGridlayout.bindPictures(context, item.media, item.imgType)

        val tribe = item.supclub

        // No tribe at all: hide the card and skip the tribe setup.
        if (tribe == null) {//not in tribe
            binding.tribeCl.visibility = View.GONE
            return
        }

        if (!TextUtils.isEmpty(tribe.id)) {//in tribe
            binding.tribeCl.visibility = View.VISIBLE
            binding.tribeTextview.text = tribe.name.orEmpty()
            binding.tribeSubTextview.text = tribe.desc.orEmpty()
            GlideEngine.instance.loadWithStyle(context, item.supclub?.avatar.orEmpty(), binding.tribeIv, ImageLoadStyle.DefaultAvatarStyle)
            // Holders are reused, so old avatars are cleared before the new ones are added.
            binding.pileLayout.removeAllViews()
            val inflater = LayoutInflater.from(context)
            val size = 5
            // Caps the avatars at five. For example, 8 users show 5 and 3 users show 3, while a
            // null list shows none.
            for (i in 0 until (item.supclub?.users?.size ?: 0).coerceAtMost(size)) {
                val url = item.supclub?.users!![i]
                val iv = inflater.inflate(
                    R.layout.imageview_shape,
                    binding.pileLayout, false
                ) as ImageView
                binding.pileLayout.addView(iv)
                GlideEngine.instance.loadWithStyle(context, url, iv, ImageLoadStyle.DefaultAvatarStyle)
            }
            binding.tribeCountTextview.text = "" + item.supclub!!.userCount + " People"
            return
        }

        // A tribe whose id is empty is treated like having no tribe, so the card is hidden.
        binding.tribeCl.visibility = View.GONE
    }
}
