/*
 * Routes clicks from several unrelated screens through one View.OnClickListener. The constructor
 * fixes a target object and an integer type. onClick casts the target to the class that type
 * expects and calls into it. Types 0 to 6 each expect one class, and any other type treats the
 * target as a PayVerifyActivity. A type paired with the wrong target throws ClassCastException at
 * click time, so callers must keep the two in step.
 */
package com.briberex.mimolite.club.ui.roomsetting

import android.view.View
import com.briberex.mimolite.club.ui.webview.DAppFragment
import com.briberex.mimolite.common.biometric.BiometricHelper
import com.briberex.mimolite.common.widget.dialog.InviteFriendDialog
import com.briberex.mimolite.community.ui.TopicBaseListFragment
import com.briberex.mimolite.community.ui.TopicDetailActivity
import com.briberex.mimolite.login.ui.LoginActivity
import com.briberex.mimolite.message.ui.chat.ConversationFragment
import com.wellarix.mimolite.mine.settings.view.PayVerifyActivity
import social.cyberflow.zapry.R
import unnamed.AppContextHolder
import unnamed.ConfirmDialog
import unnamed.LocaleUtils
import unnamed.UploadProgressDialog

class TribeRoomClickListener(private val target: Any, private val type: Int): View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val room = target as TribeRoomSettingFragment
                // The deletion runs only after the user confirms, because the lambda is handed to
                // the dialog and not called here.
                val onConfirm = { room.deleteRoom() }
                // Strings come from a locale-adjusted application context rather than the
                // fragment, so the dialog text follows the locale that LocaleUtils applies.
                val context = LocaleUtils.getLocaleContext(AppContextHolder.getContext())
                ConfirmDialog.newInstance(
                    context.getString(R.string.tribe_room_delete_room),
                    context.getString(R.string.tribe_room_delete_room_confirm),
                    onConfirm
                ).show(room.childFragmentManager, "CommonConfirmDialog")
            }
            1 -> {
                val fragment = target as DAppFragment
                fragment.onAuthBtnClick()
            }
            2 -> {
                val dialog = target as InviteFriendDialog
                InviteFriendDialog.downloadQrCodeImage(dialog)
            }
            3 -> {
                val fragment = target as TopicBaseListFragment
                fragment.adapter().data.let {
                    // The clicked row's position is read from the view tag, so the row binder must
                    // have stored an Int there; for example, tag 2 opens data[2].
                    val position = v?.tag as Int
                    val bean = it[position]
                    // isV2 is decided by the first list item's topicType, not the clicked one, so
                    // a list whose first item has type 3 opens every row with isV2 true.
                    val isNft = it.first().topicType == 3
                    TopicDetailActivity.startWithModel(fragment.requireActivity(), bean, fragment.getTribeInfo(), isV2 = isNft)
                }
            }
            4 -> {
                val dialog = target as UploadProgressDialog
                // The cancel callback is optional; with none set, the click does nothing.
                dialog.cancelCallback?.invoke()
            }
            5 -> {
                val loginActivity = target as LoginActivity
                LoginActivity.onForgetPasswordClick(loginActivity, v)
            }
            6 -> {
                val fragment = target as ConversationFragment
                fragment.conversationViewModel.markAllRead()
            }
            else -> {
                val payVerifyActivity = target as PayVerifyActivity
                // The wallet is opened with different arguments depending on the verify type that
                // BiometricHelper reports.
                when(BiometricHelper.instance.getVerifyType()) {
                    BiometricHelper.VerifyType.NOT_SETTING -> {
                        payVerifyActivity.openWallet(-1, "OpenBiometricBoot")
                    }
                    BiometricHelper.VerifyType.PASSWORD -> {
                        payVerifyActivity.openWallet(100, "PayPasswordAuth")
                    }
                    else -> {

                    }
                }
            }
        }
    }

}
