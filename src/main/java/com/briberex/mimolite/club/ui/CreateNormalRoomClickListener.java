/*
 * Handles the create-room button by launching a coroutine in the activity's lifecycle scope. The
 * coroutine runs CreateNormalRoomActivity$initView$3$1 with the stored tribe id and room name.
 * Because the scope belongs to the activity, the work is cancelled when that activity is
 * destroyed.
 */
package com.briberex.mimolite.club.ui;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import unnamed.CoroutineBuilders;
import unnamed.Intrinsics;

public final class CreateNormalRoomClickListener implements View.OnClickListener {
    public final CreateNormalRoomActivity activity;
    public final String tribeId;
    public final String roomName;

    /**
     * The room name is fixed when the listener is built, so text typed later is not seen by this
     * click.
     */
    public CreateNormalRoomClickListener(CreateNormalRoomActivity activity, String tribeId, String roomName) {
        this.activity = activity;
        this.tribeId = tribeId;
        this.roomName = roomName;
    }

    @Override
    public final void onClick(View v) {
        // Only the activity and tribe id are null-checked; roomName is passed on as is, even when
        // null.
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        Intrinsics.checkNotNullParameter(this.tribeId, "$tribeId");
        CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), null, null, new CreateNormalRoomActivity$initView$3$1(this.activity, this.tribeId, this.roomName, null), 3);
    }
}
