/*
 * Handles the keyboard action of the member search field. On a search action or the Enter key it
 * launches TribeMemberActivity$initView$2$1 in the activity's lifecycle scope with the field, then
 * hides the keyboard and consumes the action. Any other action is left for the default handling.
 */
package com.briberex.mimolite.club.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import unnamed.CoroutineBuilders;
import kotlin.jvm.internal.Intrinsics;
import unnamed.KeyboardUtil;

public final class TribeMemberEditorActionListener implements TextView.OnEditorActionListener {
    public final TribeMemberActivity activity;

    public TribeMemberEditorActionListener(TribeMemberActivity tribeMemberActivity) {
        this.activity = tribeMemberActivity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int i, KeyEvent keyEvent) {
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        // Reacts to the search action or the enter key
        if (i != EditorInfo.IME_ACTION_SEARCH && (keyEvent == null || keyEvent.getKeyCode() != KeyEvent.KEYCODE_ENTER)) {
            // Returning false means the editor's default handling still runs for other actions.
            return false;
        }
        // The coroutine is given the text view itself, not a copy of its text.
        CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), null, null, new TribeMemberActivity$initView$2$1(v, null), 3);
        Intrinsics.checkNotNullExpressionValue(v, "v");
        KeyboardUtil.hideKeyboard(v);
        // Returning true marks the action as handled.
        return true;
    }
}
