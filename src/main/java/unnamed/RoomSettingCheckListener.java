/*
 * Forwards the do-not-disturb switch on a tribe room settings page to the fragment's view model,
 * using the room's conversation id.
 */
package unnamed;

import android.widget.CompoundButton;

import com.briberex.mimolite.club.ui.roomsetting.TribeRoomSettingFragment;
import kotlin.jvm.internal.Intrinsics;

public final class RoomSettingCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final /* synthetic */ TribeRoomSettingFragment fragment;

    public /* synthetic */ RoomSettingCheckListener(TribeRoomSettingFragment tribeRoomSettingFragment) {
        this.fragment = tribeRoomSettingFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton view, boolean z) {
        TribeRoomSettingFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The change is passed on only while the user is pressing the button. A checked state set
        // from code, such as when the page fills in saved values, does not trigger another write.
        if (view.isPressed()) {
            this$0.getViewModel().setNotDisturb(TribeRoomSettingFragment.PageArgsHelper.getPageArgs(this$0).getTribeInfo().getConversationId(), z);
        }
    }
}
