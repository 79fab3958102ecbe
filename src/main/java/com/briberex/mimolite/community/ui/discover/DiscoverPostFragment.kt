package com.briberex.mimolite.community.ui.discover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.briberex.mimolite.community.databinding.FragmentDiscoverPostBinding
import com.briberex.mimolite.community.databinding.ItemPostSubpageIndicatorBinding
import com.briberex.mimolite.community.ui.TopicListFragment
import com.briberex.mimolite.community.ui.TopicSubmitActivity
import com.briberex.mimolite.community.viewmodel.DiscoverPostViewModel
import com.google.android.material.tabs.TabLayoutMediator
import social.cyberflow.zapry.R
import unnamed.BaseFragment

/**
 * The stories page of the discover tab: the topic feed in sub pages (popular, all), a button back
 * to the top of the list and one to publish a new topic.
 */
class DiscoverPostFragment : BaseFragment() {

    private var _binding: FragmentDiscoverPostBinding? = null
    private val binding get() = _binding!!

    private val postViewModel: DiscoverPostViewModel by activityViewModels()

    /** Title and topic-list type of each sub page, in pager order. */
    private val subPages = arrayOf(
        R.string.discover_popular_posts to TYPE_RECOMMEND,
        R.string.community_all to TYPE_ALL
    )

    companion object {
        const val TYPE_ALL = 0
        const val TYPE_RECOMMEND = 1
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentDiscoverPostBinding.inflate(inflater, container, false)
        binding.vpPostSubPage.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = subPages.size
            override fun createFragment(position: Int): Fragment = TopicListFragment.newInstance(subPages[position].second)
        }
        TabLayoutMediator(binding.tlPostType, binding.vpPostSubPage) { tab, position ->
            val indicator = ItemPostSubpageIndicatorBinding.inflate(inflater, binding.tlPostType, false)
            indicator.text1.setText(subPages[position].first)
            tab.customView = indicator.root
        }.attach()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The lists report true while they are at the top or moving down; only then is the
        // back-to-top button hidden.
        postViewModel.scrollToTopState.observe(viewLifecycleOwner) { atTopOrDown ->
            binding.ivGoToTop.visibility = if (atTopOrDown) View.GONE else View.VISIBLE
        }
        binding.ivGoToTop.setOnClickListener { postViewModel.sendScrollToTopEvent() }
        binding.ivPublishMoment.setOnClickListener {
            TopicSubmitActivity.start(requireContext(), null, null, false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
