package com.briberex.mimolite.message.ui.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.briberex.mimolite.message.databinding.FragmentMessageBinding
import com.briberex.mimolite.message.ui.contact.FriendListFragment
import com.google.android.material.tabs.TabLayoutMediator
import social.cyberflow.zapry.R
import unnamed.BaseFragment
import unnamed.MessageTabConfigurator
import unnamed.SearchEditorActionListener2

/**
 * The chats tab of the home shell: a search bar over two pages, the conversation list and the
 * contacts (friend list). A search action in the bar opens the contacts-and-messages search
 * screen with the typed keyword (see SearchEditorActionListener2).
 */
class MessageFragment : BaseFragment() {

    @JvmField
    var binding: FragmentMessageBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentMessageBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.vpMessagePages.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = 2

            override fun createFragment(position: Int): Fragment =
                if (position == 0) ConversationListFragment() else FriendListFragment()
        }
        TabLayoutMediator(
            binding.tlIndicator, binding.vpMessagePages,
            MessageTabConfigurator(inflater, binding.tlIndicator, this)
        ).attach()
        binding.vpMessagePages.setCurrentItem(initialTabIndex, false)
        val etSearch = binding.searchBar.findViewById<EditText>(R.id.et_search)
        etSearch.setOnEditorActionListener(SearchEditorActionListener2(this, etSearch))
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        /** The page shown first: the conversation list. */
        const val initialTabIndex = 0
    }
}
