/*
 * Adapts a Kotlin one-argument function into a LiveData Observer, choosing how each emitted value
 * reaches that function by a numeric id fixed at construction. Ids 0, 3 and 4, and any id outside
 * 0 to 5, check the function for null and invoke it directly; ids 1, 2 and 5 hand the function and
 * the value to static helpers on three activity classes.
 */
package unnamed;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.briberex.mimolite.login.ui.ScanAuthLoginActivity;
import com.briberex.mimolite.message.ui.FeedbackActivity;
import com.briberex.mimolite.message.ui.setting.PrivateChatSettingActivity;

public final class ActivityCallbackObserver implements Observer {
    /**
     * Selects the dispatch branch in onChanged; it is set once in the constructor and never
     * changes.
     */
    public final int callbackId;
    public final Function1 callback;

    public ActivityCallbackObserver(int i, Function1 function1) {
        this.callbackId = i;
        this.callback = function1;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.callbackId;
        Function1 function1 = this.callback;
        switch (i) {
            case 0:
                // The "$tmp0" text only labels the parameter in the exception raised when the
                // function is null.
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            case 1:
                ScanAuthLoginActivity.observeQrInfo(function1, obj);
                return;
            case 2:
                FeedbackActivity.invokeFunction7(function1, obj);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            case 5:
                PrivateChatSettingActivity.invokeObserver(function1, obj);
                return;
            default:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
        }
    }
}
