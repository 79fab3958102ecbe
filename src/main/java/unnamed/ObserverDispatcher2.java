/*
 * LiveData observer whose kind decides how each value reaches the stored callback. Kinds 0, 1 and
 * 3 invoke the callback directly after a non-null check. Kind 2 goes through
 * PersonDetailActivity.forwardUserInfoUpdate, and any other kind goes through
 * PersonalMessageActivity.invokeAvatarObserver.
 */
package unnamed;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.briberex.mimolite.message.ui.home.PersonDetailActivity;
import com.wellarix.mimolite.mine.settings.view.PersonalMessageActivity;

public final class ObserverDispatcher2 implements Observer {
    /**
     * Fixed at construction, so each instance serves exactly one branch for its whole lifetime.
     */
    public final int kind;
    public final Function1 callback;

    public ObserverDispatcher2(int i, Function1 function1) {
        this.kind = i;
        this.callback = function1;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                Function1 dialogCallback = this.callback;
                // checkNotNullParameter throws a NullPointerException when the callback is null,
                // so a missing callback fails on the first emitted value, not when the observer is
                // built.
                Intrinsics.checkNotNullParameter(dialogCallback, "$tmp0");
                dialogCallback.invoke(obj);
                return;
            case 1:
                Function1 topicCallback = this.callback;
                Intrinsics.checkNotNullParameter(topicCallback, "$tmp0");
                topicCallback.invoke(obj);
                return;
            case 2:
                // Kind 2 passes the callback and value to the activity helper instead of invoking
                // the callback itself.
                PersonDetailActivity.forwardUserInfoUpdate(this.callback, obj);
                return;
            case 3:
                Function1 memberCallback = this.callback;
                Intrinsics.checkNotNullParameter(memberCallback, "$tmp0");
                memberCallback.invoke(obj);
                return;
            default:
                PersonalMessageActivity.invokeAvatarObserver(this.callback, obj);
                return;
        }
    }
}
