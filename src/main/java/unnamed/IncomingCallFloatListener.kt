/*
 * Binds the incoming-call float window once it is created: shows the caller's name and avatar,
 * then wires the two buttons, each of which first dismisses the window under the InComing tag.
 */
package unnamed

import android.view.View
import com.bumptech.glide.Glide
import com.briberex.mimolite.message.databinding.AlertCallIncomeBinding
import com.briberex.mimolite.message.manager.CallFloatManager
import com.briberex.mimolite.message.manager.CallManager
import com.briberex.mimolite.sdk.im.api.AbsContent

/** Fills the incoming-call alert: who calls; answering opens the call screen, hanging up rejects the call. */
class IncomingCallFloatListener(
    private val manager: CallFloatManager,
    private val content: AbsContent.CallVoipContent,
) : FloatConfig.FloatListener {

    override fun onCreated(view: View) {
        val binding = AlertCallIncomeBinding.bind(view)
        binding.nameTv.text = content.targetName
        // An empty avatar URL skips the load and leaves the image view as the layout set it.
        if (content.targetAvatar.isNotEmpty()) {
            Glide.with(view).load(content.targetAvatar).into(binding.avatarIv)
        }
        binding.rcVoipCallAnswerBtn.setOnClickListener {
            FloatWindowRegistry.dismiss(TAG, false)
            CallFloatManager.showSingleCallActivity(false)
        }
        binding.bottomHangUpComingBtn.setOnClickListener {
            FloatWindowRegistry.dismiss(TAG, false)
            // Rejecting clears the manager's pending call content; answering leaves it set.
            manager.pendingContent = null
            CallManager.getInstance().hangupFromLocal()
        }
    }

    private companion object {
        const val TAG = "InComing"
    }
}
