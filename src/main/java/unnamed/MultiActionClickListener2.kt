/*
 * One click listener that serves several screens. actionId picks the behaviour, and target is cast
 * to the type that branch expects. A mismatched pair throws ClassCastException on the first click.
 * Ids 0 to 5 each have their own branch, and every other id falls through to the price-detail
 * branch.
 */
package unnamed

import android.view.View
import android.widget.TextView
import com.briberex.mimolite.club.ui.CreateNormalRoomActivity
import com.briberex.mimolite.club.ui.webview.BottomMoreActionDialog
import com.briberex.mimolite.club.widget.RoomIconDialog
import com.briberex.mimolite.community.ui.TopicSubmitActivity
import com.briberex.mimolite.community.ui.adapter.topic.TopicAdapter
import com.briberex.mimolite.quotations.PriceDetailActivity
import social.cyberflow.zapry.R

class MultiActionClickListener2(
    val target: Any,
    val actionId: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionId) {
            // Opens the room icon picker, with the activity as its listener.
            0 -> {
                val activity = target as CreateNormalRoomActivity
                val dialog = RoomIconDialog(activity, activity.iconList)
                dialog.listener = activity
                dialog.show(activity.supportFragmentManager, "RoomIconDialog")
            }
            1 -> {
                // Runs the optional confirm callback before dismissing the dialog.
                val dialog = target as BottomMoreActionDialog
                dialog.onConfirm?.invoke()
                dialog.dismiss()
            }
            2 -> {
                // Hides the last-selection label, shows the selected-tribe list and clears the
                // adapter's selection.
                val activity = target as TopicSubmitActivity
                activity.binding.tvLastSelect.visibility = View.GONE
                activity.binding.rvSelectedTribe.visibility = View.VISIBLE
                activity.tribeAdapter.resetSelection()
            }
            3 -> {
                TopicAdapter.openHotClubList(target as TopicAdapter)
            }
            4 -> {
                // The view must be non-null here, because it is passed on with the topic's id,
                // user id, content and position.
                val dialog = target as CommentMoreDialog
                dialog.onMoreActionClick?.invoke(
                    v!!,
                    dialog.topicId,
                    dialog.topicUserId,
                    dialog.topicContent,
                    dialog.topicPosition
                )
                // Any exception from dismissing is swallowed, so a failed dismiss does not crash
                // the click.
                try {
                    dialog.dismiss()
                } catch (e: Exception) {
                }
            }
            5 -> {
                val chatHistory = target as MultiSelectChatHistoryActivity
                // The menu shows these three strings in this order, and ForwardMenuListener
                // receives item clicks for the chat history screen.
                val items = listOf(
                    chatHistory.context.getString(R.string.session_page_forward_onebyone),
                    chatHistory.context.getString(R.string.session_page_merge_forward),
                    chatHistory.context.getString(R.string.common_cancel)
                )
                val menuDialog = BottomMenuDialog(chatHistory.context, items)
                menuDialog.onItemClickListener = ForwardMenuListener(chatHistory)
                menuDialog.show()
            }
            else -> {
                // Stores the "10m" interval and the 86400L range on the activity, reloads the
                // chart with the same values, and replaces the countdown timer.
                val activity = target as PriceDetailActivity
                Logger.debug("PriceDetailActivity", "initView: onClick day")
                activity.interval = "10m"
                activity.timeRange = 86400L
                activity.loadKLine(86400L, "10m")
                // The old timer is cancelled before the new one is assigned, so only one countdown
                // keeps running.
                activity.countDownTimer?.cancel()
                val timer = activity.createCountDownTimer(activity.timeRange, activity.interval)
                activity.countDownTimer = timer
                timer.start()
                // The clicked view must be a TextView, or the cast throws.
                activity.selectTab(v as TextView)
            }

        }
    }
}
