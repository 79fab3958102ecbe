/*
 * An androidx Observer that routes each value by kind. Kind 0 goes to
 * ScanAuthLoginActivity.observeLoginFinished, kind 1 invokes the callback directly, and any other
 * kind goes to PrivateChatSettingActivity.forwardObservedValue, with the callback and the value
 * passed along.
 */
package unnamed;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;

import com.briberex.mimolite.login.ui.ScanAuthLoginActivity;
import com.briberex.mimolite.message.ui.setting.PrivateChatSettingActivity;

public final class ObserverDispatcher3 implements Observer {
    public final int kind;
    public final Function1 callback;

    public ObserverDispatcher3(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                ScanAuthLoginActivity.observeLoginFinished(callback, obj);
                return;
            case 1:
                callback.invoke(obj);
                return;
            // Every kind other than 0 and 1, negatives included, lands here.
            default:
                PrivateChatSettingActivity.forwardObservedValue(callback, obj);
                return;
        }
    }
}
