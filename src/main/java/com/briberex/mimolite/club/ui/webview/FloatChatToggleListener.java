/*
 * Saves the floating-chat setting when the user flips its switch, passing the new checked state,
 * the preference store and the map id to the owning dialog.
 */
package com.briberex.mimolite.club.ui.webview;

import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;
import unnamed.NamedRequest;

public final class FloatChatToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final DAppMoreDialog owner;
    public final NamedRequest prefs;
    public final String mapId;

    public FloatChatToggleListener(DAppMoreDialog bottomMoreActionDialog, NamedRequest globalPrefs, String str) {
        this.owner = bottomMoreActionDialog;
        this.prefs = globalPrefs;
        this.mapId = str;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // The owner, prefs and map id are all captured at construction and each is checked for
        // null on every change.
        DAppMoreDialog this$0 = this.owner;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        NamedRequest globalPrefs = this.prefs;
        Intrinsics.checkNotNullParameter(globalPrefs, "$prefs");
        String mapId = this.mapId;
        Intrinsics.checkNotNullParameter(mapId, "$mapId");
        // Only changes made while the user is pressing the switch are saved, so checked-state
        // changes set from code do not write the preference.
        if (compoundButton.isPressed()) {
            this$0.saveFloatChat(z, globalPrefs, mapId);
        }
    }
}
