/*
 * Handles clicks on hot search keywords by opening the search results screen with the clicked
 * keyword.
 */
package unnamed

import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter
import com.briberex.mimolite.common.entity.http.response.community.HotKeywordBean
import com.briberex.mimolite.community.ui.adapter.topic.TopicAdapter
import com.briberex.mimolite.community.ui.search.SearchResultActivity
import kotlin.jvm.internal.Ref

/**
 * 热门搜索关键词点击监听器
 * 点击后跳转到搜索结果页面
 */
class HotKeywordClickListener(
    private val keywordList: Ref.ObjectRef<*>,
    private val viewHolder: TopicAdapter.HotSearchViewHolder
) : BaseQuickAdapter.OnItemClickListener<HotKeywordBean> {
    override fun onClick(adapter: BaseQuickAdapter<HotKeywordBean, *>, itemView: View, position: Int) {
        // The list is read from the shared reference on every click, so a list assigned into the
        // reference after construction is used.
        val list = keywordList.element as List<HotKeywordBean>
        // If the position is outside the list, the click ends without navigating.
        val item = list.getOrNull(position) ?: return
        // The view holder's root context is used to start the search with the keyword text.
        SearchResultActivity.Companion.launch(
            viewHolder.binding.root.context,
            item.hotWord
        )
    }
}
