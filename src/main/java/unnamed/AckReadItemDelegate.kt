/*
 * Supplies the combine-content view holder with the ivAckRead image from its binding, which must
 * be an ItemMsgInnerViewCombineBinding or the cast throws.
 */
package unnamed

import android.widget.ImageView
import com.briberex.mimolite.message.databinding.ItemMsgInnerViewCombineBinding

class AckReadItemDelegate(onContentItemClick: (ChatItem) -> Unit) :
    CombineContentViewHolder(onContentItemClick) {

    override fun getImageView(): ImageView {
        val binding2 = binding as ItemMsgInnerViewCombineBinding
        return binding2.ivAckRead
    }
}
