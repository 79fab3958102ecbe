/*
 * Dispatches clicks for unrelated screens through one listener. The kind picks a branch and target
 * is cast to that branch's type, so a wrong pair fails with ClassCastException on click. Branches
 * close screens, start the room manager, forward a comment action, show the add-conversation
 * popup, switch the price chart's time range, or delegate to static handlers on the settings and
 * balance activities. Every kind other than 0 to 7 goes to the balance handler.
 */
package unnamed

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.briberex.mimolite.club.ui.AppRoomManagerActivity
import com.briberex.mimolite.club.ui.TribeManagerActivity
import com.briberex.mimolite.club.ui.webview.ConfirmTransactionDialog
import com.briberex.mimolite.club.widget.CreateRoomDialog
import com.briberex.mimolite.login.ui.UserDataSettingsActivity
import com.briberex.mimolite.message.ui.chat.MessageFragment
import com.briberex.mimolite.message.ui.contact.SelectTribeFragment
import com.briberex.mimolite.quotations.PriceDetailActivity
import com.briberex.mimolite.redenvelope.ui.MyBalanceActivity

class ClickDispatcher5(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as TribeManagerActivity).finish()
            1 -> (target as ConfirmTransactionDialog).dismiss()
            2 -> {
                val dialog = target as CreateRoomDialog
                val intent = Intent(view.context, AppRoomManagerActivity::class.java)
                intent.putExtra("tribe_id", dialog.tribeId)
                intent.putExtra("zone_id", dialog.zoneId)
                intent.putStringArrayListExtra("dapp_list", dialog.dappList)
                // The launcher belongs to the dialog, so it is launched before the dialog is
                // dismissed.
                dialog.roomManagerLauncher.launch(intent)
                dialog.dismiss()
            }
            3 -> {
                val dialog = target as CommentMoreDialog
                // The callback may be null, in which case nothing is invoked. Any exception thrown
                // while dismissing is caught and dropped.
                dialog.onMoreClick?.invoke(view, dialog.topicId, dialog.topicUserId, dialog.commentId, dialog.commentUserId)
                try {
                    dialog.dismiss()
                } catch (e: Exception) {
                }
            }
            4 -> UserDataSettingsActivity.onSettingsViewClick(target as UserDataSettingsActivity, view)
            5 -> {
                val fragment = target as MessageFragment
                val controller = fragment.contactSelectController
                // the popup is anchored to the clicked view
                val context = view.context
                // The popup is stored on the fragment's controller; its entries and a touch outside close it.
                val window = OutsideClickPopupController(context, ConversationAddPopup(context, controller, view))
                // The controller keeps a reference to the popup so it can be reached after show
                // returns.
                controller.selectionHandler = window
                window.show()
            }
            6 -> (target as SelectTribeFragment).parentFragmentManager.popBackStack()
            7 -> {
                val activity = target as PriceDetailActivity
                LogUtil.log("PriceDetailActivity", "initView: onClick month")
                // The interval and duration are stored on the activity first, because the new
                // countdown timer below is built from those fields.
                activity.interval = "6h"
                activity.duration = 2592000L
                activity.requestChartData(2592000L, "6h")
                // The running timer is cancelled before it is replaced, so two timers never run at
                // the same time.
                activity.countDownTimer?.cancel()
                val timer = activity.createCountDownTimer(activity.duration, activity.interval)
                activity.countDownTimer = timer
                timer.start()
                // The clicked view must be a TextView, or this cast throws.
                activity.selectTab(view as TextView)
            }
            else -> MyBalanceActivity.onBalanceViewClick(target as MyBalanceActivity, view)
        }
    }
}
