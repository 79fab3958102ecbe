/*
 * Binds each SentItem to its row: the icon loaded through Glide, the amount and token as one
 * label, the formatted send time and a status text.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.redenvelope.databinding.ItemSentRecordBinding
import com.briberex.mimolite.redenvelope.viewmodel.model.SentItem
import com.chad.library.adapter4.BaseQuickAdapter
import java.util.Date
import social.cyberflow.zapry.R

/**
 * The crypto boxes the user sent: amount and token, when (ctime in seconds), and whether they are still
 * being opened, all opened or expired (status 2, 3, 4).
 */
class SentRecordAdapter : BaseQuickAdapter<SentItem, SentRecordAdapter.SentViewHolder>() {

    class SentViewHolder(val binding: ItemSentRecordBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
        SentViewHolder(ItemSentRecordBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: SentViewHolder, position: Int, item: SentItem?) {
        /**
         * A null item returns before any view is set, so a reused row keeps the previous row's
         * content.
         */
        item ?: return
        with(holder.binding) {
            GlideEngine.instance.loadImage(root.context, item.icon, ivRedEnvelope)
            tvName.text = "${item.score} ${item.token}"
            // ctime is seconds held as text and is multiplied by 1000 for Date, so "60" becomes
            // 60000 ms; text that does not parse gives 0, the epoch.
            tvDate.text = CloseUtil.formatTime(root.context, Date((item.ctime.toLongOrNull() ?: 0L) * 1000), true)
            // Any status other than 3 or 4, including 2, shows the open text.
            tvStatus.text = when (item.status) {
                3 -> root.context.getString(R.string.im_crypto_box_status_finished)
                4 -> root.context.getString(R.string.im_crypto_box_status_expired)
                else -> root.context.getString(R.string.im_crypto_box_status_open)
            }
        }
    }
}
