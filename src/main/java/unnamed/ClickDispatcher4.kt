/*
 * Each case casts target to the one type it expects, so a mismatched target and actionId pair
 * throws ClassCastException only when the view is clicked. Some cases act directly: they edit
 * views, start activities, launch the wallet or store a preference. Others hand the click on to a
 * callback or a static handler on the target's class.
 */
package unnamed

import android.view.View
import android.widget.TextView
import com.briberex.mimolite.club.ui.CreateNormalRoomActivity
import com.briberex.mimolite.club.widget.CreateRoomDialog
import com.briberex.mimolite.common.component.service.RedEnvelopeComponentService
import com.briberex.mimolite.common.manager.GlobalConfigOfAllPreference
import com.briberex.mimolite.community.ui.adapter.topic.TopicAdapter
import com.briberex.mimolite.message.ui.chat.layout.OpenNotificationPromptLayout
import com.briberex.mimolite.quotations.PriceDetailActivity
import com.briberex.mimolite.redenvelope.ui.MyBalanceActivity
import com.wellarix.mimolite.mine.settings.view.BindCustomAccountActivity
import com.wellarix.mimolite.mine.settings.view.MineFragment

// Shared click listener; actionId selects which screen's handler runs on target.
class ClickDispatcher4(
    val target: Any,
    val actionId: Int
) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View) {
        when (actionId) {
            0 -> {
                val activity = target as CreateNormalRoomActivity
                // binding!! throws if the activity's binding has not been set or has been cleared.
                activity.binding!!.edtRoomName.text.clear()
            }

            1 -> {
                val dialog = target as CreateRoomDialog
                val context = v.context
                val tribeId = dialog.tribeId
                val tribeGroupId = dialog.tribeGroupId
                val intent =
                    android.content.Intent(
                        context,
                        com.briberex.mimolite.club.ui.CreateNormalRoomActivity::class.java
                    )
                intent.putExtra("tribeId", tribeId)
                // The group id is sent under the key position, not under its own name.
                intent.putExtra("position", tribeGroupId)
                context.startActivity(intent)
                // The dialog is dismissed only after startActivity has been called on the dialog's
                // context.
                dialog.dismiss()
            }

            2 -> {
                val adapter = target as TopicAdapter
                val context = adapter.context
                val walletConfig = WalletLauncher.Holder.config
                // A null wallet config passes a null bundle rather than skipping the launch.
                com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .navigation(RedEnvelopeComponentService::class.java)
                    .launchRNWallet(context, walletConfig?.toBundle(), -1)
            }

            3 -> {
                val dlg = target as CommentMoreDialog
                // If no callback is set, nothing is forwarded, but the dialog still closes.
                dlg.onMoreAction?.invoke(
                    v,
                    dlg.topicId,
                    dlg.topicUserId,
                    dlg.commentId,
                    dlg.parentCommentId
                )
                // Any exception from dismiss is swallowed, so a failed dismiss never escapes the
                // click.
                try {
                    dlg.dismiss()
                } catch (_: Exception) {
                }
            }

            4 -> {
                val layout = target as OpenNotificationPromptLayout
                layout.visibility = View.GONE
                val manager = GlobalConfigOfAllPreference
                // Besides hiding the view, this stores true under IS_NOTIFICATION_PROMPT_SHOWN in
                // the preference's kv store.
                manager.put("IS_NOTIFICATION_PROMPT_SHOWN", true, manager.kv)
            }

            5 -> {
                val snapshot = target as PriceDetailActivity
                AppLogger.log("PriceDetailActivity", "initView: onClick week")
                // Interval and range are written to the activity first, because the timer built
                // below reads them back from there.
                snapshot.interval = "45m"
                // one week
                snapshot.timeRange = 604800L
                snapshot.loadPriceData(604800L, "45m")
                // The old timer is cancelled before a new one replaces it, so two timers never run
                // at once.
                snapshot.countDownTimer?.cancel()
                val interval = snapshot.interval
                snapshot.createCountDownTimer(snapshot.timeRange, interval)
                    .also { snapshot.countDownTimer = it }
                    .start()
                // The clicked view is cast to TextView, so wiring this case to any other view
                // throws.
                snapshot.selectTab(v as TextView)
            }

            6 -> {
                MyBalanceActivity.onBackClick(target as MyBalanceActivity, v)
            }

            7 -> {
                BindCustomAccountActivity.onSaveClick(target as BindCustomAccountActivity, v)
            }

            else -> {
                // Every actionId outside 0 to 7 lands here, so an unknown id still needs a
                // MineFragment target.
                MineFragment.showDeleteAccountDialog(target as MineFragment)
            }
        }
    }
}
