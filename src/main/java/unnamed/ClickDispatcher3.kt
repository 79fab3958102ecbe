/*
 * Handles clicks for several unrelated screens with one listener class. The type value picks a
 * branch, and target is cast to the class that branch needs, so a target that does not match its
 * type throws ClassCastException on click. The branches open creation dialogs on the tribe zone
 * editor, toggle the floating web view buttons, and end an auth dialog with an error. They also
 * forward title and person detail clicks, open the balance screen for a currency, start a
 * withdrawal or wallet binding, and request the camera permission for the mine screen.
 */
package unnamed

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.briberex.mimolite.club.ui.roomsetting.TribeZoneEditActivity
import com.briberex.mimolite.club.ui.roomsetting.widget.BaseTribeInputDialog
import com.briberex.mimolite.club.ui.roomsetting.widget.BaseTribeInputPageArgs
import com.briberex.mimolite.club.widget.CreateRoomDialog
import com.briberex.mimolite.club.widget.CreateTribeGroupDialog
import com.briberex.mimolite.club.widget.CreateTribeGroupPageArgs
import com.briberex.mimolite.lib.react.dialog.AuthDialog
import com.briberex.mimolite.message.ui.chat.layout.CombineTitleLayout
import com.briberex.mimolite.message.ui.home.PersonDetailActivity
import com.briberex.mimolite.redenvelope.ui.MyBalanceActivity
import com.briberex.mimolite.redenvelope.ui.withdraw.WithdrawFragment
import com.briberex.mimolite.redenvelope.viewmodel.model.CoinKey
import com.briberex.mimolite.redenvelope.viewmodel.model.Currency
import com.wellarix.mimolite.mine.settings.view.MineFragment
import social.cyberflow.zapry.R

/**
 * Shared click listener; [type] selects which kind of [target] is handled.
 */
class ClickDispatcher3(val target: Any, val type: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val activity = target as TribeZoneEditActivity
                // The first pager page creates a room and any other page creates a tribe group.
                // binding must already be set, or the !! throws.
                if (activity.binding!!.viewPager.currentItem == 0) {
                    val zones = activity.viewModel.zoneInfo?.zoneList
                    // The zone list is stored on the activity before the dialog opens, even when
                    // the list is null.
                    activity.zoneItems = zones
                    var zoneId: String? = ""
                    // Because of this guard, zones[0] is never read from an empty list, and with
                    // no zones the dialog gets the initial id. Example: statuses "1", "0", "1"
                    // pick the second zone, while all "1" pick the first.
                    if (!zones.isNullOrEmpty()) {
                        // first zone whose status is not "1", otherwise the first zone
                        zoneId = zones.firstOrNull { it.status != "1" }?.zoneId ?: zones[0].zoneId
                    }
                    CreateRoomDialog(activity.tribeId, zoneId, null)
                        .show(activity.supportFragmentManager, "CreateRoomDialog")
                } else {
                    val args = CreateTribeGroupPageArgs(activity.tribeId)
                    val dialog = CreateTribeGroupDialog()
                    val title = ResourceUtils.getString(R.string.tribe_setttings_create_group)
                    // Both the group args and the title args are applied to the dialog before it
                    // is shown.
                    BaseTribeInputDialog.applyArgs(dialog, args, BaseTribeInputPageArgs(title, 2))
                    dialog.show(activity.supportFragmentManager, "CreateTribeGroupDialog")
                }
            }
            1 -> {
                // toggles the float window's buttons; shown buttons hide again after 3 s
                val layout = target as DAppWebViewFloatLayout
                val binding = layout.binding
                val handler = layout.hideHandler
                val hideButtons = layout.hideButtonsRunnable
                // The close button's visibility alone decides the toggle, and the expand button is
                // always set to match it.
                if (binding?.ivCloseWebviewFloat?.visibility == View.VISIBLE) {
                    binding?.ivCloseWebviewFloat?.visibility = View.GONE
                    binding?.ivExpandWebViewFloatWindow?.visibility = View.GONE
                    // Hiding with a tap also cancels the pending auto-hide.
                    handler.removeCallbacks(hideButtons)
                } else {
                    binding?.ivCloseWebviewFloat?.visibility = View.VISIBLE
                    binding?.ivExpandWebViewFloatWindow?.visibility = View.VISIBLE
                    // Removing the callback first means repeated taps restart the 3 second timer
                    // instead of queuing several hides.
                    handler.removeCallbacks(hideButtons)
                    handler.postDelayed(hideButtons, 3000L)
                }
                logV("dq", "show float buttons")
            }
            2 -> {
                val dialog = target as AuthDialog
                // The dialog is dismissed first, and then its callback receives an authentication
                // error with code 5.
                dialog.dismiss()
                dialog.callback.onAuthenticationError(5, "")
            }
            // A null onTitleClick makes the click a no-op.
            3 -> (target as CombineTitleLayout).onTitleClick?.invoke(view)
            // The clicked view is passed on, so the handler can tell apart the views that share
            // this listener.
            4 -> PersonDetailActivity.onViewClick(target as PersonDetailActivity, view)
            5 -> {
                val currency = target as Currency
                // The context comes from the view because the target in this branch is a data
                // object, not a screen.
                val context = view.context
                // MyBalanceActivity receives both the currency and a key built from its chain name
                // and symbol.
                val key = CoinKey(currency.chainName, currency.symbol)
                val intent = Intent(context, MyBalanceActivity::class.java)
                intent.putExtra("currency", currency)
                intent.putExtra("POCKET_MONEY_TOKEN", key)
                context.startActivity(intent)
            }
            6 -> {
                val fragment = target as WithdrawFragment
                // Missing wallet info or a missing address counts as empty, which sends the user
                // to wallet binding instead of the auth dialog.
                val address = fragment.viewModel.walletInfo.value?.address ?: ""
                if (address.isEmpty()) {
                    fragment.bindWallet()
                } else {
                    val shortAddress =
                        if (address.length > 11) takeFirstChars(4, address) + "..." + takeLastChars(address) else address
                    val context = fragment.requireContext()
                    val tip = fragment.getString(R.string.withdraw_wallet_tip, shortAddress)
                    val amount = fragment.amount.toPlainString()
                    val authDialog = AuthDialog.create(
                        context, tip, amount, fragment.tokenName(), WithdrawFragment.AuthCallback(fragment)
                    )
                    // The child fragment manager ties the dialog to the withdraw fragment, and the
                    // auth result goes to WithdrawFragment.AuthCallback.
                    authDialog.show(fragment.childFragmentManager)
                }
            }
            else -> {
                // Every type other than 0 to 6 lands here. The fragment must be attached, since a
                // null activity fails the cast.
                val fragment = target as MineFragment
                val activity = fragment.activity as FragmentActivity
                // Requests the camera permission; the result goes to CameraPermissionCallback with
                // the same activity.
                PermissionRequester(activity).permissions("android.permission.CAMERA")
                    .request(CameraPermissionCallback(activity))
            }
        }
    }
}
