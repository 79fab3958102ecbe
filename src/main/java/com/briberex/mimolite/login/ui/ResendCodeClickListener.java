/*
 * Handles a click that asks for a new verification code. It launches a coroutine in the activity's
 * lifecycle scope that calls the view model's sendVerifyCode with the stored uuid and email, then
 * starts the activity's countdown timer. The timer starts right after the launch, without waiting
 * for the send to finish or succeed.
 */
package com.briberex.mimolite.login.ui;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ResendCodeClickListener implements View.OnClickListener {
    public final String email;
    public final RegisterWithEmailActivity activity;
    public final String uuid;

    public ResendCodeClickListener(RegisterWithEmailActivity activity, String uuid, String email) {
        this.activity = activity;
        this.uuid = uuid;
        this.email = email;
    }

    @Override
    public final void onClick(View view) {
        RegisterWithEmailActivity activity = this.activity;
        // Each captured value is checked before use, so a null one throws here, before any request
        // is launched.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        String uuid = this.uuid;
        Intrinsics.checkNotNullParameter(uuid, "$uuid");
        String email = this.email;
        Intrinsics.checkNotNullParameter(email, "$email");
        // Because the coroutine runs in the activity's lifecycle scope, a request still pending is
        // cancelled when the activity is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> activity.getViewModel().sendVerifyCode(RegisterWithEmailActivity.DEFAULT_SCENE, uuid, email, (kotlin.coroutines.Continuation) continuation));
        // The isCountingDown check keeps repeated clicks during a running countdown from
        // restarting the timer.
        if (!this.activity.isCountingDown) {
            this.activity.verifyCodeTimer.start();
        }
    }
}
