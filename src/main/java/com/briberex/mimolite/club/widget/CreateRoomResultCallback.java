package com.briberex.mimolite.club.widget;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LifecycleOwnerKt;

import com.briberex.mimolite.club.ui.AppRoomManagerActivity;
import com.briberex.mimolite.common.entity.DApp;

import unnamed.CoroutineBuilders;
import unnamed.IntentExtras;
import unnamed.Logger2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Receives the result of the room manager screen started from the create room dialog.
 */
public final class CreateRoomResultCallback implements ActivityResultCallback {
    public final CreateRoomDialog dialog;

    public CreateRoomResultCallback(CreateRoomDialog createRoomDialog) {
        this.dialog = createRoomDialog;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        CreateRoomDialog this$0 = this.dialog;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        int resultCode = activityResult.getResultCode();
        Intent data = activityResult.getData();
        // -1 is Activity.RESULT_OK; a cancelled or failed result only gets logged. A missing DApp
        // extra is passed on as null, not treated as a failure.
        if (resultCode == -1) {
            CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(this$0), null, null, new CreateRoomDialog$resultLauncher$1$1(data != null ? (DApp) IntentExtras.getParcelableExtra(data, "extra_need_result", DApp.class) : null, this$0, null), 3);
        }
        // Logs every result, including cancellations, reading the extra again from the same
        // intent.
        StringBuilder sb = new StringBuilder("get result called with:");
        AppRoomManagerActivity.Companion.getClass();
        sb.append(data != null ? (DApp) IntentExtras.getParcelableExtra(data, "extra_need_result", DApp.class) : null);
        Logger2.log("CreateRoomDialog", sb.toString());
    }
}
