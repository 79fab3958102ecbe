/*
 * Runs one of two deferred tasks, chosen by kind. Kind 0 shows an incoming-call float, or, when
 * the setting is off, records the call and posts a notification. Any other kind hands a provider
 * to a LazyHolder once and notifies its waiting callback.
 */
package unnamed;

import android.content.Intent;

import com.briberex.mimolite.common.util.NotificationUtil;
import com.briberex.mimolite.message.manager.CallFloatManager;
import com.briberex.mimolite.message.manager.CallManager;
import com.briberex.mimolite.message.ui.home.HomeActivity;
import com.briberex.mimolite.sdk.im.api.AbsContent;

import social.cyberflow.zapry.R;

public final class CallInviteTask implements Runnable {
    // Selects which of the two tasks sharing this class runs
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * For kind 0, first and second must be a CallFloatManager and a CallVoipContent; for other
     * kinds, a LazyHolder and a ComponentProvider, or run() fails its casts.
     */
    public CallInviteTask(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                final CallFloatManager callFloatManager = (CallFloatManager) this.first;
                final AbsContent.CallVoipContent pushContent = (AbsContent.CallVoipContent) this.second;
                Intrinsics.checkNotNullParameter(callFloatManager, "this$0");
                Intrinsics.checkNotNullParameter(pushContent, "$pushContent");
                Object enabled = AppContextHolder.getApp().getSettings().enabled.getValue();
                Intrinsics.checkNotNull(enabled);
                if ((Boolean) enabled) {
                    callFloatManager.showCallFloat(pushContent);
                    return;
                }
                // With the float disabled, the content is kept on the manager, a notification that
                // opens HomeActivity is posted, and the float is marked hidden.
                callFloatManager.pendingContent = pushContent;
                ((Notifier) NotificationUtil.notifier.getValue()).show(pushContent.getTargetName(), ResourceUtils.getString(R.string.voicecall_page_invite_call), new Intent[]{new Intent(AppContextHolder.getApp(), (Class<?>) HomeActivity.class)});
                CallManager.Companion.getInstance().setFloatVisible(false);
                return;
            default:
                LazyHolder holder = (LazyHolder) this.first;
                ComponentProvider provider = (ComponentProvider) this.second;
                // Any delegate other than the sentinel means a provider was already set, so a
                // second call throws.
                if (holder.delegate != LazyHolder.sentinel) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                Callbacks.Callback callback;
                // The callback swap and the delegate update happen together under the holder's
                // lock, and the callback runs after the lock is released.
                synchronized (holder) {
                    callback = holder.pendingCallback;
                    holder.pendingCallback = null;
                    holder.delegate = provider;
                }
                callback.onProvided(provider);
                return;
        }
    }
}
