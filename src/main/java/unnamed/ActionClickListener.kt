/*
 * Turns one click into one of several screen actions. The kind fixed at construction picks a
 * branch, and that branch casts target to the type it expects, so a mismatched pair throws
 * ClassCastException only when the view is clicked. Several branches just dismiss a dialog or
 * finish an activity. Others open a DApp from a search item, clear the account field, re-sort the
 * ranking list, hand the click to the send screen, or pass the typed passwords to the reset view
 * model.
 */
package unnamed

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.club.widget.TribeNotificationSettingDialog
import com.briberex.mimolite.common.component.service.TribeComponentService
import com.briberex.mimolite.common.entity.DApp
import com.briberex.mimolite.common.widget.gallery.EmotionLargePreviewActivity
import com.briberex.mimolite.login.ui.LoginActivityByPwd
import com.briberex.mimolite.message.ui.chat.ConversationFragment
import com.briberex.mimolite.message.ui.contact.AddFriendRequestActivity
import com.briberex.mimolite.message.ui.setting.MoreGroupMembersActivity
import com.briberex.mimolite.quotations.RankFragment
import com.briberex.mimolite.quotations.model.Coin
import com.briberex.mimolite.redenvelope.ui.redenvelope.SendRedEnvelopeActivity
import com.wellarix.mimolite.mine.settings.view.ResetPasswordActivity

class ActionClickListener(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Kinds 0 to 8 have their own branches, and every other value falls to the else branch,
        // which treats target as a ResetPasswordActivity.
        when (kind) {
            0 -> (target as TribeNotificationSettingDialog).dismiss()
            1 -> (target as EmotionLargePreviewActivity).finish()
            2 -> {
                val item = target as DappSearchItem
                // Any null field of the search item becomes an empty string, so DApp always
                // receives non-null text, and type is fixed at "0".
                val app = DApp(
                    "", name = item.name ?: "", icon = item.icon ?: "", url = item.url ?: "",
                    description = item.description ?: "", category = "", type = "0", tag = ""
                )
                // If the view's context does not resolve to a FragmentActivity, the click does
                // nothing and no service lookup happens.
                val activity = ContextUtils.findActivity(view.context) as? FragmentActivity
                if (activity != null) {
                    val service = ARouter.getInstance().navigation(TribeComponentService::class.java)
                    TribeComponentService.Launcher.openDapp(service, activity, app)
                }
            }
            // binding!! throws if the activity's binding is null when the click arrives.
            3 -> (target as LoginActivityByPwd).binding!!.edtInputAccount.text.clear()
            4 -> (target as ConversationFragment).requireActivity().finish()
            5 -> (target as AddFriendRequestActivity).finish()
            6 -> (target as MoreGroupMembersActivity).finish()
            7 -> {
                val fragment = target as RankFragment
                // the view's tag holds the current sort direction and is flipped on each click
                val ascending = if (view.tag is Boolean) !(view.tag as Boolean) else true
                // The first click finds no Boolean tag and sorts ascending (true). Later clicks
                // then alternate between false and true.
                view.tag = ascending
                fragment.updateSortView(view)
                // The adapter's current coins are sorted by "volume" for the active tab, and the
                // sorted list replaces the displayed one through submitList.
                val list = fragment.rankViewModel().sortCoins(
                    fragment.currentTab(), "volume", ascending, fragment.coinAdapter().coins as List<Coin>
                )
                fragment.coinAdapter().submitList(list)
            }
            8 -> SendRedEnvelopeActivity.onSendViewClick(target as SendRedEnvelopeActivity, view)
            else -> {
                val activity = target as ResetPasswordActivity
                val oldPwd = activity.binding!!.edtOldPwd.text.toString()
                val newPwd = activity.binding!!.edtSetPassword.text.toString()
                val ensurePwd = activity.binding!!.edtEnsurePassword.text.toString()
                // The three field texts are read at click time and passed in this order: old,
                // ensure, new.
                activity.viewModel.resetPassword(oldPwd, ensurePwd, newPwd)
            }
        }
    }
}
