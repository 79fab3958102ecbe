package com.briberex.mimolite.club.ui.webview;

import android.widget.CompoundButton;

import androidx.lifecycle.LifecycleOwnerKt;

import unnamed.CoroutineBuilders;
import kotlin.jvm.internal.Intrinsics;
import unnamed.NamedRequest;

/**
 * Forwards the floating chat switch state to the dialog, captured with the prefs and map id it
 * applies to.
 */
public final class FloatChatToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final BottomMoreActionDialog owner;
    public final NamedRequest prefs;
    public final String mapId;

    public FloatChatToggleListener(BottomMoreActionDialog bottomMoreActionDialog, NamedRequest globalPrefs, String str) {
        this.owner = bottomMoreActionDialog;
        this.prefs = globalPrefs;
        this.mapId = str;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int classInit = BottomMoreActionDialog.classInit;
        BottomMoreActionDialog this$0 = this.owner;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        NamedRequest globalPrefs = this.prefs;
        Intrinsics.checkNotNullParameter(globalPrefs, "$prefs");
        String mapId = this.mapId;
        Intrinsics.checkNotNullParameter(mapId, "$mapId");
        // isPressed filters out changes made in code, such as setChecked while binding the initial
        // state, so only a user toggle launches the save coroutine.
        if (compoundButton.isPressed()) {
            // Launched in the dialog's lifecycle scope, so the work is cancelled if the dialog is
            // destroyed first.
            CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(this$0), null, null, new BottomMoreActionDialog$showFloatChatButtonToggle$1$1$1$1(this$0, z, globalPrefs, mapId, null), 3);
        }
    }
}
