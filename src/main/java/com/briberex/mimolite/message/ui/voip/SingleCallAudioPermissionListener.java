/*
 * Handles the result of a permission request made from a SingleCallActivity. When the request is
 * granted, it tells the activity's call manager to join the channel. When it is denied, it
 * re-enables two buttons in the bottom button bar and shows a confirm dialog whose confirm action
 * is an object built from the activity.
 */
package com.briberex.mimolite.message.ui.voip;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

import social.cyberflow.zapry.R;

import unnamed.Checks;
import unnamed.ConfirmDialog;
import unnamed.DialogCloseListener;
import unnamed.PermissionRequestCallback;

public final class SingleCallAudioPermissionListener implements PermissionRequestCallback {

    public final SingleCallActivity activity;

    public SingleCallAudioPermissionListener(SingleCallActivity singleCallActivity) {
        this.activity = singleCallActivity;
    }

    @Override // unnamed.PermissionRequestCallback
    public final void onResult(boolean z, ArrayList arrayList, ArrayList arrayList2) {
        SingleCallActivity singleCallActivity = this.activity;
        Checks.checkParameterNotNull(singleCallActivity, "this$0");
        if (!z) {
            // Permission denied: re-enable the call buttons and offer to open the settings
            View findViewById = singleCallActivity.getBinding().bottomButtonsLl.findViewById(R.id.rc_voip_call_answer_btn);
            if (findViewById != null) {
                findViewById.setEnabled(true);
            }
            View findViewById2 = singleCallActivity.getBinding().bottomButtonsLl.findViewById(R.id.bottom_hang_up_coming_btn);
            if (findViewById2 != null) {
                findViewById2.setEnabled(true);
            }
            Integer numValueOf = Integer.valueOf(R.string.session_page_vioce_permission);
            Integer numValueOf2 = Integer.valueOf(R.string.common_cancel);
            Integer numValueOf3 = Integer.valueOf(R.string.session_page_save_pic_failed_set);
            SingleCallActivity$checkAudioPermissionThenJoinChannel$1$1 singleCallActivity$checkAudioPermissionThenJoinChannel$1$1 = new SingleCallActivity$checkAudioPermissionThenJoinChannel$1$1(singleCallActivity);
            ConfirmDialog confirmDialog = new ConfirmDialog();
            // Unlike the alert-permission flow, this message is passed as a resource ID rather
            // than as resolved text; the plain-text counterpart of each field is left null.
            confirmDialog.messageRes = numValueOf;
            confirmDialog.message = null;
            confirmDialog.titleRes = null;
            confirmDialog.title = null;
            confirmDialog.subtitleRes = null;
            confirmDialog.subtitle = null;
            confirmDialog.cancelTextRes = numValueOf2;
            confirmDialog.cancelText = null;
            confirmDialog.confirmTextRes = numValueOf3;
            confirmDialog.confirmText = null;
            confirmDialog.onCancel = null;
            confirmDialog.onConfirm = singleCallActivity$checkAudioPermissionThenJoinChannel$1$1;
            confirmDialog.onDismiss = null;
            // The close listener takes the dialog itself, so it can only be assigned once the
            // dialog object exists.
            confirmDialog.closeListener = new DialogCloseListener(confirmDialog);
            FragmentManager supportFragmentManager = singleCallActivity.getSupportFragmentManager();
            Checks.checkValueNotNull(supportFragmentManager, "supportFragmentManager");
            // The tag audio_permission names this dialog in the activity's fragment manager.
            confirmDialog.show(supportFragmentManager, "audio_permission");
            return;
        }
        // Joining happens only on the granted path, because the denied branch returns early; the
        // channel is never joined after a refusal.
        singleCallActivity.callManager.joinChannel();
    }
}
