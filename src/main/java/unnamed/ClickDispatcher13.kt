/*
 * Routes a click to one of several screens according to type. Each branch casts target to the
 * class that type expects and runs that screen's action, such as starting an activity, dismissing
 * a dialog or finishing a screen. If target is not of the expected class for its type, a
 * ClassCastException is thrown.
 */
package unnamed

import android.view.View
import android.widget.TextView
import com.briberex.mimolite.club.ui.TribeManagerActivity
import com.briberex.mimolite.club.ui.TribeMemberActivity
import com.briberex.mimolite.club.ui.identitygroup.fragment.IdGroupMemberFragment
import com.briberex.mimolite.club.ui.webview.ConfirmTransactionDialog
import com.briberex.mimolite.login.ui.UserDataSettingsActivity
import com.briberex.mimolite.message.ui.FeedbackMediaAdapter
import com.briberex.mimolite.quotations.PriceDetailActivity
import com.briberex.mimolite.redenvelope.ui.MyBalanceActivity
import com.wellarix.mimolite.mine.settings.view.MsgNotificationActivity
import com.swmansion.rnscreens.SearchBarView

class ClickDispatcher13(@JvmField val target: Any?, @JvmField val type: Int) :
  View.OnClickListener {
  override fun onClick(v: View) {
    // Values 0 through 8 have their own branches, and any other value falls through to the
    // SearchBarView branch.
    when (type) {
      0 -> {
        val mThis = target as TribeManagerActivity
        // Opens the member screen for this tribe, using the BanMute type value.
        TribeMemberActivity.start(mThis, mThis.getTribeId(), TribeMemberActivity.Type.BanMute.value)
      }
      1 -> {
        val mThis = target as IdGroupMemberFragment
        mThis.requireActivity().finish()
      }
      2 -> {
        val mThis = target as ConfirmTransactionDialog
        mThis.dismiss()
      }
      3 -> {
        val mThis = target as CommentInputDialog
        mThis.dismiss()
      }
      4 -> {
        val mThis = target as UserDataSettingsActivity
        UserDataSettingsActivity.onBackClick(mThis, v)
      }
      5 -> {
        val mThis = target as FeedbackMediaAdapter.AddMediaDelegate
        mThis.onAddClick.invoke()
      }
      6 -> {
        val mThis = target as PriceDetailActivity
        AppLogger.log("PriceDetailActivity", "initView: onClick year")
        // Period and duration are stored on the activity first, because createCountDownTimer2
        // below reads them back from it; loadChartData receives the same pair.
        mThis.chartPeriod = "3d"

        mThis.chartDuration = 31622400L

        mThis.loadChartData(31622400L, "3d")
        // 停止当前倒计时并启动新的
        mThis.countDownTimer?.cancel()
        val timer = mThis.createCountDownTimer2(mThis.chartDuration, mThis.chartPeriod)
        mThis.countDownTimer = timer
        timer.start()
        // The clicked view must be a TextView here, or the cast throws.
        mThis.selectChartRange(v as TextView)
      }
      7 -> {
        val mThis = target as MyBalanceActivity
        MyBalanceActivity.onRechargeClick(mThis, v)
      }
      8 -> {
        val mThis = target as MsgNotificationActivity
        mThis.finish()
      }
      else -> {
        val mThis = target as SearchBarView
        SearchBarView.b(mThis, v)
      }
    }
  }
}
