/*
 * Runs one of eight UI actions, picked by the kind set at construction, on a target cast to the
 * matching type. The actions are: updating an animation layer under a semaphore, showing the
 * keyboard for a name field, finishing a topic screen and calling onReadyForInput on a search
 * screen. The others report a download error, refresh a fragment's scroll helper, reset text
 * selection and disable a call's hang-up button.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.airbnb.lottie.LottieDrawable;
import com.briberex.mimolite.club.databinding.DialogRoomNameBinding;
import com.briberex.mimolite.community.ui.TopicDetailActivity;
import com.briberex.mimolite.community.ui.search.PrepareSearchActivity;
import com.briberex.mimolite.message.ui.chat.ConversationFragment;
import com.briberex.mimolite.message.ui.chat.strategy.viewholder.inner.TextVHController;
import com.briberex.mimolite.message.ui.chat.widget.text.select.SelectTextHelper;
import com.briberex.mimolite.message.ui.voip.SingleCallActivity;

import java.util.concurrent.Semaphore;

import social.cyberflow.zapry.R;

public final class UiActionRunnable2 implements Runnable {
    public final int kind;
    public final Object target;

    public UiActionRunnable2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                LottieDrawable drawable = (LottieDrawable) this.target;
                Semaphore semaphore = drawable.Z;
                com.airbnb.lottie.model.layer.b layer = drawable.r;
                // Nothing happens while the drawable's r layer is null.
                if (layer != null) {
                    try {
                        // Semaphore Z is held while the layer receives the value from b. It is
                        // released after success and before any other throwable is rethrown.
                        semaphore.acquire();
                        layer.s(drawable.b.c());
                        // When the static v1 and instance X flags are both true, a main-looper
                        // handler and a ViewAction of kind 1 are created on first need and then
                        // reused. The action is then posted to the main thread.
                        if (LottieDrawable.v1 && drawable.X) {
                            if (drawable.k0 == null) {
                                drawable.k0 = new Handler(Looper.getMainLooper());
                                drawable.a1 = new ViewAction(drawable, 1);
                            }
                            drawable.k0.post(drawable.a1);
                        }
                    } catch (InterruptedException unused) {
                        Thread.currentThread().interrupt();
                        return;
                    } catch (Throwable th) {
                        semaphore.release();
                        throw th;
                    }
                    semaphore.release();
                    return;
                }
                return;
            case 1:
                DialogRoomNameBinding binding = (DialogRoomNameBinding) this.target;
                NullChecks.checkParameter(binding, "$this_initView");
                EditText etName = binding.etName;
                NullChecks.checkExpression(etName, "etName");
                // The name field is checked for null before the keyboard is shown for it.
                KeyboardUtil.showKeyboard(etName);
                return;
            case 2:
                TopicDetailActivity topicActivity = (TopicDetailActivity) this.target;
                NullChecks.checkParameter(topicActivity, "this$0");
                topicActivity.finish();
                return;
            case 3:
                PrepareSearchActivity.onReadyForInput((PrepareSearchActivity) this.target);
                return;
            case 4:
                DownloadTask task = (DownloadTask) this.target;
                NullChecks.checkParameter(task, "$task");
                MediaDownloadManager.instance.getClass();
                // Reports the task's download error with a null second argument.
                MediaDownloadManager.notifyDownloadError(task, null);
                return;
            case 5:
                ConversationFragment fragment = (ConversationFragment) this.target;
                NullChecks.checkParameter(fragment, "this$0");
                // getContext can be null while the fragment is detached, and is passed on as it
                // is.
                Context context = fragment.getContext();
                fragment.recyclerScrollHelper.refresh(context);
                return;
            case 6:
                TextVHController controller = (TextVHController) this.target;
                NullChecks.checkParameter(controller, "this$0");
                SelectTextHelper selectTextHelper = controller.selectTextHelper;
                // With no selection helper there is nothing to reset.
                if (selectTextHelper != null) {
                    selectTextHelper.reset();
                    return;
                }
                return;
            default:
                SingleCallActivity callActivity = (SingleCallActivity) this.target;
                NullChecks.checkParameter(callActivity, "this$0");
                View findViewById = callActivity.findViewById(R.id.bottom_hang_up_btn);
                // If the layout has no hang-up button, findViewById returns null and nothing
                // changes.
                if (findViewById != null) {
                    findViewById.setEnabled(false);
                    return;
                }
                return;
        }
    }
}
