/*
 * Forwards a tapped button item to the delegate's onItemClick callback. The delegate and item are
 * fixed when the listener is built, and each click checks both for null before invoking the
 * callback with that same item.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.briberex.mimolite.club.ui.identitygroup.entity.IdGroupItem.ButtonItem;

public final class ButtonItemClickListener implements View.OnClickListener {
    public final PermissionButtonDelegate delegate;
    public final ButtonItem data;

    public ButtonItemClickListener(PermissionButtonDelegate adapterDelegate, ButtonItem translateBtnItem) {
        this.delegate = adapterDelegate;
        this.data = translateBtnItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PermissionButtonDelegate this$0 = this.delegate;
        // A null delegate or item fails at this check, before the callback runs.
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ButtonItem data = this.data;
        Intrinsics.checkNotNullParameter(data, "$data");
        this$0.onItemClick.invoke(data);
    }
}
