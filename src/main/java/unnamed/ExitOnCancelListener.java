/*
 * Finishes the held activity when its dialog is cancelled (back key or outside tap) or when any of
 * its buttons is clicked; the button index is never read.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/** Leaves the screen when its dialog is cancelled or confirmed. */
public final class ExitOnCancelListener implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {
    private final Activity activity;

    public ExitOnCancelListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.finish();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
