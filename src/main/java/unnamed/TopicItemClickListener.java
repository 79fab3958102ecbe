/*
 * Child-click listener that passes the current topic's duid, nick and avatar to the activity's
 * checkAndLaunchGuest.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.briberex.mimolite.common.entity.http.response.community.TopicPrimaryBean;
import com.briberex.mimolite.community.ui.TopicDetailActivity;

public final class TopicItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final TopicDetailActivity activity;

    public TopicItemClickListener(TopicDetailActivity topicDetailActivity) {
        this.activity = topicDetailActivity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View noName_1, int i) {
        // The adapter, view and position are ignored; every child click uses the topic held by the
        // view model.
        TopicDetailActivity this$0 = this.activity;
        TopicPrimaryBean topicPrimaryBean = this$0.getViewModel().getTopic();
        // With no topic loaded the click does nothing. A null avatar becomes an empty string,
        // while duid and nick pass through unchanged.
        if (topicPrimaryBean != null) {
            String duid = topicPrimaryBean.getDuid();
            String nick = topicPrimaryBean.getNick();
            String avatar = topicPrimaryBean.getAvatar();
            if (avatar == null) {
                avatar = "";
            }
            this$0.checkAndLaunchGuest(duid, nick, avatar);
        }
    }
}
