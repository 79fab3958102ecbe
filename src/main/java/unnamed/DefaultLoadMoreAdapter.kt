/*
 * Draws the paging footer as a single centred TextView. Its text and its tap action both follow
 * the LoadState it is bound with. Taps go to the base adapter's retry or load-more callbacks.
 */
package unnamed

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import social.cyberflow.zapry.R

/**
 * The list footer that shows the paging state: loading, "no more", or a failure that retries the
 * page when tapped; a finished page with more to come shows a tap-to-load row.
 */
class DefaultLoadMoreAdapter(isLoadEndDisplay: Boolean = true) :
    TrailingLoadStateAdapter<DefaultLoadMoreAdapter.FooterHolder>(isLoadEndDisplay) {

    class FooterHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): FooterHolder {
        val text = TextView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            gravity = Gravity.CENTER
            // 14 dp of padding on every side, converted with the system display density.
            val pad = DensityUtils.dpToPx(14f)
            setPadding(pad, pad, pad, pad)
        }
        return FooterHolder(text)
    }

    override fun onBindViewHolder(holder: FooterHolder, loadState: LoadState) {
        // Any other LoadState falls to the else branch and shows the same "more" text as
        // NotLoading.
        holder.text.setText(
            when (loadState) {
                is LoadState.Loading -> R.string.load_more_loading
                is LoadState.Error -> R.string.load_more_failed
                is LoadState.NotLoading -> if (loadState.endOfPaginationReached) R.string.load_more_end else R.string.load_more_more
                else -> R.string.load_more_more
            }
        )
        // The listener is set again on every bind so it uses the current state. Taps while
        // loading, or once the end was reached, do nothing.
        holder.text.setOnClickListener {
            when (loadState) {
                is LoadState.Error -> invokeFailRetry()
                is LoadState.NotLoading -> if (!loadState.endOfPaginationReached) invokeLoadMore()
                else -> {}
            }
        }
    }

    /**
     * Every state shares one view type, so a single holder is reused and only rebound when the
     * state changes.
     */
    override fun getStateViewType(loadState: LoadState): Int = 0
}
