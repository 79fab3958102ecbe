/*
 * Shows one padded text row with the reply count of the page it was given.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseSingleItemAdapter
import social.cyberflow.zapry.R

/** The comment detail's header over the replies: how many there are ([PraiseUserPage.total]). */
class ReplyCountAdapter(page: PraiseUserPage) : BaseSingleItemAdapter<PraiseUserPage, ReplyCountAdapter.CountViewHolder>(page) {

    class CountViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): CountViewHolder {
        val tv = TextView(context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // The view is built in code with 12 dp of padding on every side, converted to pixels
            // for the device.
            val pad = DimenUtil.dpToPx(12)
            setPadding(pad, pad, pad, pad)
        }
        return CountViewHolder(tv)
    }

    override fun onBindViewHolder(holder: CountViewHolder, item: PraiseUserPage?) {
        // A null page shows a count of 0; the number is formatted into the community_reply_count
        // string.
        holder.textView.text = holder.itemView.context.getString(R.string.community_reply_count, item?.total ?: 0)
    }
}
