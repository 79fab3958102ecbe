/*
 * One click listener serves two kinds of screen, selected by mode. The target object and a
 * position are fixed at construction, and each click hands that position to the target.
 */
package unnamed;

import android.view.View;

import com.briberex.mimolite.message.ui.home.HomeActivity;

public final class DispatchClickListener implements View.OnClickListener {
    public final /* synthetic */ int mode;
    public final /* synthetic */ Object target;
    public final /* synthetic */ int position;

    /**
     * The argument order differs from the field order: the target comes first, then the position,
     * then the mode.
     */
    public /* synthetic */ DispatchClickListener(Object obj, int i, int i2) {
        this.mode = i2;
        this.target = obj;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        int position = this.position;
        Object target = this.target;
        // Mode 0 means the target is an OptionDialog. Any other mode means it is a HomeActivity,
        // so a wrong mode for the target fails the cast.
        switch (mode) {
            case 0:
                OptionDialog this$0 = (OptionDialog) target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                OptionDialog.OnItemClickListener listener = this$0.listener;
                // A dialog with no listener still closes. The item just isn't reported.
                if (listener != null) {
                    listener.onItemClick(position);
                }
                this$0.dismiss();
                return;
            default:
                HomeActivity.onIndicatorClick((HomeActivity) target, position, view);
                return;
        }
    }
}
