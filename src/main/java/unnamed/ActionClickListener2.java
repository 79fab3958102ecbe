/*
 * Handles clicks for two different list rows in one listener class, choosing the behaviour from
 * kind. The three Object fields change meaning with kind and are cast to concrete types inside
 * onClick. For kind 0, a tribe row's id goes to the tribe adapter's listener. For every other
 * kind, a topic's praise flag is cleared, its praise view is hidden and the topic adapter's click
 * handler is told of the change.
 */
package unnamed;

import android.view.View;

import com.briberex.mimolite.common.entity.http.response.community.TopicBean;
import com.briberex.mimolite.common.entity.http.response.community.TopicPrimaryBean;
import com.briberex.mimolite.community.ui.adapter.topic.TopicAdapter;

public final class ActionClickListener2 implements View.OnClickListener {
    public final int kind;
    public final Object holder;
    public final Object owner;
    public final Object payload;

    /**
     * The argument order is holder, kind, owner, payload. Callers must pass objects whose types
     * match the casts for the chosen kind, or onClick fails with ClassCastException.
     */
    public ActionClickListener2(Object holder, int kind, Object owner, Object payload) {
        this.kind = kind;
        this.holder = holder;
        this.owner = owner;
        this.payload = payload;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object payload = this.payload;
        Object owner = this.owner;
        Object holder = this.holder;
        switch (this.kind) {
            case 0:
                TribeViewHolder viewHolder = (TribeViewHolder) holder;
                TribeAdapter adapter = (TribeAdapter) owner;
                String tribeId = (String) payload;
                ParamChecks.requireNonNull(viewHolder, "$holder");
                ParamChecks.requireNonNull(adapter, "this$0");
                ParamChecks.requireNonNull(tribeId, "$tribeId");
                viewHolder.getBindingAdapterPosition();
                TribeAdapter.OnTribeClickListener listener = adapter.listener;
                // A missing listener is allowed, and the click is then ignored.
                if (listener != null) {
                    listener.onTribeClick(tribeId);
                    return;
                }
                return;
            default:
                // In this branch holder is the topic item, owner is the row's view holder and
                // payload is the topic adapter, a different mapping from kind 0.
                TopicPrimaryBean item = (TopicBean) holder;
                TopicAdapter.TopicViewHolder topicHolder = (TopicAdapter.TopicViewHolder) owner;
                TopicAdapter topicAdapter = (TopicAdapter) payload;
                ParamChecks.requireNonNull(item, "$item");
                ParamChecks.requireNonNull(topicHolder, "this$0");
                ParamChecks.requireNonNull(topicAdapter, "this$1");
                // The item's flag is reset before the view and handler are touched, so anything
                // that reads the item afterwards sees it cleared.
                item.setHasPraised(0);
                // INVISIBLE, so the view keeps its layout space.
                topicHolder.binding.pvPraise.setVisibility(View.INVISIBLE);
                PraiseListener praiseListener = topicAdapter.clickHandler;
                if (praiseListener != null) {
                    // The false argument matches the flag cleared above and is sent with the
                    // item's two ids.
                    praiseListener.onPraiseChanged(item.getDid(), item.getDuid(), false);
                    return;
                }
                return;
        }
    }
}
