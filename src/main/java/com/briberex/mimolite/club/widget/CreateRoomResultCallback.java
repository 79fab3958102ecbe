/*
 * Takes the result of an activity started for a DApp and, on RESULT_OK, passes the DApp from the
 * returned intent to CreateRoomAppResult. Every result is then logged with the same extra, read a
 * second time from the intent.
 */
package com.briberex.mimolite.club.widget;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.briberex.mimolite.common.entity.DApp;

import androidx.core.content.IntentCompat;
import unnamed.Logger2;
import kotlin.jvm.internal.Intrinsics;

public final class CreateRoomResultCallback implements ActivityResultCallback<ActivityResult> {
    public final CreateRoomDialog dialog;

    public CreateRoomResultCallback(CreateRoomDialog createRoomDialog) {
        this.dialog = createRoomDialog;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(ActivityResult activityResult) {
        CreateRoomDialog this$0 = this.dialog;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        int resultCode = activityResult.getResultCode();
        Intent data = activityResult.getData();
        // A cancelled or failed result only gets logged. A missing DApp extra is passed on as null,
        // not treated as a failure.
        if (resultCode == Activity.RESULT_OK) {
            // Reads the extra with a class token, so a value of another type comes back as null
            // instead of failing a cast.
            CreateRoomAppResult.launchAppResult(this$0, data != null ? IntentCompat.getParcelableExtra(data, "extra_need_result", DApp.class) : null);
        }
        // Logging runs after the launch and for every result code, so a failure inside
        // launchAppResult skips the log line.
        StringBuilder sb = new StringBuilder("get result called with:");
        sb.append(data != null ? IntentCompat.getParcelableExtra(data, "extra_need_result", DApp.class) : null);
        Logger2.log("CreateRoomDialog", sb.toString());
    }
}
