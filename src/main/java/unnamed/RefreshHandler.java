package unnamed;

import com.briberex.mimolite.community.ui.TopicListFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class RefreshHandler implements OnRefreshListener {

    public final TopicListFragment fragment;

    public RefreshHandler(TopicListFragment topicListFragment) {
        this.fragment = topicListFragment;
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        TopicListFragment topicListFragment = this.fragment;
        // A pull reloads the first page of this fragment's type (not a load-more), with the other
        // arguments at their defaults.
        topicListFragment.getViewModel().getTopicList(false, 0, topicListFragment.getType(), null, false);
    }
}
