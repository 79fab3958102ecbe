/*
 * Passes an activity result to one of two handlers picked by the kind fixed at construction,
 * casting the target to match.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;

import com.briberex.mimolite.message.ui.setting.PrivateChatSettingActivity;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class ActivityResultDispatcher implements ActivityResultCallback {
    public final int kind;
    public final Object target;

    public ActivityResultDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        // Kind 0 hands the raw result to a one-argument function; any other kind casts it to a
        // list for the share handler.
        switch (this.kind) {
            case 0:
                ((Function1) this.target).invoke(obj);
                return;
            default:
                ((PrivateChatSettingActivity) this.target).handleShareResult((List) obj);
                return;
        }
    }
}
