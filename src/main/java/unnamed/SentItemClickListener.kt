package unnamed

import android.view.View
import com.briberex.mimolite.redenvelope.ui.redenvelope.RedEnvelopeDetailActivity
import com.briberex.mimolite.redenvelope.ui.redenvelope.SentRecordActivity
import com.briberex.mimolite.redenvelope.viewmodel.model.SentItem
import com.chad.library.adapter4.BaseQuickAdapter

/** A tap on a sent crypto box opens its detail (who opened it, how much). */
class SentItemClickListener(private val activity: SentRecordActivity) : BaseQuickAdapter.OnItemClickListener<SentItem> {
    override fun onClick(adapter: BaseQuickAdapter<SentItem, *>, view: View, position: Int) {
        val item = adapter.getItem(position) ?: return
        RedEnvelopeDetailActivity.start(activity, item.orderNo)
    }
}
