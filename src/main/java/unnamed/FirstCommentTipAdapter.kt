/*
 * A single-item adapter holding the tip string; its one view holder is a centred TextView built in
 * code, with no layout file, and binding only sets its text.
 */
package unnamed

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseSingleItemAdapter

/** One row under an empty comment list that invites the first comment (the given tip text). */
class FirstCommentTipAdapter(tip: String) : BaseSingleItemAdapter<String, FirstCommentTipAdapter.TipViewHolder>(tip) {

    class TipViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): TipViewHolder {
        val tv = TextView(context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            gravity = Gravity.CENTER
            // 40 dp converted to pixels and applied above and below only, so the full-width tip
            // gets vertical space.
            val pad = DimenUtil.dpToPx(40)
            setPadding(0, pad, 0, pad)
        }
        return TipViewHolder(tv)
    }

    override fun onBindViewHolder(holder: TipViewHolder, item: String?) {
        holder.textView.text = item
    }
}
