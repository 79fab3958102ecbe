package com.briberex.mimolite.message.ui.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.briberex.mimolite.message.databinding.FragmentMessageBinding
import com.briberex.mimolite.message.ui.contact.FriendListFragment
import com.briberex.mimolite.message.ui.contact.MsgTargetSelectResultContract
import com.briberex.mimolite.message.ui.contact.viewmodel.FriendListViewModel
import com.briberex.mimolite.message.ui.setting.PrivateChatSettingActivity
import com.google.android.material.tabs.TabLayoutMediator
import social.cyberflow.zapry.R
import unnamed.BaseFragment
import unnamed.ContactSelectController
import unnamed.ConversationAddPopup
import unnamed.MessageTabConfigurator
import unnamed.OutsideClickPopupController
import unnamed.MessageSearchEditorActionListener

/**
 * The chats tab of the home shell: a search bar over two pages, the conversation list and the
 * contacts (friend list). A search action in the bar opens the contacts-and-messages search
 * screen with the typed keyword (see MessageSearchEditorActionListener). Its "+" shows ConversationAddPopup.
 */
class MessageFragment : BaseFragment() {

    @JvmField
    var binding: FragmentMessageBinding? = null

    /** Home's contacts view model; its createGroup makes the group of the friends picked from "+". */
    private val friendListViewModel by activityViewModels<FriendListViewModel>()

    /** The "+" popup's controller (its picker launcher and entries), made with the view. */
    lateinit var contactSelectController: ContactSelectController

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
        etSearch.setOnEditorActionListener(MessageSearchEditorActionListener(this, etSearch))
        val controller = ContactSelectController(registerForActivityResult(MsgTargetSelectResultContract()) { picked ->
            if (picked.isNotEmpty()) PrivateChatSettingActivity.createGroupAndOpen(requireActivity(), picked.map { it.id }, friendListViewModel::createGroup)
        })
        contactSelectController = controller
        // "+": its popup (new group chat, scan, name card) under it
        binding.ivAddButton.setOnClickListener { view ->
            controller.selectionHandler = OutsideClickPopupController(view.context, ConversationAddPopup(view.context, controller, view)).also { it.show() }
        }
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
