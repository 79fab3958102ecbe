/*
 * Runs one of many unrelated click actions from a single View.OnClickListener class. Each instance
 * holds a target object and an integer, and onClick casts target to the type that integer's branch
 * expects before acting on it. The actions include clearing text fields, closing a screen, showing
 * a dialog, requesting the camera permission, and opening other screens through ARouter or an
 * activity result launcher. The handler keeps no state beyond its two constructor values. If
 * clickType and the real type of target do not match, the cast throws a ClassCastException when
 * the view is clicked, not when the handler is built.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.club.ui.TribeCreateActivity
import com.briberex.mimolite.club.ui.roomsetting.TribeRoomSettingFragment
import com.briberex.mimolite.club.ui.roomsetting.widget.BaseTribeInputPageArgs
import com.briberex.mimolite.club.ui.roomsetting.widget.RoomNameDialog
import com.briberex.mimolite.club.ui.roomsetting.widget.RoomNamePageArgs
import com.briberex.mimolite.common.component.service.TribeComponentService
import com.briberex.mimolite.community.ui.TribeCommunitySettingActivity
import com.briberex.mimolite.message.databinding.DialogRemarkNameBinding
import com.briberex.mimolite.message.manager.CallFloatManager
import com.briberex.mimolite.message.ui.chat.ConversationFragment
import com.briberex.mimolite.message.ui.chat.RequestAddFriendActivity
import com.briberex.mimolite.quotations.PriceDetailActivity
import com.briberex.mimolite.quotations.PriceFragment
import com.briberex.mimolite.quotations.model.Coin
import com.briberex.mimolite.redenvelope.ui.redenvelope.RedEnvelopeDetailActivity
import com.wellarix.mimolite.mine.settings.view.BindEmailActivity
import com.wellarix.mimolite.mine.settings.view.EmailBoundActivity

// Shared click listener; clickType selects which action runs on target.
class ClickHandler(@JvmField val target: Any, @JvmField val clickType: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Any clickType outside 0 to 11, negatives included, falls to the else branch, which
        // requires target to be an EmailBoundActivity.
        when (clickType) {
            0 -> {
                val activity = target as TribeCreateActivity
                // The binding!! throws if the activity's binding is null at click time, while the
                // safe call on text only skips the clear when text is null.
                activity.binding!!.edtTribeName.text?.clear()
            }
            1 -> {
                val fragment = target as TribeRoomSettingFragment
                val pageArgs = TribeRoomSettingFragment.getPageArgs(fragment).tribeInfo
                val roomNameDialog = RoomNameDialog()
                val data = Bundle()
                // The tribe, group and room ids are copied from the fragment's tribeInfo into
                // EXTRA_PAGE_ARGS, and the base args are built from two nulls.
                data.putParcelable("EXTRA_PAGE_ARGS", RoomNamePageArgs(pageArgs.tribeId, pageArgs.tribeGroupId, pageArgs.tribeRoomId))
                data.putParcelable("EXTRA_PAGE_BASE_ARGS", BaseTribeInputPageArgs(null, null))
                roomNameDialog.arguments = data
                // The fragment itself is registered as the dialog's callback, and the dialog is
                // shown on the fragment's child FragmentManager under the tag "RoomNameDialog".
                roomNameDialog.callback = fragment
                val fragmentManager = fragment.childFragmentManager
                roomNameDialog.show(fragmentManager, "RoomNameDialog")
            }

            2 -> {
                val dialog = target as TribeCreateDialogFragment
                val activity = dialog.activity as FragmentActivity
                // The dialog is dismissed right after the request is issued, without waiting for
                // the user's answer.
                PermissionRequester(activity).permission("android.permission.CAMERA").request(PermissionCallback(activity))
                dialog.dismiss()
            }

            3 -> {
                TribeCommunitySettingActivity.showRenameDialog(target as TribeCommunitySettingActivity)
            }

            4 -> {
                val item = target as DiscoverHotClub.DiscoverHotClubEx
                // An empty tribeId makes this click do nothing, and a non-empty one passes an
                // empty string as the third argument.
                if (item.tribeId.isNotEmpty()) {
                    ARouter.getInstance().navigation(TribeComponentService::class.java).launchTribeInfo(view.context, item.tribeId, "")
                }
            }

            5 -> {
                val manager = target as CallFloatManager
                // The cast on the previous line runs first, so a wrong target type fails before
                // the call screen is shown.
                CallFloatManager.showSingleCallActivity(false)
            }

            6 -> {
                val fragment = target as ConversationFragment
                fragment.onInputCreated()
            }

            7 -> {
                RequestAddFriendActivity.onBackClick(target as RequestAddFriendActivity, view)
            }

            8 -> {
                val item = target as ContactSelectController
                ARouter.getInstance().build("/mine/MyQRCodeActivity").navigation()
                val d = item.selectionHandler
                // The popup is dismissed only when selectionHandler is non-null, and this happens
                // after navigation to the QR code screen has been requested.
                d?.let { OutsideClickPopupController.dismiss(it) }
            }

            9 -> {
                val binding = target as DialogRemarkNameBinding
                binding.etName.setText(null as CharSequence?)
            }

            10 -> {
                val fragment = target as PriceFragment
                // Only the third coin, at index 2, is opened. With two coins the click does
                // nothing. The tag is true when coinList has an entry whose info id equals this
                // coin's id, and two null ids also count as equal.
                if (fragment.coins.size >= 3) {
                    val item: Coin = fragment.coins[2]
                    val tag = fragment.viewModel.coinList.firstOrNull { it.info?.getId() == item.info?.getId() } != null
                    val requireContext = fragment.requireContext()
                    val launcher = fragment.launcher
                    PriceDetailActivity.Launcher.launch(requireContext, launcher, item, tag)
                }
            }

            11 -> {
                (target as RedEnvelopeDetailActivity).finish()
            }

            else -> {
                // Opens BindEmailActivity with changeEmail set to true, through the activity's own
                // result launcher.
                val activity = target as EmailBoundActivity
                val intent = Intent(view.context, BindEmailActivity::class.java)
                intent.putExtra("changeEmail", true)
                activity.resultLauncher.launch(intent)
            }
        }
    }
}
