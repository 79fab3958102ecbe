/*
 * Routes clicks from several unrelated screens through one View.OnClickListener, with the integer
 * action picking the branch and the target object supplying the screen or dialog to act on. Each
 * branch casts target to its own type, checks it for null, and then either calls into that object
 * or, for the notice editor, decides between submitting the text and first asking the user to
 * confirm. The action and target must be paired at construction, because a mismatch only fails
 * when the view is clicked.
 */
package com.briberex.mimolite.club.ui.roomsetting;

import android.app.Activity;
import android.text.Editable;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.briberex.mimolite.club.databinding.ActivityTribeNoticeEditBinding;
import com.briberex.mimolite.club.ui.webview.DAppFragment;
import com.briberex.mimolite.common.entity.http.response.community.MyTribeBean;
import com.briberex.mimolite.community.widget.TribeSelectDialog;
import com.briberex.mimolite.login.ui.LoginActivity;
import com.briberex.mimolite.message.ui.chat.NotifyTribeActivity;
import com.briberex.mimolite.message.ui.setting.GroupChatSettingActivity;
import com.wellarix.mimolite.mine.settings.view.BiometricLoginActivity;

import social.cyberflow.zapry.R;

import unnamed.ConfirmDialog;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LogoutCountdownCallback;
import unnamed.TribeSelectAdapter;
import kotlin.Unit;

public final class ActivityClickListener implements View.OnClickListener {
    /**
     * Branch selector read on every click: 0 through 6 pick their own case, and any other value
     * falls into the default biometric-login branch.
     */
    public final int action;
    /**
     * Object the chosen branch acts on; its runtime type must match the cast in that branch or
     * onClick throws ClassCastException.
     */
    public final Object target;

    public ActivityClickListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // Action 0 expects the notice editor screen; a null target fails the check on the
                // next line.
                TribeNoticeEditActivity tribeNoticeEditActivity = (TribeNoticeEditActivity) this.target;
                Intrinsics.checkNotNullParameter(tribeNoticeEditActivity, "this$0");
                ActivityTribeNoticeEditBinding activityTribeNoticeEditBinding = tribeNoticeEditActivity.binding;
                // Throws if the editor's view binding is not set, so this branch needs the
                // activity's views to have been created.
                Intrinsics.checkNotNull(activityTribeNoticeEditBinding);
                Editable text = activityTribeNoticeEditBinding.etInput.getText();
                // A null Editable is turned into an empty string, so the rest of the branch works
                // with non-null text only.
                String valueOf = text != null ? String.valueOf(text) : null;
                if (valueOf == null) {
                    valueOf = "";
                }
                // Clearing a notice that already has content needs confirmation, e.g. input ""
                // with stored content "Hello" shows the dialog, while input "" with stored content
                // "" or any non-empty input goes straight to submitNotice.
                if ((valueOf.length() == 0) && TribeNoticeEditActivity.Launcher.getNoticeEntity(tribeNoticeEditActivity).content.length() > 0) {
                    Integer cancelRes = R.string.common_cancel;
                    Integer titleRes = R.string.common_tip;
                    Integer contentRes = R.string.group_chat_notice_clear_confirm;
                    Integer confirmRes = R.string.common_ensure;
                    // The confirm action carries the empty text, so the submit happens only if the
                    // user confirms.
                    TribeNoticeEditActivity$showConfirmDialog$1 confirmAction = new TribeNoticeEditActivity$showConfirmDialog$1(tribeNoticeEditActivity, valueOf);
                    ConfirmDialog clearDialog = new ConfirmDialog();
                    clearDialog.titleRes = titleRes;
                    clearDialog.title = null;
                    clearDialog.subTitleRes = null;
                    clearDialog.subTitle = null;
                    clearDialog.contentRes = contentRes;
                    clearDialog.content = null;
                    clearDialog.cancelRes = cancelRes;
                    clearDialog.cancelText = null;
                    clearDialog.confirmRes = confirmRes;
                    clearDialog.confirmText = null;
                    clearDialog.cancelCallback = null;
                    clearDialog.confirmCallback = confirmAction;
                    clearDialog.dismissCallback = null;
                    clearDialog.dismissListener = new LogoutCountdownCallback(clearDialog);
                    FragmentManager supportFragmentManager = tribeNoticeEditActivity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                    // Shown on the activity's fragment manager; the early return keeps
                    // submitNotice from running before the user answers.
                    clearDialog.show(supportFragmentManager, "TribeNoticeEditActivity");
                    return;
                } else {
                    tribeNoticeEditActivity.submitNotice(valueOf);
                    return;
                }
            case 1:
                DAppFragment.showDAppDialog((DAppFragment) this.target);
                return;
            case 2:
                ConfirmDialog confirmDialog = (ConfirmDialog) this.target;
                Intrinsics.checkNotNullParameter(confirmDialog, "this$0");
                // The cancel callback is optional and runs before the dialog is dismissed, so it
                // still sees the dialog open.
                Function0<Unit> function0 = confirmDialog.cancelCallback;
                if (function0 != null) {
                    function0.invoke();
                }
                confirmDialog.dismiss();
                return;
            case 3:
                TribeSelectDialog tribeSelectDialog = (TribeSelectDialog) this.target;
                Intrinsics.checkNotNullParameter(tribeSelectDialog, "this$0");
                // Resets the tribe picker: clears the view model, the collected names, and each
                // row's default-tag and selected flags.
                tribeSelectDialog.getViewModel().clear();
                tribeSelectDialog.tribeNames.clear();
                TribeSelectAdapter tribeSelectAdapter = tribeSelectDialog.adapter;
                for (MyTribeBean myTribeBean : tribeSelectAdapter.items) {
                    myTribeBean.setShowDefaultTag(false);
                    myTribeBean.setSelected(false);
                }
                // A full refresh is used because every row's flags may have changed.
                tribeSelectAdapter.notifyDataSetChanged();
                return;
            case 4:
                LoginActivity.onGoogleLoginClick((LoginActivity) this.target, view);
                return;
            case 5:
                Activity notifyTribeActivity = (NotifyTribeActivity) this.target;
                Intrinsics.checkNotNullParameter(notifyTribeActivity, "this$0");
                notifyTribeActivity.finish();
                return;
            case 6:
                GroupChatSettingActivity.showDndDialog((GroupChatSettingActivity) this.target);
                return;
            default:
                // Also reached for any unexpected action value, so such a listener still casts its
                // target to the biometric screen.
                BiometricLoginActivity biometricLoginActivity = (BiometricLoginActivity) this.target;
                Intrinsics.checkNotNullParameter(biometricLoginActivity, "this$0");
                biometricLoginActivity.startBiometricLogin();
                return;
        }
    }
}
