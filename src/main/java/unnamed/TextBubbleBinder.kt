/*
 * Wraps another chat view holder and forwards inflating, layout binding and data binding to it.
 * After the wrapped holder binds a message, the bubble style is adjusted. A plain text message
 * with no reply gets no background on the root's parent and zero text margins. Any other message
 * gets the rounded white background and 10 dp by 6.5 dp margins back. bindLayout must run before
 * bind, because it copies the wrapped holder's binding.
 */
package unnamed

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.briberex.mimolite.message.databinding.ItemMsgInnerViewTextLeftBinding
import com.briberex.mimolite.sdk.im.api.AbsContent
import social.cyberflow.zapry.R

class TextBubbleBinder(
    val bindingHolder: BaseChatViewHolder<ItemMsgInnerViewTextLeftBinding>,
) : BaseChatViewHolder<ItemMsgInnerViewTextLeftBinding>() {
    override fun inflateBinding(rootContainer: ConstraintLayout): ViewBinding =
        bindingHolder.inflateBinding(rootContainer)

    override fun bindLayout(rootContainer: ConstraintLayout) {
        bindingHolder.bindLayout(rootContainer)
        // Uses the same binding object as the wrapped holder, so both refer to one view tree.
        binding = bindingHolder.binding
    }

    override fun bind(chatMessage: ChatMessage) {
        bindingHolder.bind(chatMessage)
        val content = chatMessage.content
        val textContent =
            content
                    // A safe cast: non-text content, or a text message with a reply, takes the
                    // default-style branch.
                    as? AbsContent.TextContent
        val binding = bindingHolder.binding
        if (textContent != null && chatMessage.repliedMessage == null) {

            // 无背景 + 边距为0
            binding.root.let { parent ->
                (parent.parent as? ViewGroup)?.apply {
                    // The background is on the root's parent, and it is changed only if that
                    // parent is a ViewGroup.
                    setBackgroundResource(0) // 去除背景
                }
            }
            // 设置TextView自身的margin
            binding.tvText.let { textView ->
                (textView.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    setMargins(0,
                        0,
                        0,
                        0)
                    // The params are assigned back so the view lays out again with the new
                    // margins.
                    textView.layoutParams = this
                }
            }
        } else {
            // 恢复默认样式
            binding.root.let { parent ->
                (parent.parent as? ViewGroup)?.apply {
                    // Both branches set the background and margins, so a reused bubble does not
                    // keep the style from its previous message.
                    setBackgroundResource(R.drawable.bg_white12_solid_r10) // 恢复原背景
                }
            }
            // 设置TextView自身的margin
            binding.tvText.let { textView ->
                (textView.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    setMargins(
                        DimenUtil.dpToPx(10), // 原左右边距
                        DimenUtil.dpToPx(6.5f), // 原上下边距
                        DimenUtil.dpToPx(10),
                        DimenUtil.dpToPx(6.5f)
                    )
                    textView.layoutParams = this
                }
            }
        }
    }
}
