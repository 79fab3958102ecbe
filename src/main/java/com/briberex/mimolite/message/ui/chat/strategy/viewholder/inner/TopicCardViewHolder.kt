/*
 * Renders a topic card message into a view-binding layout. bind hides the title, text and media
 * blocks whose source is null or empty, sizes the media area from its aspect ratio and loads it
 * with Glide, then attaches a click listener to the binding root's parent. Both overrides are
 * final, so subclasses keep this layout and binding logic.
 */
package com.briberex.mimolite.message.ui.chat.strategy.viewholder.inner

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.common.util.ImageLoadStyle
import com.briberex.mimolite.message.databinding.ItemMsgInnerViewTopicCardBinding
import com.briberex.mimolite.sdk.im.api.AbsContent
import unnamed.BaseChatViewHolder
import unnamed.ChatMessage
import unnamed.Catching
import unnamed.DisplayUtil
import unnamed.TopicCardClickListener
import unnamed.ViewClickBinder

public open class TopicCardViewHolder : BaseChatViewHolder<ItemMsgInnerViewTopicCardBinding>() {

    final override fun inflateBinding(rootLayout: ConstraintLayout): ViewBinding {
        // Inflates and attaches into rootLayout, which gives binding.root the parent that bind
        // later casts to View.
        return ItemMsgInnerViewTopicCardBinding.inflate(LayoutInflater.from(rootLayout.context), rootLayout, true)
    }

    final override fun bind(item: ChatMessage) {
        val content = item.content as AbsContent.TopicCardContent
        if (TextUtils.isEmpty(content.title)) {
            binding.topicTitleTv.visibility = View.GONE
        } else {
            binding.topicTitleTv.visibility = View.VISIBLE
            binding.topicTitleTv.text = content.title
        }

        if (TextUtils.isEmpty(content.text)) {
            binding.topicContentTv.visibility = View.GONE
        } else {
            binding.topicContentTv.visibility = View.VISIBLE
            binding.topicContentTv.text = content.text
        }

        if (TextUtils.isEmpty(content.mediaUrl)) {
            binding.mediaFl.visibility = View.GONE
        } else {
            binding.mediaFl.visibility = View.VISIBLE
            binding.playIv.visibility =
                if (content.isVideo) View.VISIBLE else View.GONE
            // The ratio is clamped to at least 0.5, so height is at most twice the screen width;
            // e.g. a 1080 px screen with ratio 1.5 gives 720, and ratio 0.2 gives 2160. The
            // fallback height is 1.
            val rate = if (content.mediaAspectRatio < 0.5f) 0.5f else content.mediaAspectRatio
            val height = Catching.tryOrNull { (DisplayUtil.screenWidth / rate).toInt() } ?: 1
            binding.mediaFl.layoutParams.width  = ViewGroup.LayoutParams.MATCH_PARENT
            binding.mediaFl.layoutParams.height = height
            // mediaUrl is non-null here because the empty check above returned false.
            GlideEngine.with().loadWithStyle(context, content.mediaUrl!!, binding.ivImage, ImageLoadStyle.GrayBgStyle)
        }

        // Throws if binding.root has no parent, so this needs the attached inflation done in
        // inflateBinding.
        val root = binding.root.parent as View
        ViewClickBinder.bindClick(
            TopicCardClickListener(
                2,
                this,
                content
            ), root
        )
    }
}
