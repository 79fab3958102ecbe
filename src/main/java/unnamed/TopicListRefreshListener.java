/*
 * Pull-to-refresh handler for a topic list fragment. Each refresh asks the fragment's view model
 * to load the topic list again for the fragment's type, with the other arguments fixed. The layout
 * passed in is only null-checked.
 */
package unnamed;

import com.briberex.mimolite.community.ui.TopicListFragment;
import kotlin.jvm.internal.Intrinsics;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class TopicListRefreshListener implements RefreshListener {
    public final TopicListFragment fragment;

    public TopicListRefreshListener(TopicListFragment topicListFragment) {
        this.fragment = topicListFragment;
    }

    @Override
    public final void onRefresh(SmartRefreshLayout smartRefreshLayout) {
        TopicListFragment topicListFragment = this.fragment;
        Intrinsics.checkNotNullParameter(topicListFragment, "this$0");
        Intrinsics.checkNotNullParameter(smartRefreshLayout, "it");
        topicListFragment.getViewModel().getTopicList(false, 0, topicListFragment.getType(), null, false);
    }
}
