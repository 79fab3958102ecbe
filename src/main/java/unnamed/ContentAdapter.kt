package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.common.util.ImageLoadStyle
import com.briberex.mimolite.redenvelope.databinding.ItemReceiverBinding
import com.briberex.mimolite.redenvelope.viewmodel.model.RedEnvelopeInfo
import com.chad.library.adapter4.BaseQuickAdapter
import java.util.Date

/**
 * The receivers of a red envelope on its detail page: who opened it, when, how much ([headerText] is
 * the token the amounts are in), and the luckiest of a lucky envelope marked.
 */
class ContentAdapter : BaseQuickAdapter<RedEnvelopeInfo.Receiver, ContentAdapter.ReceiverViewHolder>() {

    var headerText: String = ""

    class ReceiverViewHolder(val binding: ItemReceiverBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
        ReceiverViewHolder(ItemReceiverBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ReceiverViewHolder, position: Int, item: RedEnvelopeInfo.Receiver?) {
        item ?: return
        with(holder.binding) {
            GlideEngine.getApi().loadWithStyle(ivAvatar, item.avatar, ivAvatar, ImageLoadStyle.DefaultAvatarStyle)
            tvNick.text = item.name
            tvAmount.text = item.balance
            tvAmountNum.text = headerText
            // time is in seconds
            tvDate.text = CloseUtil.formatTime(root.context, Date(item.time * 1000), true)
            tvLucky.visibility = if (item.isLucky) View.VISIBLE else View.GONE
        }
    }
}
