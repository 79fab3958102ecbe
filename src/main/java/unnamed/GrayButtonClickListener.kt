package unnamed

import android.view.View
import com.briberex.mimolite.message.ui.chat.NotifyTribeActivity
import com.briberex.mimolite.sdk.im.api.AbsMessage
import com.chad.library.adapter4.BaseQuickAdapter

/** The gray button of a tribe join request: declines the applicant. */
class GrayButtonClickListener(private val activity: NotifyTribeActivity) : BaseQuickAdapter.OnItemChildClickListener<AbsMessage> {
    override fun onItemClick(adapter: BaseQuickAdapter<AbsMessage, *>, view: View, position: Int) {
        answerTribeJoinRequest(activity, adapter, position, false)
    }
}
