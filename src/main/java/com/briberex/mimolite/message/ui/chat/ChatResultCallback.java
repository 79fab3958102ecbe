/*
 * Adapts two callback interfaces onto a stored target: a permission result for a
 * BottomInputFragment, and an activity result whose receiver is chosen by type. On full grant
 * voice input starts; otherwise a ConfirmDialog reports the missing audio permission, and its
 * confirm button runs BottomInputFragment$checkAudioPermissionThenIntent$1$1. getImageDrawable
 * reads the drawable of a target that must be a SketchImageView.
 */
package com.briberex.mimolite.message.ui.chat;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentManager;

import com.briberex.mimolite.message.ui.setting.GroupChatSettingActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.mikaelzero.mojito.view.sketch.core.SketchImageView;

import social.cyberflow.zapry.R;

import unnamed.ConfirmDialog;
import unnamed.LogoutCountdownCallback;
import unnamed.NullChecks;
import unnamed.PermissionResultCallback;

public final class ChatResultCallback implements PermissionResultCallback, ActivityResultCallback {
    // Selects which target onActivityResult forwards the result to.
    public final int type;
    public final Object target;

    public ChatResultCallback(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    public final Drawable getImageDrawable() {
        return ((SketchImageView) ((View) this.target)).getDrawable();
    }

    @Override // unnamed.PermissionResultCallback
    public final void onPermissionResult(boolean allGranted, ArrayList grantedList, ArrayList deniedList) {
        BottomInputFragment this$0 = (BottomInputFragment) this.target;
        NullChecks.checkParameterNotNull(this$0, "this$0");
        // Any denied permission, even when others were granted, takes the dialog branch.
        if (allGranted) {
            this$0.startVoiceInput();
        } else {
            BottomInputFragment$checkAudioPermissionThenIntent$1$1 confirmAction = new BottomInputFragment$checkAudioPermissionThenIntent$1$1(this$0);
            Integer titleResId = Integer.valueOf(R.string.session_page_vioce_permission);
            Integer cancelResId = Integer.valueOf(R.string.common_cancel);
            Integer confirmResId = Integer.valueOf(R.string.session_page_save_pic_failed_set);
            // Every dialog field is set explicitly; only the title, cancel and confirm texts come
            // from string resources, and only the confirm button gets a callback.
            ConfirmDialog confirmDialog = new ConfirmDialog();
            confirmDialog.titleResId = titleResId;
            confirmDialog.title = null;
            confirmDialog.iconResId = null;
            confirmDialog.iconDrawable = null;
            confirmDialog.subtitleResId = null;
            confirmDialog.subtitle = null;
            confirmDialog.cancelResId = cancelResId;
            confirmDialog.cancelText = null;
            confirmDialog.confirmResId = confirmResId;
            confirmDialog.confirmText = null;
            confirmDialog.cancelCallback = null;
            confirmDialog.confirmCallback = confirmAction;
            confirmDialog.confirmBackground = null;
            confirmDialog.listener = new LogoutCountdownCallback(confirmDialog);
            FragmentManager childFragmentManager = this$0.getChildFragmentManager();
            NullChecks.checkExpressionNotNull(childFragmentManager, "childFragmentManager");
            // Shown through the fragment's child FragmentManager under the tag "audio_permission",
            // so the dialog belongs to that fragment.
            confirmDialog.show(childFragmentManager, "audio_permission");
        }
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        // Type 1 treats the result as a List for GroupChatSettingActivity.handlePickResult; any
        // other value, such as 0, treats it as a Map and passes it with the target to a.I.
        switch (this.type) {
            default:
                com.permissionx.guolindev.request.a.I((com.permissionx.guolindev.request.a) this.target, (Map) obj);
                return;
            case 1:
                GroupChatSettingActivity.handlePickResult((GroupChatSettingActivity) this.target, (List) obj);
                return;
        }
    }
}
