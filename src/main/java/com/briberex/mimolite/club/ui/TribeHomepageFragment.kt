/*
 * Builds the tribe home screen: a two-column grid of recommended tribes, a horizontal strip of
 * club tags, and toolbar buttons wired to click listeners. The grid is first filled from
 * TribeCache under the "recommend_tribe" key. It is then refreshed whenever the view model's
 * recommendTribes emits, and any non-empty result is written back to that cache. Both observers
 * are registered in onCreateView before onViewCreated asks the view model to load tribes and tags.
 * The binding is held only between onCreateView and onDestroyView.
 */
package com.briberex.mimolite.club.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briberex.mimolite.club.databinding.FragmentTribeHomeBinding
import com.briberex.mimolite.club.model.UIClubTag
import com.briberex.mimolite.club.viewmodel.TribeHomeViewModel
import com.briberex.mimolite.common.entity.http.response.RecommendTribeResponse
import com.briberex.mimolite.common.entity.http.response.discover.ClubTag
import com.briberex.mimolite.common.util.ReportLogHelper
import social.cyberflow.zapry.R
import unnamed.BaseFragment
import unnamed.CreateTribeClickListener
import unnamed.SearchClickListener
import unnamed.SpacingItemDecoration
import unnamed.TabSearchClickListener
import unnamed.TribeCache
import unnamed.TribeHomepageHotClubTypeAdapter
import unnamed.TribeRecommendAdapter
import unnamed.CameraPermissionClickListener
import unnamed.ToolbarTouchListener
import unnamed.click
import unnamed.dp2px

class TribeHomepageFragment :BaseFragment(), TribeRecommendAdapter.OnTribeClickListener
{
    // Nullable so onDestroyView can release the views; reading it outside the view's lifetime
    // gives null.
    private var binding: FragmentTribeHomeBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentTribeHomeBinding.inflate(inflater, container, false).also { this.binding = it }
        // Stored so it can be attached as the recommend adapter's click listener further down.
        hostFragment = this

        binding.ivCreateTribe.click(CreateTribeClickListener(this))

        binding.ivTribeScan.click(CameraPermissionClickListener(this))

        binding.ivTabSearch.click(TabSearchClickListener())


        binding.rvHotTribe.layoutManager = GridLayoutManager(requireContext(), 2, RecyclerView.VERTICAL, false)

        binding.rvHotClubType.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.rvHotClubType.addItemDecoration(SpacingItemDecoration(width = dp2px(17)))
        binding.rvHotClubType.adapter = TribeHomepageHotClubTypeAdapter().apply {
            // Seeds the strip with one selected placeholder tag, titled from resources and
            // carrying DEFAULT_FLAG as its id, until publicClubTags delivers real tags.
            setData(ClubTag(getString(R.string.page_m_tittle_hit_club), id = DEFAULT_FLAG.toString()).let { listOf(UIClubTag(it, true)) })
        }


        binding.ivSearch.click(SearchClickListener())

        binding.toolbar.setOnTouchListener(ToolbarTouchListener(this))
        // Memory cache first, then disk cache
        val tribes: List<RecommendTribeResponse.RecommendTribeItem> =
            TribeCache.getInstance(requireContext()).getRecommendTribeList("recommend_tribe") ?: ArrayList()
        // The cached list is kept in tribes so the observer below can fall back to it.
        val adapter = TribeRecommendAdapter(tribes)
        binding.rvHotTribe.adapter = adapter

        viewModel.recommendTribes.observe(viewLifecycleOwner) {
            // A null or empty result does not clear the grid; it shows the cached list again, so a
            // failed load leaves cached tribes visible.
            if (!it.isNullOrEmpty()){
                TribeCache.getInstance(requireContext()).putTribeList("recommend_tribe", it)
                adapter.setItems(it)
                adapter.notifyDataSetChanged()
            } else {
                adapter.setItems(tribes)
                adapter.notifyDataSetChanged()
            }
        }

        // Only the first tag starts selected: tags [A, B, C] become A selected, B and C not.
        viewModel.publicClubTags.observe(viewLifecycleOwner) { tags ->
            val uiTags = tags.mapIndexed { index, clubTag -> UIClubTag(clubTag, index == 0) }
            (this.binding!!.rvHotClubType.adapter as TribeHomepageHotClubTypeAdapter).setData(uiTags)
        }

        hostFragment?.let { adapter.listener = it }

        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone.
        binding = null
    }
    private var hostFragment: TribeHomepageFragment? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loads are requested only after the observers from onCreateView are in place.
        viewModel.getRecommendTribe()
        viewModel.fetchClubTags()
    }

    // Scoped to this fragment, so it outlives view recreation.
    private val viewModel: TribeHomeViewModel by viewModels()

    // Opens the tribe's info screen and logs the click, but only while the fragment is attached to
    // an activity.
    override fun onTribeClick(clubId: String) {

        activity?.let {
            TribeInfoActivity.start(it, clubId,"")
            ReportLogHelper.getInstance().reportEvent("TRIBE_RECOMMEND_CLICK", clubId)
        }
    }

    companion object {
         const val DEFAULT_FLAG = 0
    }


}
