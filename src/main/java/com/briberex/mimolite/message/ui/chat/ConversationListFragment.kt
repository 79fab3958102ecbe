/*
 * Shows the conversation list and keeps it in sync with the shared repository state. The
 * activity-scoped view model starts a load once the view exists. The fragment then collects the
 * repository's conversation flow while it is started and pushes each list into the adapter. The
 * flow value decides which view shows: a null value hides both the list and the empty placeholder,
 * an empty list shows only the placeholder, and any other list shows only the list. Delete and pin
 * actions from the adapter change the conversation and then ask the view model to reload the local
 * cache, which feeds the same flow again.
 */
package com.briberex.mimolite.message.ui.chat

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.briberex.mimolite.message.databinding.FragmentConversationListBinding
import com.briberex.mimolite.message.manager.IMManager
import com.briberex.mimolite.message.ui.chat.repository.ConversationListRepository
import com.briberex.mimolite.message.ui.chat.viewmodel.ConversationListViewModel
import kotlinx.coroutines.launch
import social.cyberflow.zapry.R
import unnamed.AppLogger
import unnamed.BaseFragment
import unnamed.ListDividerDecoration

class ConversationListFragment : BaseFragment() {

    private var binding: FragmentConversationListBinding? = null

    /**
     * Scoped to the hosting activity, so the fragment shares this instance with other fragments of
     * that activity.
     */
    private val viewModel: ConversationListViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentConversationListBinding.inflate(inflater, container, false)
        this.binding = binding
        // Each action changes the conversation and then reloads the local cache, so the list
        // refreshes only through the collected flow. onTop flips the current pin state; when
        // conversation2 is null the pin change is skipped but the reload still runs.
        binding.rvConversationList.adapter = ConversationListAdapter(onDelete = {
            IMManager.instance.api.deleteConversation(it.id, true)
            viewModel.loadLocalCache()
        }, onTop = {
            if (it.isTopped) {
                it.conversation2?.setTop(false)
                viewModel.loadLocalCache()
            } else {
                it.conversation2?.setTop(true)
                viewModel.loadLocalCache()
            }

        })
        // Resolves the theme's gray divider color, falling back to Color.GRAY if the attribute is
        // missing. The typed array is recycled right after the single read.
        val color = requireContext().obtainStyledAttributes(intArrayOf(R.attr.mimoColorGray7))
            .let {
                it.getColor(0, Color.GRAY).also { _ ->
                    it.recycle()
                }
            }
        val dividerDrawable = ListDividerDecoration(requireContext(), 1, 0, 1)
        ListDividerDecoration.setDividerStyle(dividerDrawable, color, 1, 72f)
        binding.rvConversationList.addItemDecoration(dividerDrawable)
        binding.rvConversationList.layoutManager = LinearLayoutManager(requireContext())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loadOnViewCreated()
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts on return, so the
            // latest state is collected again after the fragment comes back.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                ConversationListRepository.getInstance().conversationsState.collect { list ->
                    AppLogger.log("ConversationListFragment", "collect $list")
                    // Null means no value has arrived yet, so neither the placeholder nor the list
                    // is shown.
                    if (list == null) {
                        binding!!.clNoContentYet.visibility = View.INVISIBLE
                        binding!!.rvConversationList.visibility = View.INVISIBLE
                    } else {
                        (binding!!.rvConversationList.adapter as ConversationListAdapter).setData(list)
                        val layoutManager = binding!!.rvConversationList.layoutManager
                        // Stay pinned to the top when the list was already scrolled to the first item
                        if (layoutManager is LinearLayoutManager &&
                            layoutManager.findFirstVisibleItemPosition() == 0) {
                            layoutManager.scrollToPosition(0)
                        }
                        // An empty but non-null list counts as loaded, so only the placeholder is
                        // visible.
                        if (list.isEmpty()) {
                            binding!!.clNoContentYet.visibility = View.VISIBLE
                            binding!!.rvConversationList.visibility = View.INVISIBLE
                        } else {
                            binding!!.clNoContentYet.visibility = View.INVISIBLE
                            binding!!.rvConversationList.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }

    companion object {
        const val itemIndex = 0
    }
}
