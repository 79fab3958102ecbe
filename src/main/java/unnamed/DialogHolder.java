/*
 * Pairs an AlertDialog with the DialogOwner it belongs to; both are fixed at construction.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;

public final class DialogHolder {
    public final Dialog dialog;
    public final DialogOwner owner;

    public DialogHolder(DialogOwner owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }
}
