/*
 * Single adapter object that can serve as any of four callback types. Each method casts the stored
 * target to the type it needs, so only the method matching the target's real type can run without
 * a ClassCastException.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.briberex.mimolite.common.entity.http.response.community.CommentBean;
import com.briberex.mimolite.common.entity.http.response.community.CommentPrimaryBean;
import com.briberex.mimolite.community.ui.TopicDetailActivity;
import com.google.firebase.crashlytics.internal.common.Utils;

import social.cyberflow.zapry.R;

public final class MultiCallbackAdapter implements BaseQuickAdapter.c, Listener, Function, Converter {
    public final Object target;

    public MultiCallbackAdapter(Object target) {
        this.target = target;
    }

    @Override
    public final Object apply(Object obj) {
        SessionEvent sessionEvent = (SessionEvent) obj;
        String encoded = SessionEvents.SESSION_EVENT_ENCODER.encode(sessionEvent);
        Log.d("EventGDTLogger", "Session Event: ".concat(encoded));
        byte[] bytes = encoded.getBytes(CharsetConstants.UTF_8);
        return bytes;
    }

    @Override
    public final void configure(LayoutParamsBuilder encoderConfig) {
        encoderConfig.setImageScale((ImageScale) target);
    }

    @Override
    public final void c(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        TopicDetailActivity activity = (TopicDetailActivity) target;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(view, "itemView");
        // Records the tapped item's on-screen rectangle in the activity before the reply dialog
        // opens; a null item at that position opens nothing.
        view.getGlobalVisibleRect(activity.visibleRect);
        CommentPrimaryBean item = (CommentBean) baseQuickAdapter.getItem(i);
        if (item != null) {
            new CommentInputDialog(activity, item.getId(), activity.getString(R.string.session_page_reply_to, item.getNick()), activity).show();
        }
    }

    @Override
    public final Object then(Task task) {
        return Utils.d((CompletionSource) this.target, task);
    }
}
