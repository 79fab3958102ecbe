/*
 * Defers one of three static calls on a stored target, chosen by an integer code. Code 0 goes to
 * the dialog handler and code 1 to the statement handler. Any other value ends the call view.
 */
package unnamed;

import androidx.activity.ComponentDialog;
import androidx.room.QueryInterceptorStatement;

public final class DispatchRunnable5 implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable5(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        // Each branch casts the target, so a kind that does not match the target's type throws
        // ClassCastException.
        switch (kind) {
            case 0:
                ComponentDialog.a((ComponentDialog) target);
                return;
            case 1:
                QueryInterceptorStatement.d((QueryInterceptorStatement) target);
                return;
            default:
                CallDragView.showCallEnded((CallDragView) target);
                return;
        }
    }
}
