/*
 * Binds a chat message holding an external link. With a title, the title gets a link icon drawn at
 * its start and the raw link is shown below it. Without a title, the icon prefixes the link itself
 * and the title view is hidden. Tapping the surrounding view hands the shared link to the
 * listener.
 */
package unnamed

import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.viewbinding.ViewBinding

import com.briberex.mimolite.message.databinding.ItemExternalLinksViewLeftBinding
import com.briberex.mimolite.sdk.im.api.AbsContent

import social.cyberflow.zapry.R

class ExternalLinksViewHolder(
    private val listener: OnLinkClickListener
) : BaseChatViewHolder<ItemExternalLinksViewLeftBinding>() {
    interface OnLinkClickListener {
        fun onLinkClick(link: String)
    }

    override fun inflateBinding(layout: ConstraintLayout): ViewBinding {
        // The binding is inflated and attached directly into the supplied container.
        return ItemExternalLinksViewLeftBinding.inflate(
            LayoutInflater.from(layout.context), layout, true
        )
    }

    override fun bind(message: ChatMessage) {
        val content = message.content
        // Messages with any other content type leave the views untouched.
        if (content is AbsContent.ExternalLinksContent) {
            // 判断title为空 不显示tvContent
            if (content.title.isNotEmpty()) {
                var string = content.title
                // Two leading spaces: the icon span covers only the first, range 0 to 1, and the
                // second separates icon and text.
                string = "  $string"
                val text = SpannableString(string)
                val drawable =
                    ResourcesCompat.getDrawable(
                        AppContextHolder.getContext().resources,
                        R.drawable.svg_external_link,
                        AppContextHolder.getContext().theme
                    )
                // Bounds must be set or the ImageSpan draws at zero size. If the drawable fails to
                // load, no span is set and tvContent keeps its previous text and visibility.
                drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                drawable?.let { ImageSpan(it, ImageSpan.ALIGN_BOTTOM) }
                    ?.let {
                        text.setSpan(
                            it, 0, 1,
                            SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        binding.tvContent.text = text
                        binding.tvContent.visibility = View.VISIBLE
                    }
                binding.tvLink.text = content.shareContent
            } else {
                val text = SpannableString("  ${content.shareContent}")
                val drawable =
                    ResourcesCompat.getDrawable(
                        AppContextHolder.getContext().resources,
                        R.drawable.svg_external_link,
                        AppContextHolder.getContext().theme
                    )
                drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                drawable?.let { ImageSpan(it, ImageSpan.ALIGN_BOTTOM) }
                    ?.let {
                        text.setSpan(
                            it, 0, 1,
                            SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        binding.tvLink.text = text
                    }
                binding.tvContent.visibility = View.GONE
            }
            // The click is bound to the root's parent, so the area around the inflated content
            // responds. That parent must be a View or the cast fails.
            binding.root.parent.let {
                singleWithBinder({ listener.onLinkClick(content.shareContent) }, it as View)
            }
        }
    }
}
