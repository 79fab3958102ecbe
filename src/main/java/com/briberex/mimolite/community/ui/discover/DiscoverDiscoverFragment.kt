package com.briberex.mimolite.community.ui.discover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.briberex.mimolite.common.entity.GalleryMediaItem
import com.briberex.mimolite.common.entity.http.response.community.TopicBean
import com.briberex.mimolite.common.util.GalleryUtils
import com.briberex.mimolite.community.databinding.FragmentDiscoverPlazaBinding
import com.briberex.mimolite.community.model.PageLoadState
import com.briberex.mimolite.community.ui.DiscoverListBuilder
import com.briberex.mimolite.community.ui.TopicDetailActivity
import com.briberex.mimolite.community.ui.adapter.topic.TopicAdapter
import com.briberex.mimolite.community.viewmodel.DiscoverViewModel
import com.briberex.mimolite.community.widget.PictureGridLayout
import unnamed.BaseFragment
import unnamed.DiscoverItem
import unnamed.LayoutProvider
import unnamed.MultiTypeAdapter
import unnamed.TopicClickHandler
import unnamed.UserSpanHelper
import unnamed.ViewLayout

/**
 * The discover tab's first page (the plaza): the banners, then the popular markets, clubs and DApps
 * ([MultiTypeAdapter] over [DiscoverListBuilder]'s rows), then the popular posts, paged. Pull to
 * refresh reloads all of it.
 */
class DiscoverDiscoverFragment : BaseFragment(), LayoutProvider {
    companion object {
        /** The popular feed of the topic list request. */
        private const val RECOMMEND = 1
    }

    private var _binding: FragmentDiscoverPlazaBinding? = null
    private val binding get() = _binding!!
    val viewModel: DiscoverViewModel by viewModels()

    /** The banner row's pager, one per page: the banner delegate moves it into whichever holder shows it. */
    override val layout: ViewLayout by lazy { ViewLayout(this) }

    private lateinit var headAdapter: MultiTypeAdapter
    private lateinit var topicAdapter: TopicAdapter
    /** Names and links in the rows' texts (the adapter holds it weakly). */
    private val userSpanHelper by lazy { UserSpanHelper(requireActivity()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentDiscoverPlazaBinding.inflate(inflater, container, false)
        headAdapter = MultiTypeAdapter(this)
        topicAdapter = TopicAdapter()
        topicAdapter.setOnItemClickListener { adapter, _, position ->
            val topic = adapter.getItem(position) as? TopicBean ?: return@setOnItemClickListener
            TopicDetailActivity.Launcher.startWithModel(requireActivity(), topic)
        }
        // a row's like (its praise area) is sent as the stories lists send it (TopicBaseListFragment)
        topicAdapter.clickHandler = TopicClickHandler { topicId, dUid, praised -> viewModel.praiseTopicAndNotify(topicId, dUid, "0", praised) }
        // a row's comments open the topic at its comments, its pictures the gallery, as the stories lists wire them (TopicBaseListFragment)
        topicAdapter.moreClickListener = View.OnClickListener { v ->
            val topic = topicAdapter.getItem(v.tag as? Int ?: return@OnClickListener) as? TopicBean ?: return@OnClickListener
            TopicDetailActivity.Launcher.startWithModel(requireActivity(), topic, null, true)
        }
        topicAdapter.setSpanTextClickListener(userSpanHelper)
        topicAdapter.pictureClickListener = object : PictureGridLayout.PictureClickListener {
            override fun onPictureClick(imageView: ImageView, pictureGridLayout: PictureGridLayout?, position: Int, homeIndex: Int) {
                val items = (topicAdapter.getItem(position) as? TopicBean)?.media?.map { GalleryMediaItem(it.thumbOrUrl(), it.url, isVideo = it.isVideo) } ?: return
                GalleryUtils.showGallery(requireContext(), ArrayList(items), homeIndex, GalleryUtils.getChildViews(pictureGridLayout ?: return))
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(inflater.context)
        binding.recyclerView.adapter = ConcatAdapter(headAdapter, topicAdapter)
        binding.refreshLayout.setOnRefreshListener { load(false) }
        binding.refreshLayout.setOnLoadMoreListener { loadTopics(true) }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.bannerData.observe(viewLifecycleOwner) { bundle ->
            val rows = DiscoverListBuilder.wireData2RvData(bundle).filterIsInstance<DiscoverItem>()
            // the server's answer often equals the cached one: the shown rows (and the banner pager) stay
            if (rows != headAdapter.items) headAdapter.submitList(rows)
        }
        viewModel.topicsResultData.observe(viewLifecycleOwner) { (loadMore, topics) ->
            if (loadMore) topicAdapter.addAll(topics) else topicAdapter.submitList(topics)
        }
        viewModel.loadStateData.observe(viewLifecycleOwner) { state ->
            binding.refreshLayout.finishRefresh(0)
            when (state) {
                PageLoadState.SuccessNoMore, PageLoadState.PageSuccessNoMore, PageLoadState.CodeError, PageLoadState.NetworkFail ->
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                else -> binding.refreshLayout.finishLoadMore()
            }
        }
        // The cached head first, then the server's (DiscoverViewModel.fetchBanner); pull to refresh asks the server only.
        load(true)
    }

    private fun load(useLocalCache: Boolean) {
        viewModel.fetchBanner(useLocalCache)
        loadTopics(false)
    }

    private fun loadTopics(loadMore: Boolean) {
        viewModel.getTopicList(loadMore, RECOMMEND, 0, 0, "", null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
