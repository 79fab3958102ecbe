package unnamed

import com.chad.library.adapter4.BaseMultiItemAdapter

/** The view type of each search result row; the numbers match the delegates SearchResultAdapter registers. */
class ItemViewTypeListener : BaseMultiItemAdapter.OnItemViewTypeListener<BaseResultItem> {
    override fun onItemViewType(position: Int, list: List<BaseResultItem>): Int = when (list[position]) {
        is HeaderItem -> 0
        is ShowMoreItem -> 1
        is TextItem -> 2
        is ImageItem -> 3
        is VideoItem -> 4
        is SearchResultTopic -> 5
        is UnknownItem -> 6
        else -> throw NoWhenBranchMatchedException()
    }
}
