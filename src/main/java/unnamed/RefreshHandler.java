package unnamed;

import com.briberex.mimolite.community.ui.TopicListFragment;
import com.briberex.mimolite.community.viewmodel.TopicListViewModel;

public final class RefreshHandler implements RefreshListener2 {

    public final TopicListFragment fragment;

    public RefreshHandler(TopicListFragment topicListFragment) {
        this.fragment = topicListFragment;
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        int defaultType = TopicListFragment.DEFAULT_TYPE;
        TopicListFragment topicListFragment = this.fragment;
        Intrinsics.f(topicListFragment, "this$0");
        Intrinsics.f(refreshLayout, "it");
        // 58 is the Kotlin defaults mask (bits 1, 3, 4, 5). The 0 and both nulls are replaced by
        // declared defaults, while true and the type are used as passed.
        TopicListViewModel.getTopicList$default(topicListFragment.getViewModel(), true, 0, TopicListFragment.Companion.getType(topicListFragment), null, null, 58);
    }
}
