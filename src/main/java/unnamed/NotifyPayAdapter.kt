/*
 * Adapts payment notifications to view holders chosen per event. Each item's view type is the
 * index of the matching strategy in NotifyPayViewHolder's strategy list, and creating a holder
 * uses that strategy's builder. Missing items, missing events and unmatched events fall back to
 * index 0, so the strategy list must not be empty.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.briberex.mimolite.message.databinding.ItemPayNotifyBinding
import com.briberex.mimolite.message.ui.chat.widget.NotifyPayViewHolder
import com.briberex.mimolite.sdk.im.api.AbsContent

class NotifyPayAdapter : BaseQuickAdapter<AbsContent.NotifyContent, NotifyPayViewHolder>() {

    // The view type is the index of the strategy whose event matches the item's event
    override fun getItemViewType(position: Int, list: List<AbsContent.NotifyContent>): Int {
        val content = getItem(position) ?: return 0
        val event = content.event ?: return 0
        return NotifyPayViewHolder.Companion.strategies.indexOfFirst {
            // The match uses reference equality (===) on the event, not equals.
            it.evt === event
        }
            .let {
                if (it < 0) 0 else it
            }
    }

    override fun onBindViewHolder(holder: NotifyPayViewHolder, position: Int, item: AbsContent.NotifyContent?) {
        val notify = getItem(position)
        // The item is taken from getItem rather than from the item argument, and a null item is
        // skipped.
        notify?.let {
            holder.bind(it)
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): NotifyPayViewHolder {
        val binding = ItemPayNotifyBinding.inflate(LayoutInflater.from(context), parent, false)
        // View types outside the strategy indices are clamped to 0 before indexing.
        val index = if (viewType in NotifyPayViewHolder.Companion.strategies.indices) {
            viewType
        } else {
            0
        }
        val strategy = NotifyPayViewHolder.Companion.strategies[index]
        return strategy.viBuilder(binding)
    }
}
