/*
 * Dispatches a view click to one of two actions picked by the integer type fixed at construction.
 * The three untyped slots change meaning with that type. For type 0 they hold a topic item, its
 * view holder and its adapter: the click flips the item's praise flag, restyles the praise views,
 * then reports the new state to the adapter's listener. For other types they hold a tips manager,
 * a layout and a text passed to updateTips.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.briberex.mimolite.common.entity.http.response.community.TopicBean;
import com.briberex.mimolite.common.entity.http.response.community.TopicPrimaryBean;
import com.briberex.mimolite.community.databinding.ListitemTopicBinding;
import com.briberex.mimolite.community.ui.adapter.topic.TopicAdapter;
import com.briberex.mimolite.message.ui.chat.manager.ChatTopTipsManager;

import social.cyberflow.zapry.R;

/**
 * The casts in onClick fix what each slot must hold for its type; a slot of the wrong class fails
 * with ClassCastException only when the view is clicked.
 */
public final class ClickDispatcher9 implements View.OnClickListener { public final int type; public final Object target; public final Object value; public final Object extra;

    public ClickDispatcher9(Object object, int n, Object object2, Object object3) {
        this.type = n;
        this.target = object;
        this.value = object2;
        this.extra = object3;
    }

    // type 0 toggles the praise state of a topic item; any other type shows the chat top tips
    @Override
    public final void onClick(View view) {
        int n = this.type;
        Object object = this.extra;
        Object object2 = this.value;
        Object object3 = this.target;
        switch (n) {
            default: {
                ((ChatTopTipsManager)object3).updateTips((LinearLayout)object2, (String)object);
                return;
            }
            case 0: 
        }
        Intrinsics.checkNotNullParameter((TopicBean)object3, "$item");
        Intrinsics.checkNotNullParameter((TopicAdapter.TopicViewHolder)object2, "this$0");
        Intrinsics.checkNotNullParameter((TopicAdapter)object, "this$1");
        // A flag of 0 means not yet praised, so this click praises; any other value takes the
        // unpraise branch.
        boolean bl = ((TopicBean)object3).getHasPraised() == 0;
        ListitemTopicBinding listitemTopicBinding = ((TopicAdapter.TopicViewHolder)object2).binding;
        if (bl) {
            // The praise animation takes its context from the clicked view, then the flag becomes
            // 1 and the count turns red.
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "it.context");
            ((TopicAdapter.TopicViewHolder)object2).playPraiseAnimation(context);
            ((TopicBean)object3).setHasPraised(1);
            listitemTopicBinding.tvPraiseNum.setTextColor(ResourceUtils.getColor(R.color.red_2nd));
        } else {
            // Unpraising hides the animation view and shows the static unpraised icon in its
            // place.
            listitemTopicBinding.pvPraise.setVisibility(View.INVISIBLE);
            listitemTopicBinding.ivPraiseState.setVisibility(View.VISIBLE);
            listitemTopicBinding.ivPraiseState.setImageResource(R.drawable.ic_topic_unpraise);
            // object2 is reused for the log text; the view holder it held is not read again after
            // this line.
            object2 = "当前item点赞数== " + ((TopicBean)object3).getPraiseCount();
            Logger2.log("TopicAdapter", (String)object2);
            listitemTopicBinding.tvPraiseNum.setTextColor(ResourceUtils.getColor(R.color.gray_5th));
            ((TopicBean)object3).setHasPraised(0);
        }
        // The listener is optional; when it is null the change stays local to the item and its
        // views.
        TopicPraiseListener praiseListener = ((TopicAdapter)object).clickHandler;
        if (praiseListener != null) {
            TopicPrimaryBean topicBean = (TopicBean)object3;
            int n2 = topicBean.getDid();
            int n3 = topicBean.getDuid();
            // The flag is read back after the update, so the listener gets the new state: true
            // right after a praise, false after an unpraise.
            bl = topicBean.getHasPraised() == 1;
            praiseListener.onPraiseChanged(n2, n3, bl);
        }
    }
}
