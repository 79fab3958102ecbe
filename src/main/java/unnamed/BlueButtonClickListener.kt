package unnamed

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.message.manager.IMManager
import com.briberex.mimolite.sdk.im.constant.ConversationType
import com.briberex.mimolite.message.ui.chat.NotifyTribeActivity
import com.briberex.mimolite.sdk.im.api.AbsMessage
import com.chad.library.adapter4.BaseQuickAdapter
import kotlinx.coroutines.launch

/** The blue button of a tribe join request: approves the applicant. */
class BlueButtonClickListener(private val activity: NotifyTribeActivity) : BaseQuickAdapter.OnItemChildClickListener<AbsMessage> {
    override fun onItemClick(adapter: BaseQuickAdapter<AbsMessage, *>, view: View, position: Int) {
        answerTribeJoinRequest(activity, adapter, position, true)
    }
}

/**
 * Sends the answer to the join request at [position] (`/club/audit`); once the server takes it the notice
 * keeps it (handle 11 approved, 12 declined) and its row shows it instead of the buttons.
 */
internal fun answerTribeJoinRequest(activity: NotifyTribeActivity, adapter: BaseQuickAdapter<AbsMessage, *>, position: Int, agree: Boolean) {
    val message = adapter.items[position]
    val content = NotifyTribeActivity.getNotifyContent(position, adapter)
    activity.lifecycleScope.launch {
        val result = ClubAuditRequester(content.tb_mid, content.ouid, agree).request()
        if (result !is ApiResult.Success) {
            ToastUtils.showToast(activity, result.errorMessage(), true)
            return@launch
        }
        message.modifyCustomBodyMap { it["handle"] = if (agree) "11" else "12" }
        IMManager.instance.api.getConversation(ConversationType.PRIVATE, message.conversationId, false)?.updateMessage(message)
        adapter.notifyItemChanged(position)
    }
}
