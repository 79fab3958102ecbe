/*
 * Base list fragment that fills its adapter only from the view model's topic results, which it
 * observes for the lifetime of the fragment's view.
 */
package com.briberex.mimolite.community.ui

import com.briberex.mimolite.community.viewmodel.CommunityViewModel

/**
 * 只显示帖子的列表页基类
 */
abstract class TopicOnlyBaseListFragment<VM:CommunityViewModel>: TopicBaseListFragment<VM>() {

    override fun initViewModel() {
        getViewModel().topicsResultData.observe(viewLifecycleOwner) {
            // first: 追加到现有列表; 否则整体替换
            if (it.first) {
                adapter.addAll(it.second)
            }
            else {
                adapter.submitList(it.second)
            }
        }
    }
}
