/*
 * Binds an external-link chat message on the right-hand side, and leaves messages whose content is
 * not ExternalLinksContent untouched. With a title, tvContent shows the link icon plus the title,
 * and tvLink shows the plain shared content. Without a title, tvLink shows the icon plus the
 * shared content and tvContent is hidden. Tapping the row's container hands the shared content to
 * the listener.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.viewbinding.ViewBinding
import com.briberex.mimolite.message.databinding.ItemExternalLinksViewRightBinding
import com.briberex.mimolite.sdk.im.api.AbsContent
import social.cyberflow.zapry.R

class ExternalLinkRightItem(val listener: ExternalLinksViewHolder.OnLinkClickListener) : BaseChatViewHolder<ItemExternalLinksViewRightBinding>() {

    override fun inflateBinding(layout: ConstraintLayout): ViewBinding {
        return ItemExternalLinksViewRightBinding.inflate(LayoutInflater.from(layout.context), layout, true)
    }

    override fun bind(message: ChatMessage) {
        (message.content as? AbsContent.ExternalLinksContent)?.let { content ->

            var drawable: Drawable?

            if (content.title.isNotEmpty()) {

                // The two leading spaces leave room for the icon: the image span covers the first
                // space and the second keeps a gap, so "  Docs" shows as icon, space, Docs.
                val text = SpannableString("  " + content.title).apply {
                    drawable = ResourcesCompat.getDrawable(
                        ActivityUtil.getContext().resources,
                        R.drawable.svg_external_link,
                        ActivityUtil.getContext().theme
                    )

                    drawable?.setBounds(0, 0, drawable!!.intrinsicWidth, drawable!!.intrinsicHeight)

                    drawable?.let {
                        val image = ImageSpan(drawable!!, ImageSpan.ALIGN_BOTTOM)
                        // The span range 0 to 1 covers only the first space, and the exclusive
                        // flags keep text added at either edge out of the span.
                        setSpan(image, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        binding.tvContent.text = this
                        binding.tvContent.visibility = View.VISIBLE
                    }
                }

                binding.tvLink.text = content.shareContent

            } else {

                val text = SpannableString("  " + content.shareContent).apply {
                    drawable = ResourcesCompat.getDrawable(
                        ActivityUtil.getContext().resources,
                        R.drawable.svg_external_link,
                        ActivityUtil.getContext().theme
                    )

                    drawable?.setBounds(0, 0, drawable!!.intrinsicWidth, drawable!!.intrinsicHeight)

                    drawable?.let {
                        val image = ImageSpan(drawable!!, ImageSpan.ALIGN_BOTTOM)
                        setSpan(image, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        binding.tvLink.text = this
                    }
                }

                binding.tvContent.visibility = View.GONE

            }

            // The click target is the root's parent, so a tap anywhere in the enclosing row opens
            // the link. The cast relies on the root already being attached, which inflateBinding
            // does by passing true.
            val parent = binding.root.parent as View
            ViewClickBinder.bind(
                { listener.onLinkClick(content.shareContent) },
                parent
            )
        }
    }
}
